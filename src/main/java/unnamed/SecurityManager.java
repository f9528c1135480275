/*
 * Signs requests and encrypts or decrypts data by choosing one of three backends on each call.
 * resolveSignMode reads the mpaas_security_mode manifest value; if that is absent, it probes by
 * reflection which SDK classes are present, giving 1 for the SecurityGuardManager path, 2 for the
 * TrustedTerminalManager path or 3 for ClientSigner. signature catches errors from doSignature,
 * which fills in a missing appkey from metadata and then dispatches by mode. Auth codes come from
 * manifest metadata and are kept in static fields after the first lookup. The crypto paths and the
 * first two signing paths read AppContextHolder's context, so it should be set before they are
 * called.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.SecurityGuardParamContext;
import com.alibaba.wireless.security.open.securesignature.ISecureSignatureComponent;
import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.blueshield.ISafeSignatureModule;
import com.alipay.blueshield.IStaticCryptoModule;
import com.alipay.blueshield.TrustedTerminalManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.netsdkextdependapi.security.SignRequest;
import com.alipay.mobile.common.netsdkextdependapi.security.SignResult;

import java.util.HashMap;

/**
 * Every field is static, so the cached auth codes are shared across the whole process no matter
 * how many instances exist.
 */
public class SecurityManager implements SecurityService {
    public static final String TAG = "SecurityManager";

    /**
     * Filled lazily by getInstance.
     */
    public static SecurityManager instance;
    /**
     * Set as the only content of the result in doSignature's final branch, where the mode is not
     * 1, 2 or 3.
     */
    public static final String ERROR_CODE_SIGN_FAILED = "4012";

    public static final String SECURITY_GUARD_AUTH_CODE_KEY = "security_guard_auth_code";
    public static final String ANT_GUARD_AUTH_CODE_KEY = "ant_guard_auth_code";
    /**
     * Null means the value has not been looked up yet. An empty string means it was looked up and
     * was missing or failed, so the lookup is not retried.
     */
    public static String cachedAuthCode;
    /**
     * Follows the same null versus empty-string rule as cachedAuthCode, but for the
     * ant_guard_auth_code key.
     */
    public static String fallbackAuthCode;

    /**
     * Resolves the auth code in three steps: the request's own bsAuthCode, then the cached
     * ant_guard metadata value, then the literal "abs_1222". The resolved code is written back
     * into the request, so the caller sees it too.
     */
    public static SignResult signWithLandun(Context context, SignRequest request) {
        if (TextUtils.isEmpty(request.bsAuthCode)) {
            request.bsAuthCode = getAntGuardAuthCode();
        }
        if (TextUtils.isEmpty(request.bsAuthCode)) {
            request.bsAuthCode = "abs_1222";
        }
        TrustedTerminalManager terminalManager = TrustedTerminalManager.getInstance(context, request.bsAuthCode);
        ISafeSignatureModule safeSignatureModule = (ISafeSignatureModule) terminalManager.getModule(ISafeSignatureModule.class);
        SignResult signResult = new SignResult();
        int signType = request.signType;
        signResult.signType = signType;
        String sign;
        // Sign types 1 to 5 each pass a fixed id to signString. Type 2 and any unlisted value
        // share one id, so an unknown type still produces a signature rather than an error. The
        // request's signType is copied into the result unchanged, whatever its value.
        switch (signType) {
            case 1:
                sign = safeSignatureModule.signString(34, request.appkey, request.content);
                break;
            case 2:
            default:
                sign = safeSignatureModule.signString(97, request.appkey, request.content);
                break;
            case 3:
                sign = safeSignatureModule.signString(35, request.appkey, request.content);
                break;
            case 4:
                sign = safeSignatureModule.signString(99, request.appkey, request.content);
                break;
            case 5:
                sign = safeSignatureModule.signString(96, request.appkey, request.content);
                break;
        }
        // A null or empty signature becomes a failed result with a message, and the sign field is
        // left unset.
        if (TextUtils.isEmpty(sign)) {
            signResult.setSuccess(false);
            signResult.setErrorCode("landun sign failed");
            return signResult;
        }
        signResult.sign = sign;
        signResult.setSuccess(true);
        return signResult;
    }

    /**
     * Catching Throwable means both a missing class and a linkage error during loading report
     * false.
     */
    public static boolean isAntGuardAvailable() {
        try {
            Class.forName("com.alipay.blueshield.TrustedTerminalManager");
            return true;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().debug(TAG, "ant guard reflect failed");
            return false;
        }
    }

    public static boolean isSecurityGuardAvailable() {
        try {
            Class.forName("com.alibaba.wireless.security.open.SecurityGuardManager");
            return true;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().debug(TAG, "security guard reflect failed");
            return false;
        }
    }

    /**
     * Any metadata type is turned into text with toString; for example, an integer entry 12345
     * yields "12345". This returns "" when the entry is absent or empty, and also on any
     * exception, such as a null metaData bundle. The result is not cached, so each call queries
     * the package manager.
     */
    public static String getAppKeyFromMetaData(Context context) {
        try {
            Object obj = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get("appkey");
            String value = obj != null ? obj.toString() : null;
            if (!TextUtils.isEmpty(value)) {
                LoggerFactory.getTraceLogger().info(TAG, "getAppKeyFromMetaData. appkey=[" + value + "]");
                return value;
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().warn(TAG, "getAppKeyFromMetaData get appkey fail", th);
        }
        return "";
    }

    /**
     * Caches the security_guard_auth_code metadata value in cachedAuthCode for the rest of the
     * process.
     */
    public static String getSecurityGuardAuthCode() {
        // Without a lock, concurrent first calls may each read the metadata, but they all store
        // the same value.
        if (cachedAuthCode == null) {
            try {
                Context applicationContext = LoggerFactory.getLogContext().getApplicationContext();
                // When the app declares no meta-data, metaData is null; the resulting exception is
                // caught below and cached as "".
                Object obj = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128).metaData.get("security_guard_auth_code");
                String value = obj != null ? obj.toString() : null;
                if (!TextUtils.isEmpty(value)) {
                    cachedAuthCode = value;
                } else {
                    cachedAuthCode = "";
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error(TAG, th);
                cachedAuthCode = "";
            }
        }
        return cachedAuthCode;
    }

    /**
     * Caches the ant_guard_auth_code metadata value in fallbackAuthCode, separately from
     * getSecurityGuardAuthCode.
     */
    public static String getAntGuardAuthCode() {
        // Read by signWithLandun and getAuthCodeOrDefault.
        if (fallbackAuthCode == null) {
            try {
                Context applicationContext = LoggerFactory.getLogContext().getApplicationContext();
                Object obj = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128).metaData.get("ant_guard_auth_code");
                String value = obj != null ? obj.toString() : null;
                if (!TextUtils.isEmpty(value)) {
                    fallbackAuthCode = value;
                } else {
                    fallbackAuthCode = "";
                }
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error(TAG, th);
                fallbackAuthCode = "";
            }
        }
        return fallbackAuthCode;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static SecurityService getInstance() {
        if (instance == null) {
            synchronized (SecurityManager.class) {
                if (instance == null) {
                    instance = new SecurityManager();
                }
            }
        }
        return instance;
    }

    /**
     * TextUtils.equals compares case-sensitively, so only the two exact strings map to 1 and 2.
     * Any other value, a missing entry or an exception gives -1.
     */
    public static int getSecurityMode(Context context) {
        try {
            Object obj = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.get("mpaas_security_mode");
            String value = obj != null ? obj.toString() : null;
            if (TextUtils.equals("alibaba", value)) {
                return 1;
            }
            if (TextUtils.equals("antGroup", value)) {
                return 2;
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().warn(TAG, "getAppKeyFromMetaData get appkey fail", th);
        }
        return -1;
    }

    /**
     * An explicit metadata setting wins, then the presence of SecurityGuardManager, then
     * TrustedTerminalManager, and 3 otherwise. For example, with no metadata and both SDKs
     * present, the result is 1. This runs on every sign and crypto call, so the reflective probes
     * repeat unless the metadata is set.
     */
    public static int resolveSignMode() {
        int securityMode = getSecurityMode(AppContextHolder.getContext());
        if (securityMode != -1) {
            return securityMode;
        }
        if (isSecurityGuardAvailable()) {
            return 1;
        }
        return isAntGuardAvailable() ? 2 : 3;
    }

    /**
     * A null manager or a null signature component yields empty sign data instead of throwing.
     * SecExceptions from the SDK propagate to the caller.
     */
    public static SignResult signWithWireless(SignRequest request) throws SecException {
        SecurityGuardManager securityGuardManagerInstance = SecurityGuardManager.getInstance(AppContextHolder.getContext());
        if (securityGuardManagerInstance == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "[doSignature] request data sign fail, sgMng is null");
            return SignResult.newEmptySignData();
        }
        ISecureSignatureComponent secureSignatureComp = securityGuardManagerInstance.getSecureSignatureComp();
        if (secureSignatureComp == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "[doSignature] request data sign fail, ssComp is null");
            return SignResult.newEmptySignData();
        }
        SignResult signResult = new SignResult();
        // The map is attached to the context before the branches run; the ATLAS entry added later
        // still reaches the context because it is the same map object.
        HashMap hashMap = new HashMap();
        hashMap.put("INPUT", request.content);
        SecurityGuardParamContext securityGuardParamContext = new SecurityGuardParamContext();
        securityGuardParamContext.paramMap = hashMap;
        securityGuardParamContext.appKey = request.appkey;
        // The custom branch returns before any auth code lookup. It produces signType 10, or empty
        // sign data when SignatureHelper returns null.
        if (request.isSignTypeCustom()) {
            String customSign = SignatureHelper.sign(request.content);
            if (customSign == null) {
                return SignResult.newEmptySignData();
            }
            signResult.sign = customSign;
            signResult.signType = 10;
            signResult.setSuccess(true);
            return signResult;
        } else if (request.isSignTypeMD5()) {
            securityGuardParamContext.requestType = 4;
        } else if (request.isSignTypeHmacSha1()) {
            securityGuardParamContext.requestType = 3;
            signResult.signType = 1;
        } else if (request.isSignTypeAtlas()) {
            hashMap.put("ATLAS", "a");
            securityGuardParamContext.requestType = 5;
            signResult.signType = 2;
        } else if (request.isSignTypeHMACSHA256()) {
            securityGuardParamContext.requestType = 10;
            signResult.signType = 3;
        } else if (request.isSignTypeSHA256()) {
            securityGuardParamContext.requestType = 11;
            signResult.signType = 4;
        } else if (request.isSignTypeSM3()) {
            securityGuardParamContext.requestType = 12;
            signResult.signType = 5;
        }
        // Falls back to the cached security_guard metadata code, which may be "". It is written
        // back into the request.
        if (TextUtils.isEmpty(request.authCode)) {
            request.authCode = getSecurityGuardAuthCode();
        }
        // Success is set once signRequest returns without throwing.
        signResult.sign = secureSignatureComp.signRequest(securityGuardParamContext, request.authCode);
        signResult.setSuccess(true);
        LoggerFactory.getTraceLogger().warn(TAG, "[doSignature] Get security signed string: " + signResult.sign + ",  requestType: " + securityGuardParamContext.requestType + ",  appKey: " + securityGuardParamContext.appKey);
        return signResult;
    }

    /**
     * The mode is resolved before the appkey is filled in, and that fill mutates the caller's
     * request.
     */
    public final SignResult doSignature(SignRequest request) throws SecException {
        int resolveSignMode = resolveSignMode();
        if (TextUtils.isEmpty(request.appkey)) {
            request.appkey = getAppKeyFromMetaData(AppContextHolder.getContext());
        }
        if (resolveSignMode == 1) {
            LoggerFactory.getTraceLogger().info(TAG, "use wireless sign");
            return signWithWireless(request);
        } else if (resolveSignMode == 2) {
            LoggerFactory.getTraceLogger().info(TAG, "use landun sign");
            return signWithLandun(AppContextHolder.getContext(), request);
        } else if (resolveSignMode == 3) {
            LoggerFactory.getTraceLogger().info(TAG, "use client sign");
            return ClientSigner.sign(request);
        } else {
            // Only the error code is set here; success is not set in this branch.
            SignResult signResult = new SignResult();
            signResult.setErrorCode(ERROR_CODE_SIGN_FAILED);
            return signResult;
        }
    }

    @Override
    public byte[] decrypt(byte[] data) {
        try {
            if (AppContextHolder.getContext() != null) {
                int resolveSignMode = resolveSignMode();
                if (1 == resolveSignMode) {
                    return TaobaoSecurityEncryptor.decrypt((ContextWrapper) AppContextHolder.getContext(), data);
                } else if (2 == resolveSignMode) {
                    return ((IStaticCryptoModule) TrustedTerminalManager.getInstance(AppContextHolder.getContext(), getAuthCodeOrDefault()).getModule(IStaticCryptoModule.class)).decryptBase64(16, getAppKeyFromMetaData(AppContextHolder.getContext()), data, getAuthCodeOrDefault());
                } else {
                    throw new IllegalAccessException("decrypt not wireless or landun module encrypt");
                }
            }
            CoroutineErrors.reportError("The context in EnvUtil is null");
            return null;
        } catch (Throwable th) {
            // sneakyThrow lets checked exceptions, such as the IllegalAccessException above,
            // escape without wrapping.
            throw sneakyThrow(th);
        }
    }

    @Override
    public byte[] dynamicDecrypt(byte[] data) {
        return new byte[0];
    }

    @Override
    public byte[] dynamicEncrypt(byte[] data) {
        return new byte[0];
    }

    @Override
    public byte[] encrypt(byte[] data) {
        try {
            if (AppContextHolder.getContext() != null) {
                int resolveSignMode = resolveSignMode();
                if (1 == resolveSignMode) {
                    return TaobaoSecurityEncryptor.encrypt((ContextWrapper) AppContextHolder.getContext(), data);
                } else if (2 == resolveSignMode) {
                    return ((IStaticCryptoModule) TrustedTerminalManager.getInstance(AppContextHolder.getContext(), getAuthCodeOrDefault()).getModule(IStaticCryptoModule.class)).encryptBase64(16, getAppKeyFromMetaData(AppContextHolder.getContext()), data, getAuthCodeOrDefault());
                } else {
                    throw new IllegalAccessException("encrypt not wireless or landun module encrypt");
                }
            }
            CoroutineErrors.reportError("The context in EnvUtil is null");
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Applies the same literal fallback as signWithLandun. It is called twice per mode-2 crypto
     * call, but the metadata is read only once because of the cache.
     */
    public final String getAuthCodeOrDefault() {
        String antGuardAuthCode = getAntGuardAuthCode();
        return TextUtils.isEmpty(antGuardAuthCode) ? "abs_1222" : antGuardAuthCode;
    }

    @Override
    public String getApDid() {
        return "";
    }

    @Override
    public String getAuthCodeForSecurityGuard(SignRequest signRequest) {
        return null;
    }

    @Override
    public SignResult signature(SignRequest signRequest) {
        try {
            return doSignature(signRequest);
        } catch (SecException e) {
            LoggerFactory.getTraceLogger().error(TAG, "[signature] Exception: " + e.toString(), e);
            return SignResult.newErrorResult(String.valueOf(e.getErrorCode()));
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, "[signature] Exception: " + th.toString(), th);
            return SignResult.newEmptySignData();
        }
    }

    @Override
    public SignResult signatureExt(SignRequest signRequest) {
        return null;
    }

    @Override
    public byte[] decrypt(byte[] data, String str) {
        if (AppContextHolder.getContext() != null) {
            return TaobaoSecurityEncryptor.decrypt((ContextWrapper) AppContextHolder.getContext(), data, str);
        }
        CoroutineErrors.reportError("The context in EnvUtil is null");
        return null;
    }

    @Override
    public byte[] encrypt(byte[] data, String str) {
        if (AppContextHolder.getContext() != null) {
            return TaobaoSecurityEncryptor.encrypt((ContextWrapper) AppContextHolder.getContext(), data, str);
        }
        CoroutineErrors.reportError("The context in EnvUtil is null");
        return null;
    }

    @Override
    public String decrypt(String str) {
        try {
            int resolveSignMode = resolveSignMode();
            if (1 == resolveSignMode) {
                return TaobaoSecurityEncryptor.decrypt((ContextWrapper) AppContextHolder.getContext(), str);
            } else if (2 == resolveSignMode) {
                return ((IStaticCryptoModule) TrustedTerminalManager.getInstance(AppContextHolder.getContext(), getAuthCodeOrDefault()).getModule(IStaticCryptoModule.class)).decryptStringBase64(16, getAppKeyFromMetaData(AppContextHolder.getContext()), str, getAuthCodeOrDefault());
            } else {
                throw new IllegalAccessException("decrypt not wireless or landun module encrypt");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public String encrypt(String str) {
        try {
            int resolveSignMode = resolveSignMode();
            if (1 == resolveSignMode) {
                return TaobaoSecurityEncryptor.encrypt((ContextWrapper) AppContextHolder.getContext(), str);
            } else if (2 == resolveSignMode) {
                return ((IStaticCryptoModule) TrustedTerminalManager.getInstance(AppContextHolder.getContext(), getAuthCodeOrDefault()).getModule(IStaticCryptoModule.class)).encryptStringBase64(16, getAppKeyFromMetaData(AppContextHolder.getContext()), str, getAuthCodeOrDefault());
            } else {
                throw new IllegalAccessException("decrypt not wireless or landun module encrypt");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable unchanged, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T does nothing at runtime and the original object is
        // thrown; the cast only satisfies the compiler for checked types.
        throw (T) thrown;
    }
}
