// Stand-in for the mPaaS push SDK (not served): the service apps extend to receive push messages,
// tokens and clicks. The SDK starts it with its token (action <package>.push.action.REGISTRATION_ID,
// extra push_adtoken) and it hands the token on to onTokenReceive; nothing here starts a connection.
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.ResultBean;

public abstract class MPPushMsgServiceAdapter extends Service {

    /** A message arrived; true when the app handled it. */
    public boolean onMessageReceive(MPPushMsg msg) {
        return false;
    }

    /** The push service gave this device its token. */
    public void onTokenReceive(String token) {
    }

    /** A vendor channel (Huawei, Xiaomi, ...) gave this device its token. */
    public void onChannelTokenReceive(String channelToken, PushOsType pushOsType) {
    }

    /** The result of reporting the channel token to the push server. */
    public void onChannelTokenReport(ResultBean resultBean) {
    }

    /** A notification shown by a vendor channel was tapped; true when the app handled it. */
    public boolean onChannelMessageClick(MPPushMsg msg) {
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = intent == null ? null : intent.getStringExtra("push_adtoken");
        if ((getPackageName() + ".push.action.REGISTRATION_ID").equals(intent == null ? null : intent.getAction())
                && token != null && !token.isEmpty()) {
            onTokenReceive(token);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
