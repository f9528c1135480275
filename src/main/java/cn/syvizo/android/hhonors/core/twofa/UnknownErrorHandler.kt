/*
 * Maps any exception from phone creation to an unknown error on the dialog model.
 */
package cn.syvizo.android.hhonors.core.twofa

import unnamed.PhoneErrorType

internal class UnknownErrorHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        model.postError(PhoneErrorType.UNKNOWN)
    }
}
