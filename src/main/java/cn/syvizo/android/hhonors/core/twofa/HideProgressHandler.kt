/*
 * Turns the loading state off; TotpRequestRunner passes this as onFinal.
 */
package cn.syvizo.android.hhonors.core.twofa

internal class HideProgressHandler(
    private val viewModel: TwoFaDialogFragmentViewModel,
) {
    suspend operator fun invoke() {
        viewModel.postLoading(false)
    }
}
