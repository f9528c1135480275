/*
 * A no-argument Kotlin function object that dismisses the add-ons dialog fragment it was built
 * with.
 */
package unnamed;

import cn.syvizo.android.hhonors.core.search.addons.AddOnsDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {

    public final AddOnsDialogFragment fragment;

    public DismissDialogAction(AddOnsDialogFragment addOnsDialogFragment) {
        this.fragment = addOnsDialogFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.dismiss();
        // Function0 must yield a value, so this side-effect-only action returns Unit.
        return Unit.INSTANCE;
    }
}
