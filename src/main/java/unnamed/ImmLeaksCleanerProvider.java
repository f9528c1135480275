/*
 * Supplies a value on demand as a Kotlin Function0: each invoke returns ImmLeaksCleaner.a(), and
 * neither constructor stores any state.
 */
package unnamed;

import androidx.activity.ImmLeaksCleaner;

import kotlin.jvm.functions.Function0;

public final class ImmLeaksCleanerProvider implements Function0 {
    public ImmLeaksCleanerProvider() {
    }

    @Override
    public final Object invoke() {
        return ImmLeaksCleaner.a();
    }

    public ImmLeaksCleanerProvider(int i) {
    }
}
