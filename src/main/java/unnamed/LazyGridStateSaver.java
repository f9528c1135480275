/*
 * Two-argument function that casts its arguments to SaverScope and LazyGridState and returns the
 * result of the companion's a method for them. The int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class LazyGridStateSaver implements Function2 {
    public LazyGridStateSaver() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LazyGridState.Companion) null).a((SaverScope) obj, (LazyGridState) obj2);
    }

    public LazyGridStateSaver(int i) {
    }
}
