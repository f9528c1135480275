/*
 * Exposes the current time as a Long through now().
 */
package unnamed

@ExperimentalApi
public interface Clock {
    public fun now(): Long
}
