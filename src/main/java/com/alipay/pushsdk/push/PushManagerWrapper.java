/*
 * Adapts the service lifecycle callbacks of IPushManagerProxy onto one PushManager built per
 * wrapper. onCreate registers the client action receiver. onStart turns the incoming Intent into a
 * trigger code and runs the matching Trigger. onStop reverses that setup: it stops the checker's
 * alarm timer and the receiver, then disconnects and releases the manager.
 */
package com.alipay.pushsdk.push;

import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.AliPushAppInfo;
import com.alipay.pushsdk.push.policy.Trigger;
import com.alipay.pushsdk.push.policy.TriggerFactory;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.IPushManagerProxy;

/**
 * 功能封装类<br>
 * 
 */
public class PushManagerWrapper implements IPushManagerProxy {

    /**
     * Built once in the constructor and shared by every lifecycle callback and by each Trigger
     * that onStart creates.
     */
    private final PushManager mPushManager;

    public PushManagerWrapper(Context context) {
        this.mPushManager = new PushManager(context);
    }


    /**
     * 实现IPushManagerProxy接口
     */
    @Override
    public void onCreate() {
        // 注册pushsdk的回调receiver
        this.mPushManager.registerClientActionReceiver();
    }

    /**
     * 实现IPushManagerProxy接口
     */
    @Override
    public void onStart(Intent intent) {
        // An empty code means no work. It stays empty when the Intent carries no appinfo
        // parcelable, and the check below then skips the trigger lookup.
        String trigerEvent = "";
        AliPushAppInfo appInfo = null;
        String pushtrack = "";

        if (intent != null) {
            appInfo = intent.getParcelableExtra("appinfo_parcelable");
            if (appInfo != null) {
                trigerEvent = appInfo.getTrigger();
                pushtrack = appInfo.getTriggerTrackCode();
            } else {
                LogUtil.d("onStartCommand() pushAppInfo is null.");
            }
        } else {
            // 无Intent时按心跳触发
            trigerEvent = "10";
        }

        // getTrigger from appInfo may also return null. Both null and empty codes skip execution.
        if (trigerEvent != null && trigerEvent.length() > 0) {
            LogUtil.d("onStartCommand trigerEvent=" + trigerEvent + " pushtrack:" + pushtrack);
            // Exceptions from trigger lookup or execution are logged here, so onStart never lets
            // them propagate.
            try {
                Trigger trigger = TriggerFactory.getTrigger(this.mPushManager, trigerEvent, pushtrack);
                if (trigger != null) {
                    trigger.doExecute();
                } else {
                    LogUtil.d("onStartCommand  triggr is null pushtrack:" + pushtrack + " done");
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }

        }


    }

    /**
     * 实现IPushManagerProxy接口
     */
    @Override
    public void onStop() {
        // Scheduled checks and the receiver are shut off first, then the connection is closed, and
        // release comes last.
        this.mPushManager.getPushChecker().stopAlarmTimer();
        this.mPushManager.unregisterClientActionReceiver();

        this.mPushManager.disconnect();
        this.mPushManager.release();
    }

}
