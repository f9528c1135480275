/*
 * A placement lambda that casts its argument to a PlacementScope but places nothing and returns
 * Unit; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyPlacementAction implements Function1 {
    public EmptyPlacementAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        return Unit.INSTANCE;
    }

    public EmptyPlacementAction(int i) {
    }
}
