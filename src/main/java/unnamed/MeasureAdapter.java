/*
 * Three-argument function that casts its arguments, in order, to MeasureScope, Measurable and
 * Constraints, then returns what AccessibilityUtilKt.f gives for them. Arguments of other types
 * fail with ClassCastException. The int constructor ignores its value.
 */
package unnamed;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class MeasureAdapter implements Function3 {
    public MeasureAdapter() {}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return AccessibilityUtilKt.f((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
    }

    public MeasureAdapter(int i) {}
}
