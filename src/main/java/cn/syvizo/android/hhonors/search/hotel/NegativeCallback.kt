/*
 * Handles the negative button of the rate dialog by recording a cancel with the tracker; it does
 * nothing else.
 */
package cn.syvizo.android.hhonors.search.hotel

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class NegativeCallback(
    private val dialogBuilder: RateDialogBuilder,
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialogBuilder.listener.fragment.tracker.trackCancel()
    }

 }
