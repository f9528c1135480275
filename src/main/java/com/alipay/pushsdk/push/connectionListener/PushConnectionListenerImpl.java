/*
 * Handles push-connection events for a PushManager; only an error close does any work, and the
 * other callbacks just log. On an error close it disconnects a still-connected connection and
 * clears registration, then records the time of the loss. When the front policy or the
 * always-control flag is on, it also stamps a new connect time, resets the shared last-connected
 * time to 0 and starts the reconnection thread.
 */
package com.alipay.pushsdk.push.connectionListener;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.PushCtrlConfiguration;
import com.alipay.pushsdk.push.connection.PushException;
import com.alipay.pushsdk.util.log.LogUtil;

public class PushConnectionListenerImpl implements ConnectionListener {

    private static final String LOGTAG = LogUtil.makeLogTag(PushConnectionListenerImpl.class);

    private final PushManager pushManager;

    public PushConnectionListenerImpl(PushManager pushManager) {
        this.pushManager = pushManager;
    }

    public void connectionClosed() {
        LogUtil.d(LOGTAG, "connectionClosed()...");
    }

    public void connectionClosedOnError(PushException e) {
        LogUtil.d(LOGTAG, "=== connectionClosedOnError()===");

        // Registration is cleared only when a live connection is found, so a connection that is
        // already down or null leaves the registered flag as it was.
        if (pushManager.getConnection() != null && pushManager.getConnection().isConnected()) {
            pushManager.setRegistered(false);
            pushManager.getConnection().disconnect();
        }

        // One timestamp is shared by the loss time and the new connect time, so both record the
        // same instant.
        long currentTime = System.currentTimeMillis();
        pushManager.setLastLostedTime(currentTime);

        if (pushManager.isFrontPolicy() || PushCtrlConfiguration.getAlwaysCtrlFlag()) {
            LogUtil.d(LOGTAG, "connectionClosedOnError() isFrontPolicy and then to startReconnectionThread...");
            pushManager.setCreateConnectTime(currentTime);
            PushCtrlConfiguration.setLastConnectedTime(0L);
            pushManager.startReconnectionThread();
        }
    }

    public void reconnectingIn(int seconds) {
        LogUtil.d(LOGTAG, "reconnectingIn()...");
    }

    public void reconnectionFailed(Exception e) {
        LogUtil.d(LOGTAG, "=== reconnectionFailed()===");
    }

    public void reconnectionSuccessful() {
        LogUtil.d(LOGTAG, "=== reconnectionSuccessful()===");
    }

}
