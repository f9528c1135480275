/*
 * Base class for trigger policies that holds the manager, its context, a track code used in log
 * lines and a trigger id string. doExecute calls the subclass's onExecute only when checkState
 * passes. checkState first requires an active network that NetworkHelper reports as available, and
 * then reads the notify setting from PushSettingInfo. triggerTrackCode and the trigger id are not
 * set here; they stay null until assigned through the public field and setTrigger.
 */
package com.alipay.pushsdk.push.policy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.PushSettingInfo;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.NetworkHelper;
import com.alipay.pushsdk.util.log.LogUtil;

public abstract class Trigger {

    public PushManager mPushManager;
    public Context mContext;
    public String triggerTrackCode;
    private String mTrigger;

    public Trigger(final PushManager pushManager) {
        mPushManager = pushManager;
        mContext = pushManager.getContext();
        // Each new trigger refreshes the shared last-connected value in PushCtrlConfiguration from
        // the manager, and subclasses read that value in onExecute.
        PushCtrlConfiguration.setLastConnectedTime((mPushManager.getLastConnectedTime()));
    }

    /**
     * Maps a trigger id to a log label: null or empty gives null, and an unlisted id such as "5"
     * gives "TRIGER UNKNOW:5 ". "17" and "18" share the PROTECT name but keep their own number.
     */
    public static String getTriggerDesc(final String trigger) {
        if (TextUtils.isEmpty(trigger)) {
            return null;
        }

        if ("0".equals(trigger)) {
            return "TRIGER_SERVICE_OPEN 0 ";
        } else if ("1".equals(trigger)) {
            return "TRIGER_SERVICE_SETUSER 1 ";
        } else if ("2".equals(trigger)) {
            return "TRIGER_SERVICE_SETTING 2 ";
        } else if ("3".equals(trigger)) {
            return "TRIGER_SERVICE_DELUSER 3 ";
        } else if ("10".equals(trigger)) {
            return "TRIGER_SERVICE_RESTART 10 ";
        } else if ("11".equals(trigger)) {
            return "TRIGER_SERVICE_BOOT 11 ";
        } else if ("12".equals(trigger)) {
            return "TRIGER_SERVICE_POWER 12 ";
        } else if ("13".equals(trigger)) {
            return "TRIGER_SERVICE_PRESENT 13 ";
        } else if ("14".equals(trigger)) {
            return "TRIGER_SERVICE_NETSTATE 14 ";
        } else if ("15".equals(trigger)) {
            return "TRIGER_SERVICE_SCREEN 15 ";
        } else if ("16".equals(trigger)) {
            return "TRIGER_SERVICE_SELFCHECK 16 ";
        } else if ("17".equals(trigger)) {
            return "TRIGER_SERVICE_PROTECT 17 ";
        } else if ("18".equals(trigger)) {
            return "TRIGER_SERVICE_PROTECT 18 ";
        } else {
            return "TRIGER UNKNOW:" + trigger + " ";
        }
    }

    /**
     * 网络状态检查.
     */
    public boolean checkNetworkState() {
        //检测网络情况
        ConnectivityManager cm =
            (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the method returns false without consulting NetworkHelper.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (null != netInfo) {

            boolean net = NetworkHelper.isNetworkAvailable(mContext);

            LogUtil.d("Network_Type=" + netInfo.getTypeName() + ", Network_State = "
                + netInfo.getState() + ", net=" + net + ", isconnected=" + netInfo.isConnected());

            // The result is NetworkHelper's answer; netInfo.isConnected() is only logged.
            return net;
        }

        return false;
    }

    /**
     * 关闭状态检查.
     */
    public boolean checkSettingState() {
        PushSettingInfo settingInfo = new PushSettingInfo(mContext);
        return settingInfo.getNotifyState();
    }

    /**
     * 全部状态检查.
     */
    public boolean checkState() {
        //检测网络和设置情况
        boolean networkState = checkNetworkState();
        // settingState starts as true so the log has a value when the network check fails; the
        // setting is not read in that case.
        boolean settingState = true;//默认是开启的
        // checkState ends up true only when both the network check and the setting check pass.
        boolean checkState = false;

        if (networkState) {
            settingState = checkSettingState();
            checkState = settingState;
        }
        LogUtil.d("networkState:" + networkState + " settingState:" + settingState
            + " checkState is " + checkState);

        return checkState;
    }

    /**
     * 处理
     */
    public void doExecute() {
        // When the checks fail, onExecute is skipped entirely, so no connect, heartbeat or
        // reconnect happens for this trigger.
        if (checkState()) {
            onExecute();
            LogUtil.d("pushtrack:" + triggerTrackCode + " done");
        } else {
            LogUtil.d("no net or push setting close wont execute pushtrack:" + triggerTrackCode
                + " done");
        }
    }

    /**
     * 子类处理的接口.
     */
    public abstract void onExecute();

    /**
     * 获取触发方式.
     */
    public String getTrigger() {
        return mTrigger;
    }

    /**
     * 设置触发方式.
     */
    public void setTrigger(final String triggerId) {
        this.mTrigger = triggerId;
    }
}
