/*
 * Declares an authenticated-encryption contract with key generation and key and tag sizes. The
 * offset-taking encryptAt and decryptAt do the work, and the default encrypt and decrypt route to
 * them.
 */
package unnamed;

import java.security.GeneralSecurityException;

@InternalSupport
public interface AeadCipher {
   default byte[] decrypt(byte[] key, byte[] nonce, byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
      // Passes an offset of zero to decryptAt.
      return this.decryptAt(key, nonce, ciphertext, 0, associatedData);
   }

   default byte[] encrypt(byte[] key, byte[] nonce, byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
      // Passes an offset of zero to encryptAt.
      return this.encryptAt(key, nonce, plaintext, 0, associatedData);
   }

   byte[] encryptAt(byte[] key, byte[] nonce, byte[] plaintext, int offset, byte[] associatedData) throws GeneralSecurityException;

   int getKeySize();

   int getTagSize();

   byte[] generateKey() throws GeneralSecurityException;

   byte[] decryptAt(byte[] key, byte[] nonce, byte[] ciphertext, int offset, byte[] associatedData) throws GeneralSecurityException;
}
