/*
 * Kotlin function that builds a fresh AnchoredDraggableState for each initial value it receives,
 * reusing the four callbacks captured at construction.
 */
package unnamed;

import androidx.compose.material3.internal.AnchoredDraggableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnchoredDraggableStateFactory implements Function1 {
    public final Function1 confirmValueChange;
    public final Function0 positionalThreshold;
    public final Function0 velocityThreshold;
    public final Function1 velocity;

    /**
     * velocityThreshold comes before positionalThreshold here, and invoke passes them to the state
     * in that same order, so callers must keep the two Function0 arguments in this order.
     */
    public AnchoredDraggableStateFactory(Function1 confirmValueChange, Function0 velocityThreshold, Function0 positionalThreshold, Function1 velocity) {
        super();
        this.confirmValueChange = confirmValueChange;
        this.velocityThreshold = velocityThreshold;
        this.positionalThreshold = positionalThreshold;
        this.velocity = velocity;
    }

    @Override
    public final Object invoke(Object initialValue) {
        return new AnchoredDraggableState<>(initialValue, this.confirmValueChange, this.velocityThreshold, this.positionalThreshold, this.velocity);
    }
}
