/*
 * A MaterialDialog button callback that passes each click, with its dialog and pressed action, to
 * the static MobileScreenActivity.dismissDialog. It holds no state, and the int constructor
 * ignores its argument.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.profile.MobileScreenActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class MobileScreenDialogCallback implements MaterialDialog.SingleButtonCallback {
    public MobileScreenDialogCallback() {
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        MobileScreenActivity.dismissDialog(materialDialog, dialogAction);
    }

    public MobileScreenDialogCallback(int i) {
    }
}
