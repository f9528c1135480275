/*
 * Zero-argument function that, when invoked, opens the terms of use for the activity captured at
 * construction and then returns Unit.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityCallback implements Function0 {
    public final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }

    @Override public final Object invoke() {
        ComposeTermKt.openTermsOfUse(this.activity);
        return Unit.INSTANCE;
    }
}
