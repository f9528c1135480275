/*
 * Reports any caught exception as an UNKNOWN phone error, without reading its details.
 */
package cn.syvizo.android.hhonors.core.twofa

import unnamed.PhoneErrorType

internal class ExceptionHandler(
    private val viewModel: TwoFaDialogFragmentViewModel,
) {
    suspend operator fun invoke(e: Exception) {
        viewModel.postError(PhoneErrorType.UNKNOWN)
    }
}
