package unnamed;

import android.os.ProfilingManager;

import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that unregisters the captured Consumer from all profiling results on the captured
 * ProfilingManager and returns Unit. The callback passed in should be the same instance that was
 * registered.
 */
public final class ProfilingResultUnregister implements Function0 {
    public final ProfilingManager manager;
    public final Consumer callback;

    public ProfilingResultUnregister(ProfilingManager manager, Consumer callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.manager.unregisterForAllProfilingResults(this.callback);
        return Unit.INSTANCE;
    }
}
