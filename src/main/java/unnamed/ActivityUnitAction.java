/*
 * Kotlin no-argument callback that calls ComposeTermKt.openHgvPolicy with the activity captured at
 * construction and returns Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityUnitAction implements Function0 {
    public final Activity activity;

    public ActivityUnitAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ComposeTermKt.openHgvPolicy(this.activity);
        return Unit.INSTANCE;
    }
}
