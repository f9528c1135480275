/*
 * Signs strings through a Security Guard AVMP instance that is created lazily and kept in static
 * fields. getAuthCode reads the AuthCode entry from the application's meta-data once and caches
 * it, falling back to an empty string. The first successful init builds the AVMP instance from
 * that code. sign calls init before each signing and returns null on any failure after logging it.
 * sign and init synchronize on the class; getAuthCode does not.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.avmp.IAVMPGenericComponent;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SignatureHelper {
    public static String authCode = null;
    public static IAVMPGenericComponent component = null;
    public static IAVMPGenericComponent.IAVMPGenericInstance instance = null;

    public static String getAuthCode(Context context) {
        // Null means not looked up yet; every path below sets a non-null value, so a missing entry
        // is never retried.
        if (authCode == null) {
            String _authCode = null;
            try {
                Bundle b = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                // metaData is null when the app declares no meta-data; the resulting
                // NullPointerException is caught below and yields an empty code.
                Object ret = b.get("AuthCode");
                if (ret != null) {
                    _authCode = ret.toString();
                }
                // Null and zero-length values both become the empty string, so callers never get
                // null.
                if (!TextUtils.isEmpty(_authCode)) {
                    authCode = _authCode;
                } else {
                    authCode = "";
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", e);
                authCode = "";
            }
        }
        return authCode;
    }

    public static synchronized String sign(String data) {
        try {
            // Declared outside the inner try so the SecException handler can read it as an inner
            // error code.
            byte[] avmpCodeByte = new byte[4];
            try {
                if (init()) {
                    byte[] dataBytes = data.getBytes("UTF-8");
                    // Passes the UTF-8 bytes, their length and avmpCodeByte to the "sign" routine
                    // and asks for a byte array back.
                    Object ret = instance.invokeAVMP("sign", new byte[0].getClass(), new Object[]{Integer.valueOf(4),
                            dataBytes, Integer.valueOf(dataBytes.length), null, avmpCodeByte, Integer.valueOf(0)});
                    if (ret != null) {
                        String sign = new String((byte[]) ret, "UTF-8");
                        LoggerFactory.getTraceLogger().debug("CustomRpcSignUtil", "get vmp signature =".concat(String.valueOf(sign)));
                        return sign;
                    }
                    LoggerFactory.getTraceLogger().warn("CustomRpcSignUtil", "avmp sign return null with no exception");
                    return null;
                }
                // init returned false and has already logged why.
                return null;
            } catch (SecException se) {
                ByteBuffer b = ByteBuffer.wrap(avmpCodeByte);
                // The inner error code is decoded from the four bytes as a little-endian int.
                b.order(ByteOrder.LITTLE_ENDIAN);
                int innerErrorCode = b.getInt();
                LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", "avmp sign normal failed with errorCode=" + se.getErrorCode() + " innerErrorCode=" + innerErrorCode, se);
                return null;
            }
        } catch (Throwable e2) {
            // Any other throwable, for example a ClassCastException on the result, is logged and
            // turned into null.
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", e2);
            return null;
        }
    }

    public static synchronized boolean init() {
        try {
            // Once created, the instance is reused; a failed attempt leaves it null, so the next
            // call tries again.
            if (instance != null) {
                LoggerFactory.getTraceLogger().debug("CustomRpcSignUtil", "AVMP instance has been initialized");
                return true;
            }
            component = (IAVMPGenericComponent) SecurityGuardManager
                    .getInstance(AppContextHolder.get()).getInterface(IAVMPGenericComponent.class);
            // The auth code may be the empty string if the meta-data lookup failed; it is still
            // passed on.
            instance = component.createAVMPInstance(getAuthCode(AppContextHolder.get()), "sgcipher");
            return true;
        } catch (SecException se) {
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", "init failed with SecException errorCode=" + se.getErrorCode(), se);
            return false;
        } catch (Exception e) {
            // Other failures, such as a NullPointerException when getInterface returns null, also
            // return false instead of propagating.
            LoggerFactory.getTraceLogger().error("CustomRpcSignUtil", "init avmp failed with unknown exception: " + e.toString(), e);
            return false;
        }
    }
}
