/*
 * Forwards its two arguments, cast to SaverScope and BaselineShift, to SaversKt.Z and returns the
 * result unchanged; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.style.BaselineShift;

import kotlin.jvm.functions.Function2;

public final class BaselineShiftSaver implements Function2 {
    public BaselineShiftSaver() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.Z((SaverScope) obj, (BaselineShift) obj2);
    }

    public BaselineShiftSaver(int i) {
    }
}
