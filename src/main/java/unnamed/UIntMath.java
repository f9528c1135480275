/*
 * Adds an int to the raw bits of a UInt and returns the raw int of the result, wrapping on
 * overflow, so adding 1 to the maximum UInt gives 0.
 */
package unnamed;

import kotlin.UInt;

public final class UIntMath {
    public static int plus(UInt value, int other) {
        return UInt.constructor_impl(value.unbox_impl() + other);
    }
}
