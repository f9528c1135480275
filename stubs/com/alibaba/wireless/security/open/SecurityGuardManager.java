// Stand-in for Alibaba Security Guard (not served; its engine is native). Signing is done in plain Java:
// request types 4 MD5, 3 HMAC-SHA1, 5 and 10 HMAC-SHA256, 11 SHA-256 (the HMACs keyed with the auth code
// and app key), as lowercase hex; other types, SM3 (12) among them, fail with SecException. The AVMP
// signer's "sign" call gives the HMAC-SHA256 of its data (argument 1) keyed with the auth code.
package com.alibaba.wireless.security.open;

import android.content.Context;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SecurityGuardManager {
    private static SecurityGuardManager instance;

    private SecurityGuardManager() {
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (instance == null) instance = new SecurityGuardManager();
        return instance;
    }

    public ISecureSignatureComponent getSecureSignatureComp() {
        return (context, authCode) -> {
            byte[] input = String.valueOf(context.paramMap.get("INPUT")).getBytes(StandardCharsets.UTF_8);
            String key = (authCode == null ? "" : authCode) + (context.appKey == null ? "" : context.appKey);
            switch (context.requestType) {
                case 4: return hex(digest("MD5", input));
                case 3: return hex(hmac("HmacSHA1", key, input));
                case 5:
                case 10: return hex(hmac("HmacSHA256", key, input));
                case 11: return hex(digest("SHA-256", input));
                default: throw new SecException("unsupported request type " + context.requestType, 601);
            }
        };
    }

    @SuppressWarnings("unchecked")
    public <T> T getInterface(Class<T> type) throws SecException {
        if (type != IAVMPGenericComponent.class) throw new SecException("no component " + type.getName(), 602);
        IAVMPGenericComponent component = (authCode, name) -> (method, returnType, args) -> {
            if (!"sign".equals(method)) throw new SecException("unsupported call " + method, 603);
            return hex(hmac("HmacSHA256", authCode == null ? "" : authCode, (byte[]) args[1])).getBytes(StandardCharsets.UTF_8);
        };
        return (T) component;
    }

    private static byte[] digest(String algorithm, byte[] input) throws SecException {
        try {
            return MessageDigest.getInstance(algorithm).digest(input);
        } catch (Exception e) {
            throw new SecException(e.toString(), 604);
        }
    }

    private static byte[] hmac(String algorithm, String key, byte[] input) throws SecException {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec((key.isEmpty() ? "\0" : key).getBytes(StandardCharsets.UTF_8), algorithm));
            return mac.doFinal(input);
        } catch (Exception e) {
            throw new SecException(e.toString(), 604);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
