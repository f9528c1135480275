/*
 * Declares an experimental interface exposing a single read-only string value.
 */
package unnamed

@ExperimentalApi
public interface ValueHolder3 {
    public val value: String
}
