/*
 * The static apply method accepts one argument and returns without reading or changing it.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.x;

public final class RegistryNoOp {
    // Registers nothing.
    public static void apply(x registry) {
    }
}
