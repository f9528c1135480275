// Stand-in for Aliyun TigerTally (bot protection; not served). Signing gives the SHA-256 digest of the
// request body, Base64-encoded. No Aliyun firewall stands in front of the backend here; the check takes a
// response that sets the cookie captcha=required (the stand-in server's firewall answer) for a captcha demand.
package com.aliyun.TigerTally;

import android.util.Base64;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TigerTallyAPI {
    public enum RequestType { GET, POST, PUT, DELETE }

    private TigerTallyAPI() {
    }

    public static String vmpSign(int signType, byte[] body) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(body);
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 0: the response needs no captcha; 1: it demands one. */
    public static int cptCheck(String cookies, String body) {
        return cookies != null && cookies.contains("captcha=required") ? 1 : 0;
    }
}
