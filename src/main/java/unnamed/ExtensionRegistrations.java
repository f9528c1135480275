/*
 * Registers no protobuf extensions: register leaves the given registry as it is.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class ExtensionRegistrations {
    public static void register(ExtensionRegistryLite registry) {
    }
}
