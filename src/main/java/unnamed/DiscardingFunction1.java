/*
 * A one-argument callback that casts its argument to NavigationState, ignores it and returns Unit.
 * The cast throws for a non-null argument of any other type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscardingFunction1 implements Function1 {
    public DiscardingFunction1() {}

    @Override
    public final Object invoke(Object obj) {
        NavigationState navigationState = (NavigationState) obj;
        return Unit.INSTANCE;
    }

    public DiscardingFunction1(int i) {}
}
