/*
 * A one-argument function that casts its input to Lifecycle.Event, ignores it and returns Unit, so
 * only an input of the wrong type has any effect.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleEventNoOp implements Function1 {
    public LifecycleEventNoOp() {
    }

    @Override
    public final Object invoke(Object obj) {
        Lifecycle.Event event = (Lifecycle.Event) obj;
        return Unit.INSTANCE;
    }

    public LifecycleEventNoOp(int i) {
    }
}
