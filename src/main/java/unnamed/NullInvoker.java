/*
 * Kotlin no-argument function whose invoke always returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NullInvoker implements Function0 {
    public NullInvoker() {}

    @Override
    public final Object invoke() {
        return null;
    }

    public NullInvoker(int i) {}
}
