/*
 * Picks a connection action for a system event trigger: a first connect when no connect attempt
 * has been stamped, a heartbeat when already connected, and otherwise a reconnect whose urgency
 * depends on the trigger id. It reads the create-connect time from the manager and the
 * last-connected time from PushCtrlConfiguration, which the Trigger constructor has just copied
 * from the manager. It runs through Trigger.doExecute, so only after the network and
 * notify-setting checks pass.
 */
package com.alipay.pushsdk.push.policy;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.ReconnectionTask;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.TimeUtils;
import com.alipay.pushsdk.util.log.LogUtil;

public class SysTriggerEvent extends Trigger {

    public SysTriggerEvent(final PushManager manager) {
        super(manager);
    }

    /**
     * 实现需要的策略
     */
    @Override
    public void onExecute() {
        //判断是否需要进行断线重连接
        long lastReconnectionTime = mPushManager.getCreateConnectTime();
        long lastConnectedTime = PushCtrlConfiguration.getLastConnectedTime();

        // lostedTime is only logged; when lastConnectedTime is 0 it equals the current epoch
        // millis.
        long lostedTime = System.currentTimeMillis() - lastConnectedTime;

        LogUtil.d("sysTriggerEvent_onExecute isConnected=" + mPushManager.isConnected()
                + ", lostedTime=" + lostedTime
                + ", lastConnectedTime=" + TimeUtils.timeLong2Date(lastConnectedTime)
                + ", lastCreateConnectTime=" + TimeUtils.timeLong2Date(lastReconnectionTime));


        // A zero create-connect time means no connect attempt has been stamped yet, because
        // ConnectTask stamps it when it starts connecting, so a plain connect is started rather
        // than a reconnect.
        if (0 == lastReconnectionTime) {
            LogUtil.d("start connect SysTriggerEvent pushtrack:" + triggerTrackCode);
            mPushManager.connect();
        } else if (mPushManager.isConnected()) {
            LogUtil.d("submit heartbeat SysTriggerEvent pushtrack:" + triggerTrackCode);
            mPushManager.submitHeartBeatTask();
        } else {
            // Trigger "17" clears both copies of the last-connected time and resets the reconnect
            // wait before starting the reconnection thread at once.
            if ("17".equals(getTrigger())) {
                LogUtil.d("start reconnect SysTriggerEvent pushtrack:" + triggerTrackCode);
                mPushManager.setLastConnectedTime(0L);
                PushCtrlConfiguration.setLastConnectedTime(0L);
                //直接重连接
                ReconnectionTask.resetWaitingTime();
                mPushManager.startReconnectionThread();
            } else {
                LogUtil.d("no connect SysTriggerEvent pushtrack:" + triggerTrackCode);
                //主动触发的需要启动重连
                if (ReconnectionTask.getWaitingCtrl() < 0) {
                    LogUtil.d("start reconnect SysTriggerEvent pushtrack:" + triggerTrackCode);
                    mPushManager.startReconnectionThread();
                }
            }
        }
    }

}
