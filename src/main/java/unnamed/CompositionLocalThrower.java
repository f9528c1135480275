/*
 * Function0 whose invoke never returns normally: it calls CompositionLocalsKt.o(), and if that
 * returns, throw null raises a NullPointerException.
 */
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function0;

public final class CompositionLocalThrower implements Function0 {
    public CompositionLocalThrower() {}

    @Override
    public final Object invoke() {
        CompositionLocalsKt.o();
        throw null;
    }

    public CompositionLocalThrower(int i) {}
}
