/*
 * Extension registration hook whose method adds nothing to the given registry.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.x;

public final class ProtoRegistrar {
    public static void registerAllExtensions(x registry) {
    }
}
