/*
 * Adapts ComposeSingletons.invokeContent to Function2: invoke casts its arguments to a Composer
 * and an Integer, then returns that method's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeSingletonFunction implements Function2 {
    public ComposeSingletonFunction() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposeSingletons.invokeContent((Composer) composer, (Integer) changed);
    }

    public ComposeSingletonFunction(int unused) {
    }
}
