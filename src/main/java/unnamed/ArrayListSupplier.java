/*
 * Supplies a new, empty ArrayList on every get call; neither constructor keeps any state.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListSupplier implements InstanceSupplier {
    public ArrayListSupplier() {
    }

    @Override
    public final Object get() {
        return new ArrayList<>();
    }

    public ArrayListSupplier(int i) {
    }
}
