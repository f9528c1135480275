/*
 * Collects the standard Java MessageDigest algorithm names for the MD, SHA-1, SHA-2 and SHA-3
 * families, both as constants and as one list.
 */
package unnamed;

public class DigestNames {
    public static final String MD2_ALGORITHM = "MD2";
    public static final String MD5_ALGORITHM = "MD5";
    public static final String SHA1_ALGORITHM = "SHA-1";
    public static final String SHA224_ALGORITHM = "SHA-224";
    public static final String SHA256_ALGORITHM = "SHA-256";
    public static final String SHA384_ALGORITHM = "SHA-384";
    /**
     * These two are SHA-512 truncated to 224 and 256 bits, which are distinct from SHA-224 and
     * SHA-256.
     */
    public static final String SHA512_224_ALGORITHM = "SHA-512/224";
    public static final String SHA512_256_ALGORITHM = "SHA-512/256";
    public static final String SHA512_ALGORITHM = "SHA-512";
    public static final String SHA3_224_ALGORITHM = "SHA3-224";
    public static final String SHA3_256_ALGORITHM = "SHA3-256";
    public static final String SHA3_384_ALGORITHM = "SHA3-384";
    public static final String SHA3_512_ALGORITHM = "SHA3-512";

    /**
     * Builds a fresh array on every call, so a caller can change it without affecting others. Here
     * SHA-512 comes before its two truncated variants, unlike the field order.
     */
    public static String[] getAlgorithmNames() {
        return new String[]{MD2_ALGORITHM, MD5_ALGORITHM, SHA1_ALGORITHM, SHA224_ALGORITHM, SHA256_ALGORITHM, SHA384_ALGORITHM, SHA512_ALGORITHM, SHA512_224_ALGORITHM, SHA512_256_ALGORITHM, SHA3_224_ALGORITHM, SHA3_256_ALGORITHM, SHA3_384_ALGORITHM, SHA3_512_ALGORITHM};
    }
}
