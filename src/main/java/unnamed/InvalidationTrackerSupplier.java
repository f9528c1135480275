/*
 * Function0 whose invoke returns TriggerBasedInvalidationTracker.f(); the int constructor behaves
 * like the no-argument one.
 */
package unnamed;

import androidx.room.TriggerBasedInvalidationTracker;

import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerSupplier implements Function0 {
    public InvalidationTrackerSupplier() {}

    @Override
    public final Object invoke() {
        return TriggerBasedInvalidationTracker.f();
    }

    public InvalidationTrackerSupplier(int i) {}
}
