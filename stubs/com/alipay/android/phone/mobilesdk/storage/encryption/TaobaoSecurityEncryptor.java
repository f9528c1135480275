// Stand-in for the mPaaS storage encryptor backed by Alibaba Security Guard (not served; native), in plain
// Java: AES-128/CBC with a random IV put in front, keyed with a random key made once per install (one per
// key name) and kept in the app's private preferences. Text comes back as Base64.
package com.alipay.android.phone.mobilesdk.storage.encryption;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class TaobaoSecurityEncryptor {
    private TaobaoSecurityEncryptor() {
    }

    public static byte[] encrypt(ContextWrapper context, byte[] data) {
        return encrypt(context, data, "default");
    }

    public static byte[] decrypt(ContextWrapper context, byte[] data) {
        return decrypt(context, data, "default");
    }

    public static String encrypt(ContextWrapper context, String text) {
        return Base64.encodeToString(encrypt(context, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(ContextWrapper context, String text) {
        return new String(decrypt(context, Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public static byte[] encrypt(ContextWrapper context, byte[] data, String keyName) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            byte[] body = cipher(context, keyName, Cipher.ENCRYPT_MODE, iv).doFinal(data);
            byte[] out = Arrays.copyOf(iv, 16 + body.length);
            System.arraycopy(body, 0, out, 16, body.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static byte[] decrypt(ContextWrapper context, byte[] data, String keyName) {
        try {
            return cipher(context, keyName, Cipher.DECRYPT_MODE, Arrays.copyOf(data, 16)).doFinal(data, 16, data.length - 16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized Cipher cipher(ContextWrapper context, String keyName, int mode, byte[] iv) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("storage_encryption", Context.MODE_PRIVATE);
        String stored = prefs.getString(keyName, null);
        if (stored == null) {
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            stored = Base64.encodeToString(key, Base64.NO_WRAP);
            prefs.edit().putString(keyName, stored).commit();
        }
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES"), new IvParameterSpec(iv));
        return c;
    }
}
