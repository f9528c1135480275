/*
 * Drives a captcha SDK that is found only at runtime through reflection. The constructor fetches
 * the SDK instance from its static getCaptcha. show checks the activity, the network and a
 * required config map, builds optional parameters from TTOption, and calls the SDK's verify with a
 * dynamic proxy that implements the SDK callback interface around a TTCaptchaCallback wrapping
 * this object. Results come back through success and failed, which forward to the TTListener;
 * every failure path reports a TTCaptchaError code through failed instead of throwing. The loaded
 * Class objects are cached in static fields shared by all instances.
 */
package com.aliyun.TigerTally.captcha.api;

import android.app.Activity;
import android.content.Context;

import com.aliyun.TigerTally.captcha.core.TTCaptchaCallback;
import com.aliyun.TigerTally.captcha.core.TTCaptchaError;
import com.aliyun.TigerTally.captcha.core.TTInListener;
import com.aliyun.TigerTally.t.CaptchaConfig;
import com.aliyun.TigerTally.t.CaptchaUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import unnamed.CallbackInvocationHandler;

/**
 * 验证码工具类
 */
public class TTCaptcha implements TTInListener {
    /**
     * Null until loaded; it stays null if the SDK class is absent, in which case each later call
     * tries the lookup again.
     */
    private static Class<?> clsCaptcha = null;
    private static Class<?> clsVerificationCallback = null;

    /**
     * Held weakly so the captcha does not keep the activity alive; show reports a failure once the
     * activity has been collected.
     */
    private final WeakReference<Activity> activityRef;
    private final Object captcha;
    private final TTListener listener;
    private final TTOption option;

    /**
     * 构造参数
     */
    public TTCaptcha(Activity activity, TTOption opt, TTListener listener) {
        this.activityRef = new WeakReference<Activity>(activity);
        // Must be set before getCaptchaInstanceByReflect runs, because a load failure there is
        // reported through failed, which reads listener.
        this.listener = listener;
        this.option = (opt != null ? opt : new TTOption());
        this.captcha = getCaptchaInstanceByReflect();
    }

    /**
     * 处理回调结果
     */
    public static Object dispatchCallback(final TTCaptchaCallback callback, Object proxy, Method method, Object[] args) {
        // Matches by method name only, and args[0] is assumed to be the String token or error; any
        // other method does nothing and returns null.
        if (method.getName().equals("onSuccess")) {
            String token = (String) args[0];
            callback.onSuccess(token);
        } else if (method.getName().equals("onFailure")) {
            String error = (String) args[0];
            callback.onFailure(error);
        }
        return null;
    }

    /**
     * 构建参数
     */
    private Map<String, Object> buildParams(TTCaptcha.TTOption opt) {
        Map<String, Object> param = new HashMap();
        // A null option yields an empty map.
        if (opt != null) {
            param.put("cancelable", opt.cancelable);
            String language = opt.language != null ? opt.language : "cn";
            param.put("language", language);
            String customUri = opt.customUri != null ? opt.customUri : "";
            param.put("customUri", customUri);
            Map extraProps;
            if (opt.extraProps != null) {
                // Copied so the caller's map is not changed when region is filled in.
                extraProps = new HashMap(opt.extraProps);
            } else {
                extraProps = new HashMap();
            }
            String region = (String) extraProps.get("region");
            // A missing or empty region is filled from CaptchaConfig.
            if (region == null || region.isEmpty()) {
                extraProps.put("region", CaptchaConfig.genericNt14());
            }
            // Extra properties go in last, so they override the keys set above. For example,
            // extraProps {"language": "en"} with a null language first sets "cn" and then replaces
            // it with "en".
            param.putAll(extraProps);
        }
        return param;
    }

    /**
     * 创建验证回调
     */
    private Object createVerificationCallback(TTInListener tt) {
        // Returns null when the callback interface is missing or the proxy cannot be created.
        Class cls = loadVerificationCallbackClass();
        if (cls == null) {
            return null;
        } else {
            TTCaptchaCallback callback = new TTCaptchaCallback(tt);
            CallbackInvocationHandler handler = new CallbackInvocationHandler(callback);
            try {
                // The interface must be visible from TTCaptchaCallback's class loader; otherwise
                // newProxyInstance throws and null is returned.
                return Proxy.newProxyInstance(TTCaptchaCallback.class.getClassLoader(), new Class[]{cls}, handler);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * 关闭验证码
     */
    private void dismissByReflect() {
        Class<?> cls = loadCaptchaClass();
        // A missing SDK class or instance reports a load error, while a failing reflective call
        // reports a dismiss error.
        if (cls != null && captcha != null) {
            try {
                Method method = cls.getDeclaredMethod("dismissDialog");
                method.invoke(captcha);
            } catch (Exception e) {
                failed(TTCaptchaError.TTERROR_CPTDISMISS);
            }
        } else {
            failed(TTCaptchaError.TTERROR_CPTLOAD);
        }

    }

    /**
     * 关闭验证码，对外暴露
     */
    public void dismiss() {
        try {
            dismissByReflect();
        } catch (Exception e) {
            failed(TTCaptchaError.TTERROR_CPTDISMISS);
        }
    }

    private Activity getActivity() {
        return activityRef.get();
    }

    /**
     * 获取验证码实例
     */
    private Object getCaptchaInstanceByReflect() {
        try {
            Class<?> cls = loadCaptchaClass();
            if (cls == null) {
                failed(TTCaptchaError.TTERROR_CPTLOAD);
                return null;
            }
            // clsCaptcha is non-null here because loadCaptchaClass just set it; invoke receives
            // null because getCaptcha is static.
            Method method = clsCaptcha.getDeclaredMethod("getCaptcha");
            //方法无参数
            return method.invoke(null);
        } catch (Exception e) {
            failed(TTCaptchaError.TTERROR_CPTLOAD);
            return null;
        }
    }

    /**
     * 获取跟踪 id
     */
    public String getTraceId() {
        return CaptchaConfig.genericNt7();
    }

    /**
     * 加载验证码类
     */
    private static Class<?> loadCaptchaClass() {
        if (clsCaptcha == null) {
            try {
                String className = "com.aliyun.captcha.Captcha";
                clsCaptcha = Class.forName(className);
            } catch (ClassNotFoundException e) {
            }
        }
        return clsCaptcha;
    }

    /**
     * 加载验证码回调类
     */
    private static Class<?> loadVerificationCallbackClass() {
        if (clsVerificationCallback == null) {
            // Checked again under the class lock so that only one thread performs the lookup.
            synchronized (TTCaptcha.class) {
                if (clsVerificationCallback == null) {
                    try {
                        String className = "com.aliyun.captcha.Captcha$VerificationCallback";
                        clsVerificationCallback = Class.forName(className);
                    } catch (ClassNotFoundException e) {
                    }
                }
            }
        }
        return clsVerificationCallback;
    }

    /**
     * 验证码核心逻辑
     */
    private void verifyByReflect(Context context, Map<String, String> required, Map<String, Object> optional) {
        Class<?> clsCaptcha = loadCaptchaClass();
        Class<?> clsCallback = loadVerificationCallbackClass();
        if (clsCaptcha == null || clsCallback == null || captcha == null) {
            failed(TTCaptchaError.TTERROR_CPTLOAD);
            return;
        }
        try {
            // The lookup needs the exact verify(Context, Map, Map, callback) signature; a mismatch
            // throws and is reported as a call error.
            Method method = clsCaptcha.getDeclaredMethod("verify", android.content.Context.class, Map.class, Map.class, clsCallback);
            Object callback = createVerificationCallback(this);
            method.invoke(captcha, context, required, optional, callback);
        } catch (Exception e) {
            failed(TTCaptchaError.TTERROR_CPTCALL);
        }
    }

    public void show() {
        Activity activity = getActivity();
        if (activity == null) {
            failed(TTCaptchaError.TTERROR_CPTCALL);
            return;
        }

        if (!CaptchaUtils.isNetworkAvailable(activity)) {
            failed(TTCaptchaError.TTERROR_NETWORK);
            return;
        }

        try {
            Map<String, String> required = CaptchaConfig.genericNt13();
            // The required map must contain traceId, SceneId, userId and userUserId; otherwise a
            // data error is reported and the SDK is not called.
            if (required.isEmpty() || !required.containsKey("traceId") || !required.containsKey("SceneId") || !required.containsKey("userId") || !required.containsKey("userUserId")) {
                failed(TTCaptchaError.TTERROR_CPTDATA);
                return;
            }
            Map<String, Object> optional = buildParams(option);
            verifyByReflect(activity, required, optional);
        } catch (Exception e) {
            failed(TTCaptchaError.TTERROR_CPTCALL);
        }
    }

    /**
     * 错误回调
     */
    @Override
    public void failed(String error) {
        // With no listener set, results are dropped.
        if (listener != null) {
            listener.failed(this, error);
        }
    }

    /**
     * 验签成功回调
     */
    @Override
    public void success(String data) {
        // The result must pass CaptchaUtils.isValidResult before it is stored through
        // CaptchaConfig and delivered; an invalid result becomes a data error.
        if (!CaptchaUtils.isValidResult(data)) {
            failed(TTCaptchaError.TTERROR_CPTDATA);
            return;
        }

        CaptchaConfig.genericNt6(data);
        if (listener != null) {
            listener.success(this, data);
        }
    }

    public interface TTListener {
        void failed(TTCaptcha captcha, String error);

        void success(TTCaptcha captcha, String data);
    }

    public static class TTOption {
        public boolean cancelable = false;
        public Map<String, String> extraProps;
        public String traceId;
        public String language;
        public String customUri;

        public TTOption() {
            // extraProps starts as an empty map, and null fields are replaced by defaults in
            // buildParams.
            this.extraProps = new HashMap();
        }
    }
}
