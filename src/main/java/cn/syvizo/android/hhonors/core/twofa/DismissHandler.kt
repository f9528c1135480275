/*
 * Clears the dialog's loading state once the phone creation call finishes.
 */
package cn.syvizo.android.hhonors.core.twofa

internal class DismissHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend () -> Unit {

    override suspend fun invoke() {
        model.postLoading(false)
    }
}
