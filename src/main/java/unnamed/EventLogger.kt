/*
 * Records a named event, optionally timestamped, with attributes filled in through a builder
 * lambda.
 */
package unnamed

@ExperimentalApi
@Keep
public interface EventLogger {
    public fun addEvent(
        name: String,
        timestamp: Long? = null,
        attributes: ((MutableAttributeContainer) -> Unit)? = null
    )
}
