/*
 * Kotlin one-argument function object that casts its argument to CompositionLocalAccessorScope and
 * returns LocalActivityKt.a applied to it.
 */
package unnamed;

import androidx.activity.compose.LocalActivityKt;
import androidx.compose.runtime.CompositionLocalAccessorScope;

import kotlin.jvm.functions.Function1;

public final class LocalActivityAccessor implements Function1 {

    public LocalActivityAccessor() {
    }

    @Override
    public final Object invoke(Object obj) {
        CompositionLocalAccessorScope $this$staticCompositionLocalOf = (CompositionLocalAccessorScope) obj;
        return LocalActivityKt.a($this$staticCompositionLocalOf);
    }

    /**
     * The int argument is ignored, giving the same stateless object as the no-argument
     * constructor.
     */
    public LocalActivityAccessor(int i) {
    }
}
