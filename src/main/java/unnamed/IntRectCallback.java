/*
 * Kotlin Function2 that casts both arguments to IntRect, never uses them and returns Unit; a
 * non-null argument of another type throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntRectCallback implements Function2 {
    public IntRectCallback() {
    }

    @Override
    public final Object invoke(Object intRect, Object intRect2) {
        IntRect rect = (IntRect) intRect;
        IntRect otherRect = (IntRect) intRect2;
        return Unit.INSTANCE;
    }

    public IntRectCallback(int i) {
    }
}
