/*
 * MaterialDialog button callback that passes the dialog and the pressed DialogAction unchanged to
 * ReservationFormScreenActivity.onDialogAction. The button handling itself therefore lives in that
 * static method, not in this class.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class ReservationDialogCallback implements MaterialDialog.SingleButtonCallback {
    public ReservationDialogCallback() {}

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ReservationFormScreenActivity.onDialogAction(materialDialog, dialogAction);
    }

    public ReservationDialogCallback(int i) {}
}
