/*
 * Kotlin one-argument callback that accepts an AnimationScope, does nothing with it and returns
 * Unit.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationScopeNoOpCallback implements Function1 {
    public AnimationScopeNoOpCallback() {}

    @Override
    public final Object invoke(Object it) {
        // The cast still throws ClassCastException for a non-null argument that is not an
        // AnimationScope, even though the value is never used.
        AnimationScope scope = (AnimationScope) it;
        return Unit.INSTANCE;
    }

    public AnimationScopeNoOpCallback(int i) {}
}
