/*
 * Kotlin function that builds a new SwipeableState for each initial value passed to invoke. It
 * reuses the animation spec and confirmValueChange callback captured at construction, so every
 * state it creates shares those two settings.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.SwipeableState;

import kotlin.jvm.functions.Function1;

public final class SwipeableStateFactory implements Function1 {
    public final AnimationSpec animationSpec;
    public final Function1 confirmValueChange;

    public SwipeableStateFactory(AnimationSpec animationSpec, Function1 confirmValueChange) {
        this.animationSpec = animationSpec;
        this.confirmValueChange = confirmValueChange;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SwipeableState m;
        m = new SwipeableState<>(obj, this.animationSpec, this.confirmValueChange);
        return m;
    }
}
