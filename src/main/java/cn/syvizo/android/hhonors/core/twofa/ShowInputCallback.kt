/*
 * Suspend callback that sets the view model's loading state to true.
 */
package cn.syvizo.android.hhonors.core.twofa

class ShowInputCallback(private val viewModel: TwoFaDialogFragmentViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.postLoading(true)
    }
}
