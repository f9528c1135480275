/*
 * Function that casts its input to com.google.common.collect.k0.b and returns its d() result; the
 * int constructor ignores its argument.
 */
package unnamed;

import java.util.function.Function;

public final class KeyBuilderGetter implements Function {
    public KeyBuilderGetter() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((com.google.common.collect.k0.b) obj).d();
    }

    public KeyBuilderGetter(int i) {
    }
}
