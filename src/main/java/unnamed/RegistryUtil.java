/*
 * registerAll takes a registry and returns without adding anything to it.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.x;

public final class RegistryUtil {

  public static void registerAll(x registry) {
    // Nothing is registered.
  }
}
