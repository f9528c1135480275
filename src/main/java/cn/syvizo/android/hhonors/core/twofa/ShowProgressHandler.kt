/*
 * Turns the loading state on; TotpRequestRunner passes this as preTry.
 */
package cn.syvizo.android.hhonors.core.twofa

internal class ShowProgressHandler(
    private val viewModel: TwoFaDialogFragmentViewModel,
) {
    suspend operator fun invoke() {
        viewModel.postLoading(true)
    }
}
