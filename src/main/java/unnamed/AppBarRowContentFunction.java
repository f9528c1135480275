/*
 * Exposes ComposableSingletons$AppBarKt.b as a Function3. invoke casts the three arguments to
 * RowScope, Composer and Integer, in that order, and returns b's result.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.ComposableSingletons$AppBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class AppBarRowContentFunction implements Function3 {
    public AppBarRowContentFunction() {}

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ComposableSingletons$AppBarKt.b((RowScope) obj, (Composer) obj2, (Integer) obj3);
    }

    /**
     * Ignores its int parameter.
     */
    public AppBarRowContentFunction(int i) {}
}
