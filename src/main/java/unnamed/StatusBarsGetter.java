/*
 * Kotlin one-argument function that casts its argument to Compose's WindowInsetsHolder and returns
 * its status bar insets; the int constructor ignores its value.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsetsHolder;

import kotlin.jvm.functions.Function1;

public final class StatusBarsGetter implements Function1 {
    public StatusBarsGetter() {
    }

    public StatusBarsGetter(int ignored) {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((WindowInsetsHolder) obj).getStatusBars();
    }
}
