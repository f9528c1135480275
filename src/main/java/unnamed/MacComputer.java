/*
 * Single-method contract from key and data bytes to MAC bytes; failures surface as
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface MacComputer {

  public byte[] computeMac(final byte[] key, final byte[] data) throws GeneralSecurityException;
}
