// Stand-in for Aliyun TigerTally (bot protection; not served). Signing gives the SHA-256 digest of the
// request body, Base64-encoded. No Aliyun firewall stands in front of the backend here, so no response
// ever demands a captcha and the check answers 0.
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

    /** 0: the response needs no captcha. */
    public static int cptCheck(String cookies, String body) {
        return 0;
    }
}
