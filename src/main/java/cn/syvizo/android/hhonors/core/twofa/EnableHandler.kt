/*
 * Puts the dialog into loading as the pre-request step of email deletion.
 */
package cn.syvizo.android.hhonors.core.twofa

internal class EnableHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend () -> Unit {
    override suspend fun invoke() {
        model.postLoading(true)
    }
}
