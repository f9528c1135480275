/*
 * A one-argument function that casts its input to Placeable.PlacementScope, passes it to
 * RootMeasurePolicy.a and returns the result; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RootMeasurePolicy;

import kotlin.jvm.functions.Function1;

public final class RootPlacementAction implements Function1 {
    public RootPlacementAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return RootMeasurePolicy.a((Placeable.PlacementScope) obj);
    }

    public RootPlacementAction(int i) {
    }
}
