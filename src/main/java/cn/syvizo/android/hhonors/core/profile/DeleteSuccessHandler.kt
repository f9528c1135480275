/*
 * Posts true to the view model's loading value, the opposite of DeleteFailureHandler.
 */
package cn.syvizo.android.hhonors.core.profile

private class DeleteSuccessHandler(val model: MobileScreenViewModel) {
    suspend operator fun invoke() {
        model.loading.postValue(true)
    }
}
