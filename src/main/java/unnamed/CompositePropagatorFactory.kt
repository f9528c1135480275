/*
 * Ignores every propagator passed in and returns NoopPropagator from both methods.
 */
package unnamed

@ExperimentalApi
internal object CompositePropagatorFactory : PropagatorFactory {
    override fun create(propagators: List<@JvmWildcard Propagator>): Propagator = NoopPropagator

    override fun createFromArray(vararg propagators: Propagator): Propagator = NoopPropagator
}
