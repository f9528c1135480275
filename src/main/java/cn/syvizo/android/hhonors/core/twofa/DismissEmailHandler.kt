/*
 * Clears the dialog's loading state when the email deletion call finishes.
 */
package cn.syvizo.android.hhonors.core.twofa

internal class DismissEmailHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        model.postLoading(false)
    }
}
