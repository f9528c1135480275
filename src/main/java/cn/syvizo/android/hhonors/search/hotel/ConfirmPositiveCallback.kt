/*
 * Handles the confirm button of the rate dialog. It may store the chosen view, room type and rate
 * on the fragment, then asks the activity to navigate forward after login, and records the confirm
 * with the tracker.
 */
package cn.syvizo.android.hhonors.search.hotel

import cn.syvizo.android.hhonors.core.graphql.search.ShopAvailQuery

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class ConfirmPositiveCallback(
    private val dialogBuilder: RateDialogBuilder,
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // The selection is saved only when the rate plan's honorsLogin is true or the rate is PAM
        // eligible; otherwise any earlier pendingSelection is left as it was.
        if (dialogBuilder.rate.ratePlan()?.honorsLogin() == true || dialogBuilder.rate.pamEligibleRoomRate() is ShopAvailQuery.PamEligibleRoomRate) {
            dialogBuilder.listener.fragment.pendingSelection = Triple(
                dialogBuilder.view,
                dialogBuilder.roomType,
                dialogBuilder.rate
            )
        }
        val activity = dialogBuilder.listener.fragment.mainActivity
        activity.runAfterLogin(ForwardNavigationAction(activity))
        dialogBuilder.listener.fragment.tracker.trackConfirm()
    }

 }
