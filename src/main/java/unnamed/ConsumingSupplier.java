/*
 * Supplier whose get runs Validators.validate on the stored SizeLimits and then returns that same
 * object. If validation throws, the exception propagates from get.
 */
package unnamed;

import java.util.function.Supplier;

public final class ConsumingSupplier implements Supplier {
    public final SizeLimits target;

    public ConsumingSupplier(SizeLimits target) {
        this.target = target;
    }

    @Override
    public final Object get() {
        SizeLimits target = this.target;
        Validators.validate(target);
        return target;
    }
}
