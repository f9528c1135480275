/*
 * Reads the push notification setting stored under setting_notify_state in PushPreferences. A
 * missing or empty value counts as enabled; otherwise the setting is enabled only when the stored
 * text is exactly true.
 */
package com.alipay.pushsdk.push;

import android.content.Context;

import com.alipay.pushsdk.util.PushPreferences;

/**
 * 推送设置信息
 * 
 */
public class PushSettingInfo {

    /**
     * Context保存
     */
    private Context mContext = null;

    public PushSettingInfo(Context context) {
        this.mContext = context;
    }

    /**
     * 获取推送消息通知状态，默认开启
     * <p>
     * 默认开启
     */
    public boolean getNotifyState() {
        PushPreferences prefs = PushPreferences.getInstance(this.mContext);
        String notifyState = prefs.getString("setting_notify_state");
        if (notifyState == null || notifyState.length() <= 0) {
            return true;
        } else {
            // The comparison is case-sensitive, so True or TRUE reads as disabled.
            return "true".equals(notifyState);
        }
    }

}
