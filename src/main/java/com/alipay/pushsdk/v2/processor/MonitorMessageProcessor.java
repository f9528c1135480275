/*
 * Takes monitor messages out of the processor chain and hands their content to a service inside
 * the host app. Every other message goes on to the next processor unchanged.
 */
package com.alipay.pushsdk.v2.processor;

import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.Message;

public class MonitorMessageProcessor extends AbsMessageProcessor {
    private static final String TAG = "mpush.MonitorProcessor";
    private final Context mContext;

    public MonitorMessageProcessor(Context context) {
        mContext = context;
    }

    private boolean isMonitorMessage(Message message) {
        return message.isMonitorMessage();
    }

    private void startMonitorService(Context context, String content) {
        String monitorReceiptAction;
        String pkg = context.getPackageName();
        // The action is the package name plus a fixed suffix; for example, package
        // "com.example.app" gives "com.example.app.push.action.MONITOR_RECEIVED".
        Intent intent = new Intent(monitorReceiptAction = pkg + ".push.action.MONITOR_RECEIVED");
        intent.setPackage(pkg);
        // setClassName names an explicit component in the same package, so the action string does
        // not pick the target.
        intent.setClassName(pkg, "com.alipay.mobile.logmonitor.ClientMonitorService");
        LogUtil.d(TAG, "startMonitorService() getAction:" + monitorReceiptAction);
        // The message content travels under the "push_msg_data" extra.
        intent.putExtra("push_msg_data", content);
        OreoServiceUnlimited.startService(context, intent);
    }

    @Override
    public void process(Message message) {
        // Monitor messages end the chain here; callNext is reached only for other messages.
        if (isMonitorMessage(message)) {
            LogUtil.d(TAG, "It's a monitor message, terminate the processor chain.");
            startMonitorService(mContext, message.getContent());
        } else {
            callNext(message);
        }
    }
}
