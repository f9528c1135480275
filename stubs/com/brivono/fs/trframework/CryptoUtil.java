// The lock SDK's symmetric crypto, which its sources lack (javax.crypto / java.security): random
// bytes and SHA-256; AES-CBC for the secrets kept in the local database (under a per-install
// context key) and for the server's Auth header and bodies (under the authorization keys); the
// database password key (PBKDF2); the AES-ECB challenge and nonce blocks of the lock handshakes;
// and the framing of an open lock session: AES-CTR under the session key, authenticated with a
// truncated HMAC-SHA256 under the auth key, numbered by the session's packet counters.
package com.brivono.fs.trframework;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class CryptoUtil {
    /** A frame that is too short to hold a counter and a tag. */
    static final int STATUS_MALFORMED_FRAME = 39442;
    /** The frame's tag does not match its contents under the session's auth key. */
    static final int STATUS_TAG_MISMATCH = 39474;
    /** The frame's counter is not newer than the last one accepted (a replayed frame). */
    static final int STATUS_REPLAYED_FRAME = 39475;

    private static final int AES_BLOCK = 16;
    private static final int COUNTER_BYTES = 2;
    private static final int TAG_BYTES = 8;
    /** Marks the counter block of frames the phone sends, so they never share a key stream... */
    private static final byte DIRECTION_TO_DEVICE = 0x01;
    /** ...with the frames the lock sends back under the same session key. */
    private static final byte DIRECTION_FROM_DEVICE = 0x02;

    private static final String PREFERENCES = "com.brivono.fs.trframework.crypto";
    private static final String CONTEXT_KEY = "context_key";
    private static final int PBKDF2_ITERATIONS = 10000;

    private static final SecureRandom RANDOM = new SecureRandom();

    private CryptoUtil() {
    }

    /** Result of checking and decrypting a frame: status 0 with the plaintext, or an error code and null. */
    static final class DecryptResult {
        final int status;
        @Nullable
        final byte[] data;

        DecryptResult(int status, @Nullable byte[] data) {
            this.status = status;
            this.data = data;
        }
    }

    // region hashes, random, text

    @NonNull
    static byte[] randomBytes(int count) {
        byte[] result = new byte[Math.max(0, count)];
        RANDOM.nextBytes(result);
        return result;
    }

    /** SHA-256 of data (32 bytes); null for null. */
    @Nullable
    static byte[] sha256(@Nullable byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException ex) {
            BleLogger.logException(CryptoUtil.class, "sha256", ex);
            return null;
        }
    }

    /** The hash the authorization keys are cut from: SHA-256, 32 bytes. */
    @Nullable
    static byte[] hash(@Nullable byte[] data) {
        return sha256(data);
    }

    /** The text's UTF-8 bytes; an empty array for null. */
    @NonNull
    static byte[] toBytes(@Nullable String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    // endregion

    // region keys of this install

    /**
     * The 16-byte AES key that protects the secrets kept in the local database (phone key pair,
     * PIN token, sync token). It is made at random on first use and kept in the app's private
     * preferences. Null without a context.
     */
    @Nullable
    static synchronized byte[] getContextKey(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(CONTEXT_KEY, null);
        if (stored != null) {
            try {
                byte[] key = Base64.decode(stored, Base64.NO_WRAP);
                if (key.length == AES_BLOCK) {
                    return key;
                }
            } catch (IllegalArgumentException ex) {
                BleLogger.logException(CryptoUtil.class, "getContextKey", ex);
            }
        }
        byte[] key = randomBytes(AES_BLOCK);
        if (!preferences.edit().putString(CONTEXT_KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit()) {
            return null;
        }
        return key;
    }

    /**
     * The 32-byte key of the local database, derived from the app's password with
     * PBKDF2-HMAC-SHA256; the salt is the SHA-256 of the app's package name, so the same app and
     * password always give the same key. Null when the password or the context is missing.
     */
    @Nullable
    static byte[] deriveDatabaseKey(@Nullable Context context, @Nullable String password) {
        if (context == null || password == null) {
            return null;
        }
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(),
                sha256(toBytes(context.getPackageName())), PBKDF2_ITERATIONS, 256);
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException ex) {
            BleLogger.logException(CryptoUtil.class, "deriveDatabaseKey", ex);
            return null;
        } finally {
            spec.clearPassword();
        }
    }

    // endregion

    // region AES-CBC

    /**
     * AES-CBC with zero padding: data is filled up with zero bytes to a whole number of blocks
     * (nothing is added when it already is one). The IV must be 16 bytes. Null on failure.
     */
    @Nullable
    static byte[] encryptZeroPad(@Nullable byte[] key, @Nullable byte[] iv, @Nullable byte[] data) {
        if (key == null || iv == null || data == null) {
            return null;
        }
        byte[] padded = new byte[(data.length + AES_BLOCK - 1) / AES_BLOCK * AES_BLOCK];
        System.arraycopy(data, 0, padded, 0, data.length);
        return cbc(Cipher.ENCRYPT_MODE, "AES/CBC/NoPadding", key, iv, padded, "encryptZeroPad");
    }

    /**
     * AES-CBC decryption. With zeroPadded the data was zero-padded (see encryptZeroPad): every
     * decrypted block comes back, padding included, since binary data may itself end in zeros
     * (text readers cut it at the first zero). Otherwise the PKCS#7 padding is checked and
     * removed. Null on any failure, e.g. a wrong key or padding.
     */
    @Nullable
    static byte[] decryptCbcMode(@Nullable byte[] key, @Nullable byte[] iv, @Nullable byte[] data, boolean zeroPadded) {
        if (key == null || iv == null || data == null) {
            return null;
        }
        return cbc(Cipher.DECRYPT_MODE, zeroPadded ? "AES/CBC/NoPadding" : "AES/CBC/PKCS5Padding",
                key, iv, data, "decryptCbcMode");
    }

    @Nullable
    private static byte[] cbc(int mode, @NonNull String transformation, @NonNull byte[] key, @NonNull byte[] iv,
                              @NonNull byte[] data, @NonNull String method) {
        try {
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException ex) {
            BleLogger.logException(CryptoUtil.class, method, ex);
            return null;
        }
    }

    // endregion

    // region server messages

    /**
     * Encrypts a header text for the server: AES-CBC under key with iv, PKCS#7-padded when
     * encrypted (encryption version 2 and up), zero-padded before that, then Base64 without line
     * breaks. Null on failure.
     */
    @Nullable
    static String encodeStringMessage(@Nullable byte[] key, @Nullable byte[] iv, @Nullable String text, boolean encrypted) {
        if (key == null || iv == null || text == null) {
            return null;
        }
        byte[] plain = toBytes(text);
        byte[] cipherText = encrypted
                ? cbc(Cipher.ENCRYPT_MODE, "AES/CBC/PKCS5Padding", key, iv, plain, "encodeStringMessage")
                : encryptZeroPad(key, iv, plain);
        return cipherText == null ? null : Base64.encodeToString(cipherText, Base64.NO_WRAP);
    }

    /** Reverses encodeStringMessage: Base64, AES-CBC, UTF-8 text. Null on failure. */
    @Nullable
    static String decodeBase64Message(@Nullable byte[] key, @Nullable byte[] iv, @Nullable String message, boolean encrypted) {
        if (message == null) {
            return null;
        }
        try {
            return AsciiCodec.toText(decryptCbcMode(key, iv, Base64.decode(message, Base64.DEFAULT), !encrypted));
        } catch (IllegalArgumentException ex) {
            BleLogger.logException(CryptoUtil.class, "decodeBase64Message", ex);
            return null;
        }
    }

    /**
     * Decrypts a server body to text: AES-CBC under key with iv; when encrypted (version 2 and up)
     * the body is PKCS#7-padded and gzip-compressed, before that zero-padded plain text. Null on
     * failure.
     */
    @Nullable
    static String decryptToString(@Nullable byte[] key, @Nullable byte[] iv, @Nullable byte[] data, boolean encrypted) {
        byte[] plain = decryptCbcMode(key, iv, data, !encrypted);
        if (plain == null) {
            return null;
        }
        if (!encrypted) {
            return AsciiCodec.toText(plain);
        }
        byte[] text = GzipCodec.decompress(plain);
        return text == null ? null : new String(text, StandardCharsets.UTF_8);
    }

    /** A body for the server in the form decryptToString reads (gzip, then AES-CBC PKCS#7), Base64. */
    @Nullable
    static String encryptBody(@Nullable byte[] key, @Nullable byte[] iv, @Nullable String text) {
        if (key == null || iv == null || text == null) {
            return null;
        }
        byte[] zipped = GzipCodec.compress(toBytes(text));
        if (zipped == null) {
            return null;
        }
        byte[] cipherText = cbc(Cipher.ENCRYPT_MODE, "AES/CBC/PKCS5Padding", key, iv, zipped, "encryptBody");
        return cipherText == null ? null : Base64.encodeToString(cipherText, Base64.NO_WRAP);
    }

    // endregion

    // region lock handshakes

    /**
     * The reduced-instruction-set challenge: the 16-byte block of the label's UTF-8 bytes
     * (zero-filled or cut to 16) XOR the first 16 bytes of the lock's digest, encrypted with AES-ECB
     * under the credential key. An empty array when the key or digest is missing or unusable.
     */
    @NonNull
    static byte[] buildChallenge(@Nullable byte[] key, @Nullable byte[] digest, @Nullable String label) {
        if (key == null || digest == null) {
            return new byte[0];
        }
        byte[] block = new byte[AES_BLOCK];
        byte[] labelBytes = toBytes(label);
        System.arraycopy(labelBytes, 0, block, 0, Math.min(AES_BLOCK, labelBytes.length));
        for (int i = 0; i < AES_BLOCK && i < digest.length; i++) {
            block[i] ^= digest[i];
        }
        byte[] result = ecb(key, block, "buildChallenge");
        return result == null ? new byte[0] : result;
    }

    /**
     * The ECC-mode code block: the serial number (8 bytes, big-endian) followed by the code's UTF-8
     * bytes, zero-filled to whole 16-byte blocks and encrypted with AES-ECB under the user device
     * secret key. An empty array when the key is missing or unusable.
     */
    @NonNull
    static byte[] buildNonceBlock(@Nullable byte[] key, long serialNumber, @Nullable String label) {
        if (key == null) {
            return new byte[0];
        }
        byte[] labelBytes = toBytes(label);
        byte[] block = new byte[(8 + labelBytes.length + AES_BLOCK - 1) / AES_BLOCK * AES_BLOCK];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (serialNumber >>> (56 - 8 * i));
        }
        System.arraycopy(labelBytes, 0, block, 8, labelBytes.length);
        byte[] result = ecb(key, block, "buildNonceBlock");
        return result == null ? new byte[0] : result;
    }

    @Nullable
    private static byte[] ecb(@NonNull byte[] key, @NonNull byte[] blocks, @NonNull String method) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(blocks);
        } catch (GeneralSecurityException | IllegalArgumentException ex) {
            BleLogger.logException(CryptoUtil.class, method, ex);
            return null;
        }
    }

    /**
     * AES-CTR: XORs data with the key stream of key starting at the 16-byte counter block iv, so the
     * same call encrypts and decrypts (the lock's RMS event data). Null on failure.
     */
    @Nullable
    static byte[] xorTag(@Nullable byte[] key, @Nullable byte[] iv, @Nullable byte[] data) {
        if (key == null || iv == null || data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException ex) {
            BleLogger.logException(CryptoUtil.class, "xorTag", ex);
            return null;
        }
    }

    // endregion

    // region session frames

    /**
     * Encrypts one frame to the lock. The session's packet counter is advanced first; the frame is
     * the counter (2 bytes, big-endian), the data under AES-CTR with the session key (key16) and a
     * counter block of the direction and the counter, then the first 8 bytes of HMAC-SHA256 under
     * the auth key (key32) over direction, counter and cipher text. An empty array when the
     * session has no usable keys.
     */
    @NonNull
    static byte[] encryptMessage(@NonNull EccSessionState state, @Nullable byte[] data) {
        state.advanceCounter();
        int counter = state.counter;
        byte[] plain = data == null ? new byte[0] : data;
        byte[] cipherText = xorTag(state.key16, counterBlock(DIRECTION_TO_DEVICE, counter), plain);
        if (cipherText == null) {
            return new byte[0];
        }
        byte[] frame = new byte[COUNTER_BYTES + cipherText.length + TAG_BYTES];
        frame[0] = (byte) (counter >> 8);
        frame[1] = (byte) counter;
        System.arraycopy(cipherText, 0, frame, COUNTER_BYTES, cipherText.length);
        byte[] tag = frameTag(state.key32, DIRECTION_TO_DEVICE, frame, COUNTER_BYTES + cipherText.length);
        if (tag == null) {
            return new byte[0];
        }
        System.arraycopy(tag, 0, frame, COUNTER_BYTES + cipherText.length, TAG_BYTES);
        return frame;
    }

    /**
     * Checks and decrypts one frame from the lock (the layout of encryptMessage, with the lock's
     * own counter). The tag must match, and the counter must be newer than the last one accepted,
     * which it then becomes (the session's sequence).
     */
    @NonNull
    static DecryptResult verifyAndDecrypt(@NonNull EccSessionState state, @Nullable byte[] frame) {
        if (frame == null || frame.length < COUNTER_BYTES + TAG_BYTES) {
            return new DecryptResult(STATUS_MALFORMED_FRAME, null);
        }
        int bodyEnd = frame.length - TAG_BYTES;
        byte[] expected = frameTag(state.key32, DIRECTION_FROM_DEVICE, frame, bodyEnd);
        byte[] received = new byte[TAG_BYTES];
        System.arraycopy(frame, bodyEnd, received, 0, TAG_BYTES);
        if (expected == null || !MessageDigest.isEqual(truncate(expected), received)) {
            return new DecryptResult(STATUS_TAG_MISMATCH, null);
        }
        int counter = ((frame[0] & 0xFF) << 8) | (frame[1] & 0xFF);
        if (state.sequence != null && counter <= state.sequence) {
            return new DecryptResult(STATUS_REPLAYED_FRAME, null);
        }
        byte[] cipherText = new byte[bodyEnd - COUNTER_BYTES];
        System.arraycopy(frame, COUNTER_BYTES, cipherText, 0, cipherText.length);
        byte[] plain = xorTag(state.key16, counterBlock(DIRECTION_FROM_DEVICE, counter), cipherText);
        if (plain == null) {
            return new DecryptResult(STATUS_TAG_MISMATCH, null);
        }
        state.setSequence(counter);
        return new DecryptResult(0, plain);
    }

    @NonNull
    private static byte[] counterBlock(byte direction, int counter) {
        byte[] block = new byte[AES_BLOCK];
        block[0] = direction;
        block[1] = (byte) (counter >> 8);
        block[2] = (byte) counter;
        return block;
    }

    /**
     * HMAC-SHA256 under key over the direction byte and the first length bytes of frame, so a
     * frame cannot be passed off as one of the other direction; null when the key is missing.
     */
    @Nullable
    private static byte[] frameTag(@Nullable byte[] key, byte direction, @NonNull byte[] frame, int length) {
        if (key == null || key.length == 0) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update(direction);
            mac.update(frame, 0, length);
            return mac.doFinal();
        } catch (GeneralSecurityException ex) {
            BleLogger.logException(CryptoUtil.class, "frameTag", ex);
            return null;
        }
    }

    @NonNull
    private static byte[] truncate(@NonNull byte[] tag) {
        byte[] result = new byte[TAG_BYTES];
        System.arraycopy(tag, 0, result, 0, TAG_BYTES);
        return result;
    }

    // endregion
}
