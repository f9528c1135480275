/*
 * Multiplies two longs with wrapping arithmetic, whose 64 bits equal the unsigned product modulo
 * 2^64.
 */
package unnamed;

import kotlin.ULong;

public final class ULongMath {
    public static long multiplyUnsigned(long $this$_get_0, long other) {
        return ULong.constructor_impl(ULong.constructor_impl($this$_get_0) * other);
    }
}
