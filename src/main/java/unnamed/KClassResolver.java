/*
 * Kotlin one-argument function that casts its argument to KClass and returns ime.a of it; the int
 * constructor ignores its value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class KClassResolver implements Function1 {
    public KClassResolver() {
    }

    public KClassResolver(int ignored) {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KClass kClass = (KClass) obj;
        return ime.a(kClass);
    }
}
