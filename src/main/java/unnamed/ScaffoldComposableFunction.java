/*
 * Exposes ComposableSingletons$ScaffoldKt.g as a Function2. invoke casts the arguments to Composer
 * and Integer before the call and returns g's result.
 */
package unnamed;

import androidx.compose.material.ComposableSingletons$ScaffoldKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScaffoldComposableFunction implements Function2 {
    public ScaffoldComposableFunction() {}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$ScaffoldKt.g((Composer) obj, (Integer) obj2);
    }

    /**
     * The int argument is unused.
     */
    public ScaffoldComposableFunction(int i) {}
}
