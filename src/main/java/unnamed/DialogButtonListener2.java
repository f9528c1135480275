/*
 * Material dialog button callback that passes each click's dialog and action to
 * RetryDialogCallback.handlePositiveAction; the int constructor ignores its argument.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.dk.DialogHelper.RetryDialogCallback;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogButtonListener2 implements MaterialDialog.SingleButtonCallback {
    public DialogButtonListener2() {}

    @Override
    public final void onClick(MaterialDialog dialog, DialogAction action){
        RetryDialogCallback.handlePositiveAction(dialog, action);
    }

    public DialogButtonListener2(int i) {}
}
