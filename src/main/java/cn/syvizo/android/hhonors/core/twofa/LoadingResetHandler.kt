/*
 * Sets the two-factor view model's loading state to true each time it is invoked.
 */
package cn.syvizo.android.hhonors.core.twofa

class LoadingResetHandler(val model: TwoFaDialogFragmentViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.postLoading(true)
    }
}
