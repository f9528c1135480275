/*
 * MaterialDialog single-button callback that passes each click, with its dialog and the pressed
 * action, straight to CoreBaseActivity.dismissWebDialog.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.base.CoreBaseActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogButtonListener4 implements MaterialDialog.SingleButtonCallback {
    public DialogButtonListener4() {
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        CoreBaseActivity.dismissWebDialog(materialDialog, dialogAction);
    }

    /**
     * The int argument is ignored; this constructor behaves exactly like the no-argument one.
     */
    public DialogButtonListener4(int i) {
    }
}
