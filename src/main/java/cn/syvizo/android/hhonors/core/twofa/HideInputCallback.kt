/*
 * Suspend callback that sets the view model's loading state to false.
 */
package cn.syvizo.android.hhonors.core.twofa

class HideInputCallback(private val viewModel: TwoFaDialogFragmentViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.postLoading(false)
    }
}
