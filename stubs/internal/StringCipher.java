// Stand-in for the CYF security SDK's string cipher (not served). The texts that the SDK keeps
// enciphered are not in the sources, and this stand-in deciphers nothing: every text comes back empty.
package internal;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decrypt(String cipherText) {
        return "";
    }
}
