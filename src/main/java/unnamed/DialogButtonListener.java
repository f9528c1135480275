/*
 * Dialog single-button callback that forwards each click, with its dialog and action, to
 * DialogActions.onButtonClick.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogButtonListener implements MaterialDialog.SingleButtonCallback {
    public DialogButtonListener() {
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        DialogActions.onButtonClick(materialDialog, dialogAction);
    }

    public DialogButtonListener(int i) {
    }
}
