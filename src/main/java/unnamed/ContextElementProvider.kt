/*
 * Lets an implementer supply a coroutine context element, which may be null.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ContextElementProvider {
  @get:Keep2
  val contextElement: CoroutineContext.Element?
}
