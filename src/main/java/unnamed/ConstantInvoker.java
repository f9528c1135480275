/*
 * A Function0 whose invoke returns whatever AccountHelper.noOp yields; the int constructor ignores
 * its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstantInvoker implements Function0 {
    public ConstantInvoker() {
    }

    @Override
    public final Object invoke() {
        return AccountHelper.noOp();
    }

    public ConstantInvoker(int i) {
    }
}
