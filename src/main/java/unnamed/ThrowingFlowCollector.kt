/*
 * Rethrows the stored exception from emit for every value it receives.
 */
package unnamed

import kotlin.jvm.JvmField

internal class ThrowingFlowCollector(@JvmField val exception: Throwable) : rl5<Any?> {
    override suspend fun emit(value: Any?) {
        throw exception
    }
}
