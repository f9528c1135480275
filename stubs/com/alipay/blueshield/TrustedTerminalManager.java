// Stand-in for Ant Group's blueshield trusted-terminal SDK (not served; its engine is native), in plain
// Java: signing is HMAC-SHA256 of the content keyed with the auth code and app key (lowercase hex, for
// every algorithm number); encryption is AES-128/CBC with a random IV put in front, keyed with the first
// 16 bytes of SHA-256(appKey + "&" + authCode), then Base64.
package com.alipay.blueshield;

import android.content.Context;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class TrustedTerminalManager {
    private final String authCode;

    private TrustedTerminalManager(String authCode) {
        this.authCode = authCode == null ? "" : authCode;
    }

    public static TrustedTerminalManager getInstance(Context context, String authCode) {
        return new TrustedTerminalManager(authCode);
    }

    public Object getModule(Class<?> type) {
        if (type == ISafeSignatureModule.class) {
            return (ISafeSignatureModule) (algorithm, appKey, content) -> {
                try {
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(new SecretKeySpec((authCode + "&" + appKey).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac.doFinal(String.valueOf(content).getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
                    return sb.toString();
                } catch (Exception e) {
                    return null;
                }
            };
        }
        if (type == IStaticCryptoModule.class) {
            return new IStaticCryptoModule() {
                @Override
                public byte[] encryptBase64(int mode, String appKey, byte[] data, String code) {
                    try {
                        byte[] iv = new byte[16];
                        new SecureRandom().nextBytes(iv);
                        Cipher c = cipher(Cipher.ENCRYPT_MODE, appKey, code, iv);
                        byte[] body = c.doFinal(data);
                        byte[] out = Arrays.copyOf(iv, 16 + body.length);
                        System.arraycopy(body, 0, out, 16, body.length);
                        return Base64.encode(out, Base64.NO_WRAP);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }

                @Override
                public String encryptStringBase64(int mode, String appKey, String text, String code) {
                    return new String(encryptBase64(mode, appKey, text.getBytes(StandardCharsets.UTF_8), code), StandardCharsets.UTF_8);
                }

                @Override
                public String decryptStringBase64(int mode, String appKey, String text, String code) {
                    return new String(decryptBase64(mode, appKey, text.getBytes(StandardCharsets.UTF_8), code), StandardCharsets.UTF_8);
                }

                @Override
                public byte[] decryptBase64(int mode, String appKey, byte[] data, String code) {
                    try {
                        byte[] in = Base64.decode(data, Base64.NO_WRAP);
                        return cipher(Cipher.DECRYPT_MODE, appKey, code, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            };
        }
        return null;
    }

    private static Cipher cipher(int mode, String appKey, String code, byte[] iv) throws Exception {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest((appKey + "&" + code).getBytes(StandardCharsets.UTF_8)), 16);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }
}
