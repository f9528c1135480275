// Stand-in for Ant Group's blueshield trusted-terminal SDK (not served): encrypts and decrypts data with a
// key bound to the app key and auth code; the results are Base64 text bytes.
package com.alipay.blueshield;

public interface IStaticCryptoModule {
    byte[] encryptBase64(int mode, String appKey, byte[] data, String authCode);

    byte[] decryptBase64(int mode, String appKey, byte[] data, String authCode);

    String encryptStringBase64(int mode, String appKey, String text, String authCode);

    String decryptStringBase64(int mode, String appKey, String text, String authCode);
}
