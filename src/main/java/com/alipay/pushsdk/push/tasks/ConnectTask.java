/*
 * Opens the push connection on a worker thread unless one is already up. Before connecting, it
 * acquires the manager's wake lock and stamps the create-connect time. It then loads the push
 * config, checks the connect type, and builds a ConnectionConfiguration from the manager's host,
 * port and proxy. TLS is required only when the mps_use_tls meta-data is exactly "YES", and SASL
 * and compression are turned off. On the already-connected path it only releases the wake lock.
 */
package com.alipay.pushsdk.push.tasks;

import com.alipay.pushsdk.push.PushManager;
import com.alipay.pushsdk.push.connection.ConnectionConfiguration;
import com.alipay.pushsdk.push.connection.proxy.ProxyInfo;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 异步线程处理连接.
 *
 */
public class ConnectTask implements Runnable {
    private static final String TAG = LogUtil.makeLogTag("ConnectTask");

    private static final String TLS_META_KEY = "mps_use_tls";
    private final PushManager pushManager;

    /**
     * 构造.
     *
     * @param manager 推送管理类
     */
    public ConnectTask(final PushManager manager) {
        this.pushManager = manager;
    }

    /**
     * Executes the task.
     */
    @Override
    public void run() {
        LogUtil.d(TAG, "===== ConnectTask.run()=====");
        try {
            if (!pushManager.isConnected()) {
                pushManager.acquireWakeLock();
                // This stamp marks that a connect attempt has begun; SysTriggerEvent treats a zero
                // value as never attempted.
                pushManager.setCreateConnectTime(System.currentTimeMillis());
                // Config is loaded and the connect type checked before the proxy, host and port
                // are read from the manager.
                pushManager.loadPushConfig();
                pushManager.checkConnectType();
                // 代理设置
                ProxyInfo util = pushManager.createProxy();
                ConnectionConfiguration configuration = new ConnectionConfiguration(
                    pushManager.getPushHost(), pushManager.getPushPort(), util);
                //根据meta-data决定是否启用TLS
                String tlsMetaData = PushUtil.getMetaData(pushManager.getContext(), TLS_META_KEY);
                // Setting disabled first means any meta-data value other than exactly "YES",
                // including null, leaves TLS off.
                configuration.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
                if ("YES".equals(tlsMetaData)) {
                    configuration.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
                }
                configuration.setSASLAuthenticationEnabled(false);
                configuration.setCompressionEnabled(false);

                pushManager.connect(configuration);
            } else {
                LogUtil.d(TAG, "ConnectTask.run: pushManager.isConnected now!");
                pushManager.releaseWakeLock();
            }
        } catch (Exception e) {
            // Any exception from building or opening the connection is logged and not rethrown.
            LogUtil.e(e);
        }
    }
}
