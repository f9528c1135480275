/*
 * Dialog button callback that passes each click's dialog and action straight to
 * CoreBaseActivity.dismissRateCodeDialog$lambda36; it holds no state, and the int constructor
 * ignores its argument.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.base.CoreBaseActivity;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class DialogButtonListener3 implements MaterialDialog.SingleButtonCallback {
    public DialogButtonListener3() {
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        CoreBaseActivity.dismissRateCodeDialog$lambda36(materialDialog, dialogAction);
    }

    public DialogButtonListener3(int i) {
    }
}
