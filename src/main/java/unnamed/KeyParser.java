/*
 * Single-method interface that turns serialized key bytes into a Keyset2 and reports bad input as
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

@InternalSupport
public interface KeyParser {
    Keyset2 parseKey(byte[] serialized) throws GeneralSecurityException;
}
