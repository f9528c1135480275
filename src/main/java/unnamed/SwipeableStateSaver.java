/*
 * Compose saver function for a SwipeableState: it stores only the state's current value, so the
 * result is whatever getCurrentValue holds.
 */
package unnamed;

import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class SwipeableStateSaver implements Function2 {
    public SwipeableStateSaver() {}

    @Override
    public final Object invoke(Object scope, Object state) {
        // The scope is only cast to check its type and is not used otherwise.
        SaverScope saverScope = (SaverScope) scope;
        return ((SwipeableState) state).getCurrentValue();
    }

    public SwipeableStateSaver(int i) {}
}
