package unnamed;

import com.google.crypto.tink.shaded.protobuf.x0;

import java.security.GeneralSecurityException;

/**
 * Handles keys of a single key type and builds the primitive {@code P} from them.
 *
 * @param <P> the type of the primitive built from the keys
 */
public interface KeyTypeManager<P> {
  Class<P> getPrimitiveClass();

  /**
   * Takes serialized key bytes. It throws GeneralSecurityException instead of returning null when
   * they cannot be used.
   */
  KeyData toPrimitiveSet(com.google.crypto.tink.shaded.protobuf.k serializedKey) throws GeneralSecurityException;

  P parseKeyValue(com.google.crypto.tink.shaded.protobuf.k serializedKey) throws GeneralSecurityException;

  String getKeyType();

  /**
   * Every deprecated default below throws UnsupportedOperationException. Only implementations that
   * override them support these calls.
   */
  @Deprecated
  default boolean isSupportedKeyType(final String typeUrl) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  default P parseKey(final x0 key) throws GeneralSecurityException {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  default x0 createKey(final x0 keyFormat) throws GeneralSecurityException {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  default x0 parseKeyFormat(final com.google.crypto.tink.shaded.protobuf.k serializedKeyFormat)
      throws GeneralSecurityException {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  default int getVersion() {
    throw new UnsupportedOperationException();
  }
}
