/*
 * Casts its argument to AttributeMutator and calls getClass on it, which throws for a null or
 * wrongly typed argument, then returns Unit.INSTANCE; the int constructor ignores its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClassProbeFunction implements Function1 {
    public ClassProbeFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        ((AttributeMutator) obj).getClass();
        return Unit.INSTANCE;
    }

    public ClassProbeFunction(int i) {
    }
}
