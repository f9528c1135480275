/*
 * A no-argument function that returns a new DefaultInstance on each call; the int constructor
 * ignores its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultInstanceSupplier implements Function0 {
    public DefaultInstanceSupplier() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DefaultInstance();
    }

    public DefaultInstanceSupplier(int i) {
    }
}
