/*
 * A one-argument callback that casts its argument to Placeable.PlacementScope, places nothing and
 * returns Unit. The int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public PlacementLambda() {}

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
        return Unit.INSTANCE;
    }

    public PlacementLambda(int i) {}
}
