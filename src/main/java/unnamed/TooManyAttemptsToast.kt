package unnamed

import android.content.Context
import android.widget.Toast
import cn.syvizo.android.hhonors.core.R

/** Tells the member that verification was tried too often and must wait. */
fun showTooManyAttemptsToast(context: Context) {
    Toast.makeText(context, R.string.core_otp_too_many_request_content_1, Toast.LENGTH_LONG).show()
}
