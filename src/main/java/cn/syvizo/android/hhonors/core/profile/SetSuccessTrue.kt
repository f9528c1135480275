/*
 * Posts true to the view model's loading value, marking work in progress.
 */
package cn.syvizo.android.hhonors.core.profile

internal class SetSuccessTrue(
  private val model: EmailScreenViewModel
) {

  suspend operator fun invoke() {
    model.loading.postValue(true)
  }
}
