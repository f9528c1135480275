/*
 * On a network change, keeps the link alive with a heartbeat if it is connected. Otherwise it
 * stamps a new create-connect time, resets the reconnect wait and starts the reconnection thread
 * straight away. The last-connected time is read only for logging.
 */
package com.alipay.pushsdk.push.policy;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.TimeUtils;
import com.alipay.pushsdk.util.log.LogUtil;

public class SysTriggerNetChange extends Trigger {

    /**
     * 构造.
     *
     * @param manager 推送管理类
     */
    public SysTriggerNetChange(final PushManager manager) {
        super(manager);
    }

    /**
     * 实现需要的策略.
     */
    @Override
    public void onExecute() {
        //判断是否需要进行断线重连接
        long lastConnectedTime = PushCtrlConfiguration.getLastConnectedTime();
        // lostedTime serves logging only; no branch depends on it.
        long lostedTime = System.currentTimeMillis() - lastConnectedTime;

        LogUtil.d(new StringBuilder("netTriggerEvent_onExecute lostedTime=")
                .append(lostedTime).append(", isConnected=")
                .append(mPushManager.isConnected())
                .append(", lastConnectedTime=")
                .append(TimeUtils.timeLong2Date(lastConnectedTime))
                .append(" pushtrack").append(triggerTrackCode).toString());

        if (mPushManager.isConnected()) {
            LogUtil.d("submit heartbeat SysTriggerNetChange pushtrack" + triggerTrackCode);
            mPushManager.submitHeartBeatTask();
        } else {
            LogUtil.d("start reconnect SysTriggerNetChange pushtrack" + triggerTrackCode);
            // Stamping the create-connect time before reconnecting means a later SysTriggerEvent
            // sees a nonzero value and will not take its first-connect branch.
            mPushManager.setCreateConnectTime(System.currentTimeMillis());

            //直接重连接
            mPushManager.resetWaitingTime();
            mPushManager.startReconnectionThread();
        }
    }

}
