/*
 * Posts false to the view model's loading value.
 */
package cn.syvizo.android.hhonors.core.profile

private class DeleteFailureHandler(val model: MobileScreenViewModel) {
    suspend operator fun invoke() {
        model.loading.postValue(false)
    }
}
