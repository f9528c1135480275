/*
 * Forwards its two arguments, cast to Composer and Integer, to
 * ComposableSingletons$ComposeViewAdapter_androidKt.a and returns its result; an argument of
 * another type fails with ClassCastException, and the int constructor ignores its value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.ComposableSingletons$ComposeViewAdapter_androidKt;

import kotlin.jvm.functions.Function2;

public final class ComposeViewAdapterLambda implements Function2 {
    public ComposeViewAdapterLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$ComposeViewAdapter_androidKt.a((Composer) obj, (Integer) obj2);
    }

    public ComposeViewAdapterLambda(int i) {
    }
}
