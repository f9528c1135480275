/*
 * Turns any exception during email deletion into an unknown error on the dialog model.
 */
package cn.syvizo.android.hhonors.core.twofa

import unnamed.PhoneErrorType

internal class DeleteEmailErrorHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend (Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        model.postError(PhoneErrorType.UNKNOWN)
    }
}
