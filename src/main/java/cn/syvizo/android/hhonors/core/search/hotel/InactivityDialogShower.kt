/*
 * Builds the inactivity dialog and shows it through the activity. Auto-dismiss is turned off and
 * the OK handler dismisses explicitly. Every dismissal, by OK or otherwise, runs the dismiss
 * listener, which clears both the shared search helper's room selections and the activity's
 * multi-room selection.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import android.content.DialogInterface
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.lib.search.SearchHelper

internal class InactivityDialogShower(private val activity: SearchHotelDetailScreenActivity) {
    suspend operator fun invoke() {
        activity.showMaterialDialog { builder -> configureInactivityDialog(activity, builder) }
    }

    companion object {
        fun configureInactivityDialog(activity: SearchHotelDetailScreenActivity, builder: CoreMaterialDialog.DialogBuilder) {
            builder.title(activity.getString(R.string.search_reservation_inactivity_title))
            builder.content(activity.getString(R.string.search_reservation_inactivity_content))
            // With auto-dismiss off, the dialog only closes when the positive handler dismisses it
            // or it is dismissed some other way.
            builder.autoDismiss(false)
            // Clearing happens here rather than in onPositive, so it runs on any dismissal path.
            builder.dismissListener { dialog -> onInactivityDismissed(activity, dialog) }
            builder.positiveText(activity.getString(R.string.hh_OK))
            builder.onPositive { materialDialog, _ -> materialDialog.dismiss() }
        }

        private fun onInactivityDismissed(activity: SearchHotelDetailScreenActivity, dialog: DialogInterface) {
            // The global helper is cleared before the activity's own multi-room selection.
            SearchHelper.getInstance().clearRoomSelections()
            activity.clearMultiRoomSelection()
        }
    }
}
