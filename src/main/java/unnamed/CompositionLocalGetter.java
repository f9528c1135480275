/*
 * Kotlin zero-argument function whose invoke returns CompositionLocalsKt.g(); the int constructor
 * ignores its argument.
 */
package unnamed;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function0;

public final class CompositionLocalGetter implements Function0 {
    public CompositionLocalGetter() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CompositionLocalsKt.g();
    }

    public CompositionLocalGetter(int i) {
    }
}
