/*
 * Dialog button callback that passes each click, with its dialog and pressed action, to
 * DialogUtils.onButtonClick; it keeps no state, and the int constructor ignores its argument.
 */
package unnamed;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class SingleButtonClickHandler implements MaterialDialog.SingleButtonCallback {
    public SingleButtonClickHandler() {}

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        DialogUtils.onButtonClick(materialDialog, dialogAction);
    }

    public SingleButtonClickHandler(int i) {}
}
