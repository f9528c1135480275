/*
 * Function that casts its argument to KClass and returns the result of KClassNames.nameOf for it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class KClassMapper implements Function1 {
    public KClassMapper() {}

    @Override
    public final Object invoke(Object it) {
        return KClassNames.nameOf((KClass) it);
    }

    public KClassMapper(int i) {}
}
