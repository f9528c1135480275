/*
 * A no-argument callback that returns a new random UUID from UUID.randomUUID on every invocation.
 */
package unnamed;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

public final class RandomUuidSupplier implements Function0 {
    public RandomUuidSupplier() {}

    @Override
    public final Object invoke() {
        return UUID.randomUUID();
    }

    public RandomUuidSupplier(int i) {}
}
