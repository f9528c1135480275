/*
 * Function1 that casts its argument to AnimationScope, ignores it and returns Unit; an argument of
 * another type throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeUnitAction implements Function1 {
    public ScopeUnitAction() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AnimationScope scope = (AnimationScope) obj;
        return Unit.INSTANCE;
    }

    public ScopeUnitAction(int i) {}
}
