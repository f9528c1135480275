/*
 * Kotlin Function0 whose invoke returns the result of TriggerBasedInvalidationTracker.a(); both
 * constructors do nothing, and the int is ignored.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;

import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerFactory implements Function0 {
    public InvalidationTrackerFactory() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.a();
    }

    public InvalidationTrackerFactory(int i) {
    }
}
