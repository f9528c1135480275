/*
 * Receives vivo push callbacks. A tapped notification whose skip target is MPaaSNcActivity and
 * that carries a "customize" parameter is forwarded to that activity, while other taps and the
 * registration id are only logged.
 */
package com.alipay.pushsdk.thirdparty.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.thirdparty.MPaaSNcActivity;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.Map;

import unnamed.BasePushMessageReceiver;
import unnamed.NotificationMessage;

/**
 * vivo推送消息接收器
 * 
 */
public class PushMessageReceiver extends BasePushMessageReceiver {

    private static final String TAG = "mVIVO:MessageReceiver";

    /**
     * 自定义的打开方式
     *
     * @param context
     * @param vivoPushMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, NotificationMessage vivoPushMessage) {
        /**
         * VIVO厂商推送-通知栏消息点击回调
         */
        LogUtil.d(TAG, vivoPushMessage.getContent());
        LogUtil.d(TAG, vivoPushMessage.getSkipContent());

        // Only skip type 3 with a skip target naming MPaaSNcActivity (compared ignoring case) is
        // handled here; anything else falls to the log-only branch.
        if (vivoPushMessage.getSkipType() == 3 && MPaaSNcActivity.class.getName().equalsIgnoreCase(vivoPushMessage.getSkipContent())) {
            Map<String, String> extParams = vivoPushMessage.getParams();
            if (!extParams.containsKey("customize")) {
                LogUtil.d(TAG, "The message does not contain extra parameters. Just stop here.");
                return;
            }

            Intent intent = new Intent(context, MPaaSNcActivity.class);
            // Only the "customize" value is passed on, under the "vivo_push_msg_key" extra; the
            // other params are dropped.
            intent.putExtra("vivo_push_msg_key", extParams.get("customize"));
            if (!(context instanceof Activity)) {
                // starting an activity from a non-activity context requires a new task
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else {
            LogUtil.d(TAG, "Not a valid message, skip here.");
        }
    }

    @Override
    public void onReceiveRegId(final Context context, String regId) {
        // The registration id is only logged here; no token is reported onward from this receiver.
        LogUtil.d(TAG, "received registration id = " + regId);
    }
}
