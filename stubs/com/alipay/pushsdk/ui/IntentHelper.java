// Stand-in for the mPaaS push SDK (not served): the intents behind a shown push notification. A tap
// and a dismissal each open UserActionActivity with the message, which reports it (and on a tap
// opens the message's link).
package com.alipay.pushsdk.ui;

import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.data.MPPushMsg;

final class IntentHelper {
    private IntentHelper() {
    }

    static Intent createUserClickIntent(Context context, MPPushMsg message) {
        return userAction(context, "mpaas.push.action.MESSAGE_CLICKED", message);
    }

    static Intent createUserIgnoreIntent(Context context, MPPushMsg message) {
        return userAction(context, "mpaas.push.action.MESSAGE_IGNORED", message);
    }

    private static Intent userAction(Context context, String action, MPPushMsg message) {
        return new Intent(context, UserActionActivity.class).setAction(action).putExtra("mp_push_msg", message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
