/*
 * Static hook for a protobuf extension registry; configureRegistry leaves the registry it receives
 * unchanged.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public
final
class RegistryConfigurer {

    public static void configureRegistry(
        final ExtensionRegistryLite registry
    ) {
        // No extensions to register.
    }
}
