/*
 * Adapts a MediatorLiveData to a Kotlin one-argument function: each invocation publishes its
 * argument as the new value.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataSetter implements Function1 {
    public final MediatorLiveData liveData;

    public LiveDataSetter(MediatorLiveData mediatorLiveData) {
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object value) {
        // setValue must be called on the main thread.
        this.liveData.setValue(value);
        return Unit.INSTANCE;
    }
}
