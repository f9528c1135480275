package com.brivono.fs.trframework;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;

import javax.crypto.KeyAgreement;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

/**
 * Elliptic curve cryptography helpers used for handshaking
 */
final class EcCrypto {
    /**
     * data is the raw big-endian private scalar on secp256r1; any failure returns null instead of
     * throwing.
     */
    @Nullable
    private static PrivateKey decodePrivateKey(@Nullable byte[] data) {

        if (data == null) {
            return null;
        }

        try {

            KeyFactory factory = getEcKeyFactory();
            if (factory == null) {
                return null;
            }

            AlgorithmParameters params = getEcParameters();
            params.init(new ECGenParameterSpec("secp256r1"));
            ECParameterSpec ecParams = params.getParameterSpec(ECParameterSpec.class);

            // load the key specification
            ECPrivateKeySpec spec = new ECPrivateKeySpec(new BigInteger(1, data), ecParams);
            return factory.generatePrivate(spec);
        }
        catch(Exception ex) {
            return null;
        }
    }

    /**
     * Instantiates a public key encoded by the supplied values
     * @param data The encoded public key data (X followed by Y axis data, equal halves)
     */
    @Nullable
    private static PublicKey decodePublicKey(@Nullable byte[] data) {
        if (data == null) {
            return null;
        }

        try {

            KeyFactory factory = getEcKeyFactory();
            if (factory == null) {
                return null;
            }

            // An odd length cannot split into equal X and Y halves; a 64-byte key gives 32-byte X
            // and Y. A 65-byte point with a format prefix is rejected here.
            if (data.length % 2 != 0) {
                return null;
            }

            int len = data.length / 2;
            byte[] x = new byte[len];
            byte[] y = new byte[len];

            ByteUtils.copyBytes(data, 0, x, 0, len);
            ByteUtils.copyBytes(data, len, y, 0, len);

            ECPoint point = new ECPoint(new BigInteger(1, x), new BigInteger(1, y));

            AlgorithmParameters params = getEcParameters();
            params.init(new ECGenParameterSpec("secp256r1"));
            ECParameterSpec ecParams = params.getParameterSpec(ECParameterSpec.class);

            // load the key specification
            ECPublicKeySpec spec = new ECPublicKeySpec(point, ecParams);
            return factory.generatePublic(spec);
        }
        catch(Exception ex) {
            return null;
        }
    }

    /**
     * Returns true if the first non-zero byte has its top bit set
     */
    @VisibleForTesting
    @NonNull
    public static boolean hasHighBit(@NonNull byte[] buffer) {
        // Leading zero bytes are skipped: {0x00, 0x80} gives true, and an all-zero buffer gives
        // false.
        for (int index = 0; index < buffer.length; index++) {
            byte firstBit = buffer[index];
            if (firstBit != 0) {
                return ByteUtils.hasFlag(firstBit, 0x80);
            }
        }

        return false;
    }

    /**
     * Normalizes an unsigned integer for DER encoding: adds a leading zero when the
     * top bit is set, otherwise strips leading zeros
     * @param buffer byte array representing an unsigned integer
     * @return DER encoded unsigned integer
     */
    @VisibleForTesting
    @NonNull
    public static byte[] toDerInteger(@NonNull byte[] buffer) {

        // buffer must be non-empty, because buffer[0] is read below.
        boolean isTop = hasHighBit(buffer);

        // Prepends 0x00 so that DER does not read the value as negative; a 32-byte R starting with
        // 0x80 becomes 33 bytes.
        if (isTop && buffer[0] != 0) {
            byte[] temp = new byte[buffer.length + 1];
            temp[0] = 0;
            ByteUtils.copyBytes(buffer, 0, temp, 1, buffer.length);
            return temp;
        }
        else if (buffer[0] == 0) {
            // skip leading zeros as long as the top bit is not set after removing
            int index = 0;
            // Strips zeros that are not needed as a sign byte: {0x00, 0x00, 0x7F} becomes {0x7F}.
            while (index < buffer.length && buffer[index] == 0) {
                index++;
            }

            // an all-zero buffer is kept whole
            if (index >= buffer.length) {
                index = 0;
            }

            // keep a single zero as the sign byte when the top bit is set
            if (isTop) {
                index--;
            }

            byte[] temp = new byte[buffer.length - index];
            ByteUtils.copyBytes(buffer, index, temp, 0, buffer.length - index);
            return temp;
        }

        return buffer;
    }

    /**
     * Turns a 64-byte R||S signature into the DER SEQUENCE of two INTEGERs that Java's
     * SHA256withECDSA verify expects. Input of any other length yields null.
     */
    public static byte[] rawSignatureToDer(@Nullable  byte[] data) {

        if (data == null) {
            return null;
        }

        try {

            // make sure the size of data is exactly what we would expect
            if (data.length != 64) {
                // buffer must contain 64 bytes
                return null;
            }

            // R is the first 32 bytes and S the last 32.
            byte[] rData = new byte[32];
            ByteUtils.copyBytes(data, 0, rData, 0, 32);

            byte[] sData = new byte[32];
            ByteUtils.copyBytes(data, 32, sData, 0, 32);

            byte[] rEncoded = toDerInteger(rData);
            byte[] sEncoded = toDerInteger(sData);

            // Six header bytes: tag and length for the sequence, then tag and length for each
            // integer. With both values padded the total is 33 + 33 + 6 = 72 bytes.
            byte[] result = new byte[2 + 4 + rEncoded.length + sEncoded.length];

            int index = 0;
            // 0x30 is the DER SEQUENCE tag and 0x02 the INTEGER tag.
            index += ByteUtils.writeUint8(result, index, 0x30);
            // The payload is at most 33 + 33 + 4 = 70 bytes, below 128, so a single short-form
            // length byte is enough.
            index += ByteUtils.writeUint8(result, index, rEncoded.length + sEncoded.length + 6 - 2);
            index += ByteUtils.writeUint8(result, index, 0x02);
            index += ByteUtils.writeUint8(result, index, rEncoded.length);
            index += ByteUtils.copyBytes(rEncoded, 0, result, index, rEncoded.length);

            index += ByteUtils.writeUint8(result, index, 0x02);
            // Writes S's length byte and copies S directly after it in one step.
            ByteUtils.copyBytes(sEncoded, 0, result, index + ByteUtils.writeUint8(result, index, sEncoded.length), sEncoded.length);

            return result;
        }
        catch (Exception ex) {
            return null;
        }
    }

    private static java.security.Signature getEcdsaSignature() throws NoSuchAlgorithmException {
        return java.security.Signature.getInstance("SHA256withECDSA");
    }

    /**
     * Returns TRUE if the specified signature data is a valid for
     * the supplied public key data and record / message
     * @param pubKeyData Encoded public key data (X axis data followed by Y axis data)
     * @param sigData Encoded signature data (32 bytes "R" data, followed by 32 bytes "S" data)
     * @param data The data payload
     * @return TRUE if the signature is verified, otherwise FALSE
     */
    public static boolean verifySignature(@Nullable byte[] pubKeyData, @Nullable byte[] sigData, @Nullable byte[] data) {

        // Any null argument gives false rather than an exception.
        if (pubKeyData == null || sigData == null || data == null) {
            return false;
        }

        try {

            PublicKey key = decodePublicKey(pubKeyData);

            if (key == null) {

                return false;
            }

            java.security.Signature ecdsa = getEcdsaSignature();
            ecdsa.initVerify(key);
            ecdsa.update(data);

            // A signature that is not exactly 64 bytes gives false instead of reaching verify.
            byte[] sigValue = rawSignatureToDer(sigData);
            if (sigValue == null) {
                return false;
            }

            return ecdsa.verify(sigValue);
        }
        catch(Exception ex) {
            return false;
        }
    }

    private static AlgorithmParameters getEcParameters() throws NoSuchAlgorithmException {
        return AlgorithmParameters.getInstance("EC");
    }

    @Nullable
    public static byte[] ecdhSharedSecret(@NonNull byte[] privateKey, @NonNull byte[] publicKey) {

        try {
            PrivateKey yPrivate = decodePrivateKey(privateKey);

            if (yPrivate == null) {
                return null;
            }

            PublicKey xPublic = decodePublicKey(publicKey);

            if (xPublic == null) {
                return null;
            }

            // create the key agreement
            KeyAgreement ecdh = KeyAgreement.getInstance("ECDH");
            ecdh.init(yPrivate);
            // true marks the last phase, since a two-party agreement has only one.
            ecdh.doPhase(xPublic, true);
            return ecdh.generateSecret();
        }
        catch(Exception ex) {
            return null;
        }
    }

    @Nullable
    public static byte[] deriveSessionKey(@NonNull byte[] privateKey, @NonNull byte[] publicKey, @NonNull byte[] blobR, @NonNull byte[] randomValue) {
        // SHA-256 of the ECDH secret is XORed with blobR and then with randomValue; XOR is
        // commutative, so the order of the two XORs does not change the key.
        byte[] ecdhSharedSecret = ecdhSharedSecret(privateKey, publicKey);
        byte[] hash = CryptoUtil.sha256(ecdhSharedSecret);
        byte[] xor1 = ByteUtils.xorBytes(hash, blobR);
        return ByteUtils.xorBytes(xor1, randomValue);
    }

    private static KeyFactory getEcKeyFactory() throws NoSuchAlgorithmException {
        return KeyFactory.getInstance("EC");
    }
}
