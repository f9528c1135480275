/*
 * Dialog single-button callback that dismisses the dialog on any click, whatever action was
 * pressed.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DismissButtonListener implements MaterialDialog.SingleButtonCallback {
    public DismissButtonListener() {
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        materialDialog.dismiss();
    }

    public DismissButtonListener(int i) {
    }
}
