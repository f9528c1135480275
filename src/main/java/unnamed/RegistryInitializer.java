/*
 * register takes a registry argument and has an empty body, so calling it changes nothing.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.x;

public final class RegistryInitializer {
    public static void register(x registry) {
    }
}
