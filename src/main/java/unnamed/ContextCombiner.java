/*
 * Kotlin two-argument function that casts its arguments to String and CoroutineContext.Element and
 * returns CombinedContext.f's result for them.
 */
package unnamed;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextCombiner implements Function2 {
    public ContextCombiner() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return CombinedContext.f((String) obj, (CoroutineContext.Element) obj2);
    }

    public ContextCombiner(int i) {}
}
