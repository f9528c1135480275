/*
 * Kotlin Function2 bound to one DrawerPredictiveBackState. Each call unboxes its first argument as
 * a Float, stores it as the state's scale-X distance, ignores the second argument and returns
 * Unit; a null first argument fails on unboxing.
 */
package unnamed;

import androidx.compose.material3.DrawerPredictiveBackState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaleXDistanceSetter implements Function2 {
    public final DrawerPredictiveBackState state;

    public ScaleXDistanceSetter(DrawerPredictiveBackState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        float distance = (Float) o;
        this.state.setScaleXDistance(distance);
        return Unit.INSTANCE;
    }
}
