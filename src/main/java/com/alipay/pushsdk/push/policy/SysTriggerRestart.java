/*
 * On a service restart, connects directly when the manager is on the front policy or the
 * always-control flag is set, and otherwise hands off to the reconnection thread.
 */
package com.alipay.pushsdk.push.policy;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.util.log.LogUtil;

public class SysTriggerRestart extends Trigger {

    /**
     * 构造
     */
    public SysTriggerRestart(final PushManager manager) {
        super(manager);
    }

    @Override
    public void onExecute() {
        boolean isFrontPolicy = mPushManager.isFrontPolicy();
        //启动重连只有收到为false得时候才会不重连
        if (isFrontPolicy || PushCtrlConfiguration.getAlwaysCtrlFlag()) {
            // Either flag forces an immediate connect; only when both are false does the restart
            // go through the reconnection thread.
            mPushManager.connect();
            LogUtil.d("usertrigger onExecute push connect pushtrack:" + triggerTrackCode);
        } else {
            mPushManager.startReconnectionThread();
            LogUtil.d("usertrigger onExecute push reconnect pushtrack:" + triggerTrackCode);
        }
    }

}
