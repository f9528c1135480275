/*
 * Function that casts its argument to AttributeMutator and calls getClass, so null throws
 * NullPointerException; otherwise returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpInvoker implements Function1 {
    public NoOpInvoker() {}

    @Override
    public final Object invoke(Object p1) {
      ((AttributeMutator) p1).getClass();
      return Unit.INSTANCE;
    }

    public NoOpInvoker(int i) {}
}
