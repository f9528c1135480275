/*
 * Stateful coroutine context element that can copy itself and build a context from an overwriting
 * element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@Stable2
@ExperimentalApi
public interface StatefulContextElement<S> : StateHolder2<S> {
    public fun overwriteElement(overwritingElement: CoroutineContext.Element): CoroutineContext
    public fun copy(): StatefulContextElement<S>
}
