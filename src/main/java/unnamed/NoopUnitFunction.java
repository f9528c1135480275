/*
 * Function1 that checks its argument is a non-null LambdaArgument, throwing on a wrong type or on
 * null, and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoopUnitFunction implements Function1 {

    public NoopUnitFunction() {}

    @Override
    public final Object invoke(final Object value) {
        ((LambdaArgument) value).getClass();
        return Unit.INSTANCE;
    }

    public NoopUnitFunction(int i) {}
}
