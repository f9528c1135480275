/*
 * A one-argument callback that returns getSafeGestures from its WindowInsetsHolder argument. The
 * int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;

import kotlin.jvm.functions.Function1;

public final class SafeGesturesGetter implements Function1 {
    public SafeGesturesGetter() {}

    @Override
    public final Object invoke(Object obj) {
        return ((WindowInsetsHolder) obj).getSafeGestures();
    }

    public SafeGesturesGetter(int i) {}
}
