/*
 * Dialog button callback that passes each click, with its dialog and pressed action, to
 * EmailScreenActivity.onPositiveAction; it has no fields, so one instance can serve any number of
 * dialogs.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.profile.EmailScreenActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public final class EmailScreenDialogCallback implements MaterialDialog.SingleButtonCallback {
	public EmailScreenDialogCallback() {
	}

	@Override
	public final void onClick(MaterialDialog dialog, DialogAction action) {
		EmailScreenActivity.onPositiveAction(dialog, action);
	}

	public EmailScreenDialogCallback(int unused) {
	}
}
