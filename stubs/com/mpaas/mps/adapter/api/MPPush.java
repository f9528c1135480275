// Stand-in for the mPaaS push entry point (not served): starting push hands the app's push message
// service its push token (this install's UTDID) and starts the phone maker's push channel, if the phone
// has one; no amnet gateway stands behind it, so no message arrives.
// Bind, unbind and report go to the push backend, which does not exist here (see NetFactory).
package com.mpaas.mps.adapter.api;

import android.app.Application;
import android.content.Context;
import com.alipay.pushsdk.rpc.net.NetFactory;
import com.alipay.pushsdk.rpc.net.ResultBean;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.ExternalPushManager;
import com.alipay.pushsdk.v2.InternalUtil;
import com.ut.device.UTDevice;

public final class MPPush {
    /** The application push was started for: once per process (each application instance). */
    private static Context startedFor;

    private MPPush() {
    }

    public static void setup(Application app) {
        LogUtil.init(app);
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (startedFor == app) return;
        startedFor = app;
        InternalUtil.notifyRegistrationToken(app, UTDevice.getUtdid(app));
        ExternalPushManager.getInstance(app).init();
    }

    public static ResultBean bind(Context context, String userId, String token) {
        return NetFactory.getIns().bind(context, userId, token);
    }

    public static ResultBean unbind(Context context, String userId, String token) {
        return NetFactory.getIns().unbind(context, userId, token);
    }

    public static ResultBean report(Context context, String token, Integer channel, String channelToken) {
        return NetFactory.getIns().report(context, token, channel == null ? 0 : channel, channelToken);
    }
}
