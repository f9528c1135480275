/*
 * Two-argument function that ignores both arguments and always returns Unit.INSTANCE. The int
 * constructor ignores its value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntRectComparator implements Function2 {
    public IntRectComparator() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Unit.INSTANCE;
    }

    public IntRectComparator(int i) {}
}
