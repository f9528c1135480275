/*
 * Posts true to a loading value, either on an EmailScreenViewModel or through a
 * MobileScreenViewModel extension lambda.
 */
package cn.syvizo.android.hhonors.core.profile

class SuccessFlagHandler(private val model: EmailScreenViewModel) {
  suspend operator fun invoke() {
    model.loading.postValue(true)
  }
}

fun MobileScreenViewModel.SuccessFlagHandler(): suspend () -> Unit = {
    _loading.postValue(true)
}
