package unnamed;

/**
 * Type URL of the RsaSsaPkcs1PublicKey message.
 */
public final class RsaPublicKeyTypeUrl {

  /**
   * Returns a constant literal, so every call yields the same interned String.
   */
  public static String typeUrl() {
    return "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey";
  }
}
