/*
 * Suspend callback that reports any exception as PhoneErrorType.UNKNOWN, ignoring its details.
 */
package cn.syvizo.android.hhonors.core.twofa

import unnamed.PhoneErrorType

class ExceptionCallback(private val viewModel: TwoFaDialogFragmentViewModel) : suspend (Exception) -> Unit {
    override suspend fun invoke(p1: Exception) {
        viewModel.postError(PhoneErrorType.UNKNOWN)
    }
}
