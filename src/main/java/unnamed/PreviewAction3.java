/*
 * Kotlin Function0 whose invoke does nothing and always returns Unit.INSTANCE; the int constructor
 * ignores its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewAction3 implements Function0<Object> {
    public PreviewAction3() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public PreviewAction3(int i) {}
}
