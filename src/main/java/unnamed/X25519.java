package unnamed;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * Computation of X25519.
 */
@Marker
public final class X25519 {
    public static final int PRIVATE_KEY_LEN = 32;

    /**
     * Computes a shared secret.
     *
     * @param privateKey     own private key
     * @param peersPublicKey peer's public key
     * @return the shared secret
     * @throws InvalidKeyException if the key length is wrong
     */
    public static byte[] computeSharedSecret(final byte[] privateKey, final byte[] peersPublicKey) throws InvalidKeyException {
        // Only the private key length is checked. peersPublicKey goes to curveMult as given.
        if (privateKey.length != PRIVATE_KEY_LEN) {
            throw new InvalidKeyException("Private key must have " + PRIVATE_KEY_LEN + " bytes.");
        }

        // x receives the product as field limbs, and contract turns it into the byte encoding.
        long[] x = new long[11];

        // Clamp a copy of the private key before the scalar multiplication
        byte[] privateKeyCopy = Arrays.copyOf(privateKey, 32);
        // Works on a copy, so the caller's array is unchanged. Clearing the low 3 bits makes the
        // scalar a multiple of 8: a first byte of 0xFF becomes 0xF8. Clearing bit 255 and setting
        // bit 254 fix the top.
        privateKeyCopy[0] &= 248;
        privateKeyCopy[31] &= 127;
        privateKeyCopy[31] |= 64;
        Curve25519.curveMult(x, privateKeyCopy, peersPublicKey);
        return Field25519.contract(x);
    }

    /**
     * Generates new X25519 private key.
     */
    public static byte[] generatePrivateKey() {
        // Fix the low and high bits of the random scalar
        byte[] privateKey = SecureRandomBytes.generate(PRIVATE_KEY_LEN);
        privateKey[0] &= 248;
        privateKey[31] &= 127;
        privateKey[31] |= 64;
        return privateKey;
    }

    /**
     * Computes a public key for the given private key.
     *
     * @throws InvalidKeyException if the key length is wrong
     */
    public static byte[] computePublicKey(final byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != PRIVATE_KEY_LEN) {
            throw new InvalidKeyException("Private key must have " + PRIVATE_KEY_LEN + " bytes.");
        }
        // Little-endian base point with u-coordinate 9, so the public key is the clamped scalar
        // times the base point.
        byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        return computeSharedSecret(privateKey, basePoint);
    }
}
