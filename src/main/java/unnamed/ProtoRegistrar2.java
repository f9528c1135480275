/*
 * Static registerAll entry point that takes an x registry, and its body adds nothing to it.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.x;

public final class ProtoRegistrar2 {
    public static void registerAll(x registry) {
    }
}
