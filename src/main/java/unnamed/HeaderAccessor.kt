/*
 * Reads header values and header names from a carrier of any type C.
 */
package unnamed

@ExperimentalApi
public interface HeaderAccessor<C> {
    public fun getHeader(carrier: C, key: String): String?

    public fun getHeaderNames(carrier: C): Collection<String>
}
