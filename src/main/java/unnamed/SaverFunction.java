/*
 * Function1 that passes its argument unchanged to SaversKt.z and returns the result. The int
 * constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function1;

public final class SaverFunction implements Function1 {
    public SaverFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SaversKt.z(obj);
    }

    public SaverFunction(int i) {
    }
}
