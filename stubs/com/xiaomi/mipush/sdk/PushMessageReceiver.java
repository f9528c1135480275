// Stand-in for the Xiaomi push SDK (not served): receives Xiaomi push broadcasts and hands them to the
// callbacks: extra "key_message" (a MiPushMessage) with "message_type" "pass_through", "arrived" or
// "clicked", or extra "key_command" (a MiPushCommandMessage).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra("key_command");
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage cmd = (MiPushCommandMessage) command;
            if ("register".equals(cmd.getCommand())) onReceiveRegisterResult(context, cmd);
            onCommandResult(context, cmd);
            return;
        }
        Object message = intent.getSerializableExtra("key_message");
        if (!(message instanceof MiPushMessage)) return;
        MiPushMessage msg = (MiPushMessage) message;
        String type = intent.getStringExtra("message_type");
        if ("clicked".equals(type)) onNotificationMessageClicked(context, msg);
        else if ("arrived".equals(type)) onNotificationMessageArrived(context, msg);
        else onReceivePassThroughMessage(context, msg);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
