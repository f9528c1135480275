/*
 * Acts as a one-argument function that casts its argument to a Compose
 * CompositionLocalAccessorScope and returns what CompositionLocalsKt.l gives for it.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function1;

public final class LocalAccessorFunction implements Function1 {
    public LocalAccessorFunction() {}

    @Override
    public final Object invoke(Object o) {
        // A non-scope argument fails the cast with ClassCastException.
        return CompositionLocalsKt.l((CompositionLocalAccessorScope) o);
    }

    public LocalAccessorFunction(int i) {}
}
