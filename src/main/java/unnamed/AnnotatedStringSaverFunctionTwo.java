/*
 * Forwards its one argument to SaversKt.E without casting it, which exposes that call as a
 * Function1.
 */
package unnamed;

import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function1;

public final class AnnotatedStringSaverFunctionTwo implements Function1 {
    public AnnotatedStringSaverFunctionTwo() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SaversKt.E(obj);
    }

    /**
     * The int parameter is unused.
     */
    public AnnotatedStringSaverFunctionTwo(int i) {}
}
