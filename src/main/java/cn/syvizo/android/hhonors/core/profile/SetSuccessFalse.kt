/*
 * Posts false to the view model's loading value, ending the busy state.
 */
package cn.syvizo.android.hhonors.core.profile

internal class SetSuccessFalse(
  private val model: EmailScreenViewModel
) {

  suspend operator fun invoke() {
    model.loading.postValue(false)
  }
}
