// Stand-in for the mPaaS push SDK (not served): the app's push ids: app id and key from the manifest
// meta-data, the token the push server gave, kept in the push settings.
package com.alipay.pushsdk.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.alipay.pushsdk.util.PushPreferences;

public class PushAppInfo {
    private final Context context;

    public PushAppInfo(Context context) {
        this.context = context;
    }

    public String getAppId() {
        return metaData("ALIPUSH_APPID");
    }

    public String getAppKey() {
        return metaData("ALIPUSH_APPKEY");
    }

    public String getAppToken() {
        return PushPreferences.getInstance(context).getString("APP_TOKEN");
    }

    public void setAppToken(String token) {
        PushPreferences.getInstance(context).putString("APP_TOKEN", token);
    }

    private String metaData(String name) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
