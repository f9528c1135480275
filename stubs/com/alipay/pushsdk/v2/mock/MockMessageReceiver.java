// Stand-in for the mPaaS push SDK (not served): in debuggable builds, a "mpaas.push.mock" broadcast whose
// "data" extra holds a message's JSON is handled as if the message had been pushed.
package com.alipay.pushsdk.v2.mock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.Message;
import com.alipay.pushsdk.v2.data.IncomingMessageDispatcher;
import java.nio.charset.StandardCharsets;

public class MockMessageReceiver extends BroadcastReceiver {
    private final IncomingMessageDispatcher dispatcher;

    public MockMessageReceiver(IncomingMessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("data");
        if (data == null) return;
        try {
            dispatcher.dispatch(Message.createFromJSON(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            LogUtil.e("mPush.Mock", "bad mock message", e);
        }
    }
}
