/*
 * Declares operations on key material: computing a shared secret from a private and a public key
 * plus HKDF hash, salt and info and a requested key size, deriving a key from a secret, nonce,
 * primitive name and id, and generating a random key, each able to fail with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Derives and generates key material. */
@InternalSupport
public interface AeadPrimitive {

    byte[] computeSharedSecret(
            byte[] privateKey,
            byte[] publicKey,
            String hkdfHashAlgo,
            byte[] hkdfSalt,
            String hkdfInfo,
            byte[] peerDhRawPubKey,
            int keySizeInBytes)
            throws GeneralSecurityException;

    byte[] deriveKey(
            byte[] derivationSecret, byte[] nonce,
            String primitive, byte[] id
    ) throws GeneralSecurityException;

    /**
     * Takes the same inputs as deriveKey plus an extra int version argument.
     */
    byte[] deriveKeyWithOffset(
            byte[] derivationSecret, byte[] nonce,
            String primitive, byte[] id, int version
    ) throws GeneralSecurityException;

    byte[] generateRandomKey() throws GeneralSecurityException;
}
