/*
 * Suspending callback that posts false to the model's loading value.
 */
package cn.syvizo.android.hhonors.core.profile

class ResetLoadingLambda(
    private val model: MobileScreenViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        model.loading.postValue(false)
    }
}
