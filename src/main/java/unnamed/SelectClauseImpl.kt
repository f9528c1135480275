/*
 * Holds a clause object with its registration, result-processing and optional cancellation
 * functions as a SelectClause; the cancellation constructor defaults to null.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function3

internal class SelectClauseImpl<Q>(
    override val clauseObject: Any,
    override val registrationFunction: Function3<Any, SelectInstance<*>, Any, Unit>,
    override val processResultFunction: Function3<Any, Any?, Any, Any?>,
    override val onCancellationConstructor: Function3<SelectInstance<*>, Any, Any, Function3<Throwable, Any?, CoroutineContext, Unit>>? = null
) : SelectClause<Q>
