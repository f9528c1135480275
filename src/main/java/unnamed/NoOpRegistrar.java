package unnamed;

import com.google.crypto.tink.shaded.protobuf.x;

/** Does not register anything. */
public final class NoOpRegistrar {
  /**
   * Accepts any registry, including null, and leaves it untouched.
   */
  public static void register(x registry) {}
}
