/*
 * Kotlin Function0 whose invoke returns InstanceProvider.get() each time; the int constructor
 * ignores its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class InstanceSupplier implements Function0 {
    public InstanceSupplier() {}

    @Override
    public final Object invoke() {
        return InstanceProvider.get();
    }

    public InstanceSupplier(int i) {}
}
