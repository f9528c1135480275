/*
 * Casts the argument to Placeable.PlacementScope, which throws ClassCastException for any other
 * type, then returns Unit without using the scope.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Placement action that places nothing. */
public final class NoOpPlacementAction2 implements Function1 {

  public NoOpPlacementAction2() {}

  @Override
  public final Object invoke(Object placementScope) {
    Placeable.PlacementScope scope = (Placeable.PlacementScope) placementScope;
    return Unit.INSTANCE;
  }
}
