/*
 * A no-argument callback that, each time it is invoked, opens the global privacy statement for the
 * stored activity and then returns Kotlin's Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityDismissAction implements Function0 {
    public final Activity activity;

    public ActivityDismissAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComposeTermKt.openGlobalPrivacyStatement(this.activity);
        return Unit.INSTANCE;
    }
}
