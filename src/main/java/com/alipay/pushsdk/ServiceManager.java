/*
 * Builds requests for the push background service and delivers them as Intents to
 * AppInfoRecvIntentService through OreoServiceUnlimited. The public entry points fill an
 * AliPushAppInfo with a trigger code and funnel into startService(AliPushAppInfo, RegisterInfo).
 * That method stamps the manifest app id and packs the parcelables into the Intent extras. A
 * separate debug path sends a NotifierInfo under its own action and does nothing unless
 * LogUtil.DEBUG_ENABLE is set. Exceptions while building or starting the service are logged and
 * swallowed, so callers get no failure signal.
 */
package com.alipay.pushsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.push.AppInfoRecvIntentService;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

import java.lang.ref.WeakReference;

/**
 *  Push服务管理类
 */
public final class ServiceManager {

    private static final String LOGTAG = LogUtil.makeLogTag(ServiceManager.class);

    /**
     * Only the application context is kept, so holding this manager does not retain an Activity.
     */
    private Context mContext;

    /**
     * A weak reference lets the Activity be collected, after which getActivity returns null.
     */
    private WeakReference<Activity> mRefActivity;

    /**
     * Any Context is accepted; only an Activity is additionally remembered, and only weakly.
     */
    public ServiceManager(Context context) {
        this.mContext = context.getApplicationContext();
        if (context instanceof Activity) {
            this.mRefActivity = new WeakReference<Activity>((Activity) context);
        }
    }

    /**
     * Reads the ALIPUSH_APPID meta-data entry, which may be null or empty when the manifest lacks
     * it.
     */
    private String getAppId(Context ctx) {
        return PushUtil.getMetaData(ctx, "ALIPUSH_APPID");
    }

    public Activity getActivity() {
        if (mRefActivity != null) {
            return mRefActivity.get();
        }
        return null;
    }

    /**
     * The app id is not set here; startService fills it from meta-data. A null registerInfo simply
     * omits the register_info extra.
     */
    public void registerApp(String appKey, RegisterInfo registerInfo) {
        AliPushAppInfo appInfo = new AliPushAppInfo();
        appInfo.setAppkey(appKey);
        appInfo.setTrigger("0");
        startService(appInfo, registerInfo);
    }

    public void registerApp(String appKey) {
        registerApp(appKey, null);
    }

    /**
     * Unlike registerApp, this starts nothing and returns silently when no app id is configured.
     */
    public void registerAppWithLogger(String LoggerCls) {
        String appId = getAppId(mContext);
        if (appId != null && appId.length() > 0) {
            AliPushAppInfo appInfo = new AliPushAppInfo();
            appInfo.setAppId(appId);
            appInfo.setLoggerCls(LoggerCls);
            appInfo.setTrigger("0");
            LogUtil.d(LOGTAG, "registerAppWithLogger appId=" + appId);
            startService(appInfo);
        }
    }

    public void setPushState(String state) {
        AliPushAppInfo appInfo = new AliPushAppInfo();
        appInfo.setState(state);
        appInfo.setTrigger("2");
        LogUtil.d(LOGTAG, "setPushState state=" + state);
        startService(appInfo);
    }

    public void showDefaultMsg() {
        // The message key is the current millisecond time, so keys differ between calls made at
        // least a millisecond apart.
        String msgKey = String.valueOf(System.currentTimeMillis());//默认msgkey
        showDefaultMsg(msgKey, "");
    }

    /**
     * Checks the debug flag and returns early, before any NotifierInfo is built;
     * startService(NotifierInfo) checks the same flag again.
     */
    public void showDefaultMsg(String msgKey, String msgData) {
        if (!LogUtil.DEBUG_ENABLE) {
            LogUtil.e("showDefaultMsg method use on debug mode only");
            return;
        }
        NotifierInfo nf = new NotifierInfo();
        nf.setMsgKey(msgKey);
        nf.setMsgData(msgData);
        startService(nf);
    }

    public void startService(AliPushAppInfo appInfo, RegisterInfo registerInfo) {
        try {
            // A non-empty meta-data app id overwrites whatever the caller set on appInfo. An empty
            // or missing one leaves appInfo's app id untouched.
            String appId = getAppId(mContext);
            if (!TextUtils.isEmpty(appId)) {
                appInfo.setAppId(appId);
            }
            Intent sIntent = new Intent(mContext,
                    AppInfoRecvIntentService.class);
            sIntent.setAction("com.mpaas.push.action.UPDATE_APP_INFO");
            Bundle b = new Bundle();
            b.putParcelable("appinfo_parcelable", appInfo);
            if (registerInfo != null) {
                LogUtil.d(LOGTAG,
                        "startService register info not null, allow hms unsafe "
                                + registerInfo.isAllowHmsUnsafeRegister());
                b.putParcelable("register_info", registerInfo);
            } else {
                LogUtil.d(LOGTAG, "startService register info null");
            }
            sIntent.putExtras(b);
            OreoServiceUnlimited.startService(mContext, sIntent);
        } catch (Exception e) {
            LogUtil.e("startService err:", e);
        }
    }

    /**
     * The trigger string is passed through unchecked; appInfo carries only the trigger and the app
     * id added later.
     */
    public void startService(String trigger) {
        AliPushAppInfo appInfo = new AliPushAppInfo();
        appInfo.setTrigger(trigger);
        LogUtil.d(LOGTAG, "startService trigger=" + trigger);
        startService(appInfo);
    }

    public void startService(AliPushAppInfo appInfo) {
        startService(appInfo, null);
    }

    public void startService(NotifierInfo nf) {
        try {
            if (!LogUtil.DEBUG_ENABLE) {
                LogUtil.e("this method use on debug mode only");
                return;
            }
            Intent sIntent = new Intent(mContext,
                    AppInfoRecvIntentService.class);
            sIntent.setAction("com.mpaas.alipay.debug");
            Bundle b = new Bundle();
            b.putParcelable("com.mpaas.alipay.debug", nf);
            sIntent.putExtras(b);
            OreoServiceUnlimited.startService(mContext, sIntent);
        } catch (Exception e) {
            LogUtil.e("startService err:", e);
        }
    }

}
