package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * AEAD construction implemented with AES-CTR and HMAC.
 *
 * <p>The tag is the HMAC of the following input:
 *
 * <pre>
 * [aad] || [ciphertext] || [bit length of aad].
 * </pre>
 *
 * <p>Here, the length field is 8 bytes long, and big endian encoded. A missing aad is treated as
 * empty. The output ciphertext is
 *
 * <pre>
 * [outputPrefix] || [ciphertext] || [tag].
 * </pre>
 */
@AccessesPartialKey
public final class AesCtrHmacAead implements Aead {

  /**
   * Builds the cipher and an HMAC named "HMAC" plus the key's hash type, and carries over the
   * key's output prefix so it starts every ciphertext.
   */
  public static Aead create(KeyData key) throws GeneralSecurityException {
    return new AesCtrHmacAead(
        new AesCtrCipher(
            key.aesKey.toByteArray(KeyAccess.INSTANCE),
            key.parameters.ivSize),
        new HmacMacWrapper(
            new HmacKeyWrapper(
                "HMAC" + key.parameters.hashType,
                new SecretKeySpec(key.hmacKey.toByteArray(KeyAccess.INSTANCE), "HMAC")),
            key.parameters.tagSize),
        key.parameters.tagSize,
        key.outputPrefix.toByteArray());
  }

  /**
   * Create an AesCtrHmacAead primitive from the given parameters.
   *
   * @param aesCtrKey AES key to be used
   * @param ivSize size of the iv
   * @param hmacKeyType name of the hmac algorithm
   * @param hmacKey hmac key to be used
   * @param tagSize size of the tag (in bytes)
   */
  public static Aead createFromKeys(
      final byte[] aesCtrKey,
      int ivSize,
      String hmacKeyType,
      final byte[] hmacKey,
      int tagSize)
      throws GeneralSecurityException {
    Cipher2 ctr = new AesCtrCipher(aesCtrKey, ivSize);
    SecretKeySpec keySpec = new SecretKeySpec(hmacKey, "HMAC");
    MacEngine mac =
        new HmacMacWrapper(new HmacKeyWrapper(hmacKeyType, keySpec), tagSize);
    // Uses the three-argument constructor, so ciphertexts from here carry an empty output prefix.
    return new AesCtrHmacAead(ctr, mac, tagSize);
  }

  public final Cipher2 cipher;
  public final MacEngine mac;
  public final int macLength;
  public final byte[] outputPrefix;

  public AesCtrHmacAead(Cipher2 cipher, MacEngine mac, int macLength, byte[] outputPrefix) {
    this.cipher = cipher;
    this.mac = mac;
    this.macLength = macLength;
    this.outputPrefix = outputPrefix;
  }

  public AesCtrHmacAead(Cipher2 cipher, MacEngine mac, int macLength) {
    this(cipher, mac, macLength, new byte[0]);
  }

  @Override
  public byte[] encrypt(final byte[] plaintext, byte[] associatedData)
      throws GeneralSecurityException {
    byte[] ciphertext = cipher.encrypt(plaintext);
    if (associatedData == null) {
      associatedData = new byte[0];
    }
    // The length field is the aad length in bits as an 8-byte big-endian long. For example, a
    // 5-byte aad gives 40. Multiplying by 8L keeps a large aad from overflowing int.
    byte[] tag =
        mac.computeMac(
            Bytes.concat(new byte[][] {
                associatedData,
                ciphertext,
                ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array()}));
    return Bytes.concat(new byte[][] {outputPrefix, ciphertext, tag});
  }

  @Override
  public byte[] decrypt(final byte[] ciphertext, byte[] associatedData)
      throws GeneralSecurityException {
    // The smallest accepted input is prefix plus tag. For example, a 5-byte prefix and a 16-byte
    // tag need 21 bytes, which leaves an empty raw ciphertext.
    if (ciphertext.length < macLength + outputPrefix.length) {
      SecurityThrower.throwSecurity("Decryption failed (ciphertext too short).");
      return null;
    }
    // The prefix is compared in constant time.
    if (!ConstantTime.isPrefix(outputPrefix, ciphertext)) {
      SecurityThrower.throwSecurity("Decryption failed (OutputPrefix mismatch).");
      return null;
    }
    byte[] rawCiphertext =
        Arrays.copyOfRange(ciphertext, outputPrefix.length, ciphertext.length - macLength);
    byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - macLength, ciphertext.length);
    if (associatedData == null) {
      associatedData = new byte[0];
    }
    // The tag input must match encrypt byte for byte. A null aad is treated as empty here and in
    // encrypt, so the two are interchangeable.
    mac.verifyMac(
        tag,
        Bytes.concat(new byte[][] {
            associatedData,
            rawCiphertext,
            ByteBuffer.allocate(8).putLong(associatedData.length * 8L).array()}));
    // Decryption runs only after verifyMac has returned.
    return cipher.decrypt(rawCiphertext);
  }
}
