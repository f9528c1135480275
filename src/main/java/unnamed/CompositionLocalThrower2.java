/*
 * Kotlin supplier that calls CompositionLocalsKt.B and then throws, so invoke never returns a
 * value.
 */
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function0;

public final class CompositionLocalThrower2 implements Function0 {
    public CompositionLocalThrower2() {}

    @Override
    public final Object invoke() {
        CompositionLocalsKt.B();
        // If B returns normally, throw null raises a NullPointerException.
        throw null;
    }

    public CompositionLocalThrower2(int i) {}
}
