/*
 * Placement callback that casts its argument to Placeable.PlacementScope, places nothing and
 * returns Unit.INSTANCE; the int constructor behaves like the default one.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpPlacementAction implements Function1 {
    public NoOpPlacementAction() {}

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        return Unit.INSTANCE;
    }

    public NoOpPlacementAction(int unused) {}
}
