/*
 * No-op function: invoke does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction3 implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
