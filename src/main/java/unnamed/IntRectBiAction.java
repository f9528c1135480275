/*
 * Two-argument function that casts both arguments to IntRect, then ignores them and returns Unit;
 * an argument of another type throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntRectBiAction implements Function2 {
    public IntRectBiAction() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntRect first = (IntRect) obj;
        IntRect second = (IntRect) obj2;
        return Unit.INSTANCE;
    }

    public IntRectBiAction(int i) {
    }
}
