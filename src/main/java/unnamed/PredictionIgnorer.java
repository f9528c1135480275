/*
 * One-argument function that ignores its argument and always returns Unit.INSTANCE. The int
 * constructor ignores its value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PredictionIgnorer implements Function1 {
    public PredictionIgnorer() {}

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }

    public PredictionIgnorer(int i) {}
}
