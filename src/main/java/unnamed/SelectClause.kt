/*
 * Describes a select clause through function factories for registration, result processing and
 * cancellation, plus its clause object; regFunc may return null.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface SelectClause {

    fun regFunc(): ((SelectInstance<*>, Any?, Any?) -> ((Throwable, Any?, CoroutineContext) -> Unit))?

    fun processResFunc(): (Any, Any?, Any?) -> Any?

    fun onCancellationConstructor(): (Any, SelectInstance<*>, Any?) -> Unit

    fun clauseObject(): Any
}
