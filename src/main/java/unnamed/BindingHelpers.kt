package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.R

/** Texts that the first-time phone validation screen binds to its message line. */
object BindingHelpers {
    /**
     * The message under the form: the phone error first, then the code error; without either,
     * a note that the code was sent once a send succeeded ([sentResult] non-empty), else nothing.
     */
    fun formatMessage(context: Context, sentResult: String?, phoneError: Boolean, codeError: Boolean): CharSequence =
        when {
            phoneError -> context.getString(R.string.core_add_mobile_only_support_6)
            codeError -> context.getString(R.string.ftpvs_s7_1)
            !sentResult.isNullOrEmpty() -> context.getString(R.string.ftpvs_code_sent)
            else -> ""
        }
}
