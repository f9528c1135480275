/*
 * A button callback for a MaterialDialog that passes the dialog and the pressed action straight to
 * PhoneReminderDialog.acknowledgeAction; the int constructor ignores its argument.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cn.syvizo.android.hhonors.core.profile.PhoneReminderDialog;

public final class DialogClickListener implements MaterialDialog.SingleButtonCallback {
    public DialogClickListener() {
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        PhoneReminderDialog.acknowledgeAction(materialDialog, dialogAction);
    }

    public DialogClickListener(int i) {
    }
}
