/*
 * Deprecated interface over a primitive type P; both methods may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

@Deprecated
public interface KeyFactory4<P> {
    PrimitiveKeyManager<P> newKey(String str, String str2, int i) throws GeneralSecurityException;

    PrimitiveWrapping<?, P> getKeyManager() throws GeneralSecurityException;
}
