/*
 * Lets code expecting a one-argument function pass a Function0 to
 * FirstDrawDetector.PyWindowDelegateCallback.wrapCallback and get back its result.
 */
package io.embrace.android.embracesdk.internal.instrumentation.startup.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FirstDrawCallbackWrapper implements Function1 {
    public FirstDrawCallbackWrapper() {
    }

    @Override
    public final Object invoke(Object p0) {
        // A non-null argument that is not a Function0 throws ClassCastException here.
        return FirstDrawDetector.PyWindowDelegateCallback.wrapCallback((Function0) p0);
    }

    /**
     * The int is ignored, so this matches the no-argument constructor.
     */
    public FirstDrawCallbackWrapper(int i) {
    }
}
