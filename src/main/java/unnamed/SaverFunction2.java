/*
 * A Function1 that forwards its argument unchanged to SaversKt.f0 and returns the result. The int
 * constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function1;

public final class SaverFunction2 implements Function1 {
    public SaverFunction2() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return SaversKt.f0(obj);
    }

    public SaverFunction2(int i) {}
}
