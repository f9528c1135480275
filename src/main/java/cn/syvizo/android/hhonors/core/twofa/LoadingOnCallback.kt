package cn.syvizo.android.hhonors.core.twofa

/** Passed as the before-request callback: turns the dialog's loading indicator on. */
internal class LoadingOnCallback(private val model: TwoFaDialogFragmentViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        model.onLoadingOn()
    }
}
