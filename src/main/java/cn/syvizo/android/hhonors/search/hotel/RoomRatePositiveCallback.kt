/*
 * When OK is pressed, starts room selection on the fragment with the stored view, room type and
 * rate. The last flag is true only when the rate is not a PAM rate.
 */
package cn.syvizo.android.hhonors.search.hotel

import cn.syvizo.android.hhonors.core.rate.RatePlanCodes

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class RoomRatePositiveCallback(
    private val dialogBuilder: RoomRateDialogBuilder,
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialogBuilder.listener.fragment.startRoomSelection(
            dialogBuilder.view,
            dialogBuilder.roomType,
            dialogBuilder.rate,
            !RatePlanCodes.isPamRate(dialogBuilder.rate)
        )
    }

 }
