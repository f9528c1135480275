package unnamed

import androidx.core.content.ContextCompat
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity

/** The customer-service hotline that verification failures point members to. */
const val CUSTOMER_SERVICE_HOTLINE = "400-000-0000"

/**
 * Tells the member that verification failed (too many attempts) and offers to call customer
 * service; OK just closes the dialog.
 */
fun CoreBaseActivity.showHotlineDialog() {
    showMd {
        autoDismiss(false)
        title(getString(R.string.twofav_s5_1))
        content(getString(R.string.twofav_s5_2))
        positiveText(getString(R.string.hh_contact_cc))
        negativeText(getString(R.string.hh_OK))
        negativeColor(ContextCompat.getColor(context, R.color.secondaryColor))
        onNegative { dialog, _ -> dialog.dismiss() }
        onPositive { dialog, _ ->
            dialog.dismiss()
            callPhone(CUSTOMER_SERVICE_HOTLINE)
        }
    }
}
