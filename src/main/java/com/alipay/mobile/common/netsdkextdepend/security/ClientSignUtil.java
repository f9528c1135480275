/*
 * Produces request signatures as lowercase hex strings. clientSign is the entry point: it fills an
 * empty appSec from the application's manifest meta-data, fails early if the secret is still
 * empty, then chooses a scheme by signType. Type 3 is HMAC-SHA256 over content keyed by appSec.
 * Types 4 and 5 are SHA-256 and SM3 over "appSec&content", and any other type is MD5 over that
 * string. Each scheme returns a SignResult carrying signType, success and either the hex sign or,
 * in most failure paths, a scheme-specific error code.
 */
package com.alipay.mobile.common.netsdkextdepend.security;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.alipay.mobile.common.netsdkextdepend.selfutil.EnvUtil;
import com.alipay.mobile.common.netsdkextdependapi.security.SignRequest;
import com.alipay.mobile.common.netsdkextdependapi.security.SignResult;
import com.alipay.mobile.common.transport.utils.LogCatUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.digests.SM3Digest;

public class ClientSignUtil {

    private static final String UTF8_NAME = "UTF-8";

    // hex digit table used by encodeHex(byte[])
    private static final char[] DEFAULT_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    //消息摘要（MessageDigest）
    private static SignResult signWithMessageDigest(SignRequest signRequest){
        //拼接 Metadata 里面提取的 appSec 和 content。
        String signData = signRequest.appSec + "&" + signRequest.content;
        LogCatUtil.debug("ClientSignUtil", signRequest.content);

        //生成签名。
        SignResult signResult = new SignResult();
        signResult.signType = signRequest.signType;
        String sign = null;
        //note: 注意这里提供了 MD5、SHA-1、SHA-256 等算法，请应用按照自己的逻辑，挑选恰当的算法
        try {
            // Hashes the UTF-8 bytes of "appSec&content"; the 16-byte MD5 digest becomes 32 hex
            // characters.
            sign = bytesToHex(MessageDigest.getInstance("MD5").digest((signData).getBytes("utf-8")));
            signResult.setSuccess(true);
        }catch(NoSuchAlgorithmException | UnsupportedEncodingException e){
            e.printStackTrace();
            // On failure sign stays null, so the result carries error code 704 and no signature.
            signResult.setErrorCode("704");
            signResult.setSuccess(false);
        }
        signResult.sign = sign;

        return signResult;
    }

    //hmacsha256(HmacSHA256)
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String hmacSha256Hex(String base, String key) throws Exception {
        // JCA matches algorithm names case-insensitively, so this lowercase name resolves to
        // HmacSHA256; an unavailable algorithm or a bad key is thrown to the caller.
        Mac sha256_HMAC = Mac.getInstance("hmacsha256");
        sha256_HMAC.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "hmacsha256"));
        byte[] signData = sha256_HMAC.doFinal(base.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : signData) {
            // Since & binds tighter than |, this computes (0xFF & b) | 0x100, which always has
            // three hex digits. For example, b = 0x0A gives 0x10A, "10a", and substring(1, 3)
            // keeps "0a", so each byte yields exactly two digits with a leading zero.
            builder.append(Integer.toHexString(0xFF & b | 0x100).substring(1, 3));
        }
        return builder.toString().toLowerCase();
    }

    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one so callers such as sha256 need not
            // declare it.
            throw new IllegalArgumentException(e);
        }
    }

    public static MessageDigest getSha256Digest() {
        return getDigest("SHA-256");
    }

    //sha256 摘要
    private static byte[] sha256(byte[] data) {
        return getSha256Digest().digest(data);
    }

    private static byte[] sha256OfUtf8(String data) throws UnsupportedEncodingException {
        return sha256(data.getBytes("utf-8"));
    }

    //国密算法
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String sm3Hex(String content) {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        SM3Digest sm3Digest = new SM3Digest();
        sm3Digest.update(bytes, 0, bytes.length);
        // The output buffer is sized from the digest itself (32 bytes for SM3), so the hex result
        // is 64 characters.
        byte[] hash = new byte[sm3Digest.getDigestSize()];
        sm3Digest.doFinal(hash, 0);
        return bytesToHex(hash);
    }

    private static String bytesToHex(byte[] data) {
        return new String(toHexChars(data));
    }

    private static char[] toHexChars(byte[] data) {
        return encodeHex(data);
    }

    private static char[] encodeHex(byte[] data) {
        return encodeHex(data, DEFAULT_DIGITS);
    }

    /**
     * Each byte maps to two characters, high nibble first, and toDigits must hold 16 entries. An
     * empty array gives an empty result.
     */
    private static char[] encodeHex(byte[] data, char[] toDigits) {
        int length = data.length;
        char[] out = new char[length << 1];
        int j = 0;
        for (int i = 0; i < length; i++) {
            byte b = data[i];
            // The mask is applied before the unsigned shift so negative bytes index correctly; for
            // example, b = (byte) 0xAB (-85) gives 0xA0 >>> 4 = 10, 'a', then 0x0B, 'b'.
            out[j++] = toDigits[(b & 0xF0) >>> 4];
            out[j++] = toDigits[b & 0x0F];
        }
        return out;
    }

    public static String getAppSecFromMetaData(Context context) {
        String appsec = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // If the application has no meta-data bundle, metaData is null and the resulting
            // exception is caught below, so the method still returns "".
            Object appSecObject = appInfo.metaData.get("mpaas_appsec");
            if (appSecObject != null) {
                appsec = appSecObject.toString();
            }
            // Logs only that a secret was found, never its value.
            if(!TextUtils.isEmpty(appsec)){
                LogCatUtil.info("ClientSignUtil", "getAppKeyFromMetaData. appsec found");
            }
        } catch (Throwable t) {
            LogCatUtil.warn("ClientSignUtil", "getAppKeyFromMetaData get appsec fail", t);
        }
        // Never returns null, so callers can rely on TextUtils.isEmpty to detect a missing secret.
        return appsec == null?"":appsec;
    }

    public static SignResult clientSign(SignRequest mSignRequest){
        // Writes the looked-up secret back into the caller's request, so the request object is
        // changed by this call.
        if(TextUtils.isEmpty(mSignRequest.appSec)){
            mSignRequest.appSec = getAppSecFromMetaData(EnvUtil.getContext());
        }
        if(TextUtils.isEmpty(mSignRequest.appSec)){
            SignResult result = new SignResult();
            // This early failure sets only the error code and success flag, leaving signType and
            // sign unset.
            result.setErrorCode("7014.4");
            result.setSuccess(false);
            return result;
        }
        // Unknown or default types, such as 0 or 1, fall through to the MD5 scheme.
        switch (mSignRequest.signType) {
            case 3:
                return signWithHmac(mSignRequest);
            case 4:
                return signWithSha256Hex(mSignRequest);
            case 5:
                return signWithSm3(mSignRequest);
            default:
                return signWithMessageDigest(mSignRequest);
        }
    }

    /**
     * 国密示例，签名类型为 5
     */
    private static SignResult signWithSm3(SignRequest mSignRequest) {
        //拼出签名原串，为： appSec&content
        String signData = new StringBuilder(mSignRequest.appSec).append("&").append(mSignRequest.content).toString();
        LogCatUtil.debug("ClientSignUtil", mSignRequest.content);
        SignResult signResult = new SignResult();
        signResult.signType = mSignRequest.signType;

        // Any exception from the SM3 digest leaves sign unset and reports error code 702.
        try {
            //sm3 摘要算法
            String sign = sm3Hex(signData);

            signResult.sign = sign;
            signResult.setSuccess(true);
        } catch (Exception e) {
            e.printStackTrace();
            signResult.setErrorCode("702");
            signResult.setSuccess(false);
        }
        return signResult;
    }

    /**
     * 签名类型为 3
     */
    private static SignResult signWithHmac(SignRequest mSignRequest) {
        SignResult signResult = new SignResult();
        signResult.signType = mSignRequest.signType;
        String sign = "";
        try{
            // Unlike the other schemes, the secret is the HMAC key and only content is signed,
            // with no "appSec&" prefix; failures report error code 701.
            sign = hmacSha256Hex(mSignRequest.content, mSignRequest.appSec);
            signResult.sign = sign;
            signResult.setSuccess(true);
        }catch(Exception e){
            e.printStackTrace();
            signResult.setErrorCode("701");
            signResult.setSuccess(false);
        }

        return signResult;
    }

    /**
     * 签名类型为 4
     */
    private static SignResult signWithSha256Hex(SignRequest mSignRequest) {
        //拼接 Metadata 里面提取的 appSec 和 content。
        String signData = mSignRequest.appSec + "&" + mSignRequest.content;
        LogCatUtil.debug("ClientSignUtil", mSignRequest.content);

        SignResult signResult = new SignResult();
        signResult.signType = mSignRequest.signType;

        String sign = null;
        try {
            // The 32-byte SHA-256 digest of the UTF-8 "appSec&content" string becomes 64 hex
            // characters.
            sign = bytesToHex(sha256OfUtf8(signData));
            signResult.setSuccess(true);
        }catch(UnsupportedEncodingException e){
            e.printStackTrace();
            signResult.setSuccess(false);
        }
        // Assigned after the try block, so on failure sign is null and no error code is set.
        signResult.sign = sign;
        return signResult;
    }
}
