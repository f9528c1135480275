/*
 * Adapts a static SaversKt call to Function1: invoke passes its argument through as is and returns
 * the result.
 */
package unnamed;

import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function1;

public final class SaversFunction implements Function1 {
    public SaversFunction() {
    }

    @Override
    public final Object invoke(Object object) {
        return SaversKt.D(object);
    }

    public SaversFunction(int unused) {
    }
}
