/*
 * A no-argument callback that forwards each invocation to the held dialog fragment's
 * onDismissAction and returns Kotlin's Unit, so it can be passed where a Function0 is expected.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.search.addons.AddOnsDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddOnsDismissAction implements Function0 {
    public final AddOnsDialogFragment fragment;

    public AddOnsDismissAction(AddOnsDialogFragment addOnsDialogFragment) {
        this.fragment = addOnsDialogFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.onDismissAction();
        return Unit.INSTANCE;
    }
}
