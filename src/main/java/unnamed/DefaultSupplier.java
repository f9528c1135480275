/*
 * Function0 that returns TypeDefinition.getDefault() on every invoke. The int constructor ignores
 * its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultSupplier implements Function0 {
    public DefaultSupplier() {
    }

    @Override
    public final Object invoke() {
        return TypeDefinition.getDefault();
    }

    public DefaultSupplier(int i) {
    }
}
