/*
 * Helpers that vendor proxies call to forward results to the host app. One sends a third-party
 * token with its channel, the other a received notification with its clicked flag, each as a
 * package-scoped intent started through OreoServiceUnlimited. Reporting a registration failure
 * currently does nothing.
 */
package com.alipay.pushsdk.v2;

import android.content.Context;
import android.content.Intent;

import com.alipay.pushsdk.content.OreoServiceUnlimited;
import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.util.log.LogUtil;

public class UtilForProxy {

    /**
     * 通知token给App
     * @param context
     * @param token
     * @param type
     */
    public static void notifyTokenSuccess(Context context, String token, PushOsType type){
        // This uses the same REGISTRATION_ID action as the connection token in InternalUtil, but
        // the token travels in push_thirdpartytoken instead of push_adtoken, together with the
        // channel value.
        String action = context.getPackageName() + ".push.action.REGISTRATION_ID";
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("push_thirdpartytoken", token);
        // type is dereferenced, so a null type, such as the one EmptyExternalPushProxy reports,
        // throws NullPointerException.
        intent.putExtra("push_thirdchannel", type.value());
        intent.addCategory(context.getPackageName());
        LogUtil.d(token + " register id delivered to service " + token);
        OreoServiceUnlimited.startService(context, intent);
    }

    public static void notifyTokenRegistrationFailure(Context context, PushOsType type){

    }


    /**
     * 发送push消息给App
     *
     * @param context
     * @param info    消息内容
     */
    public static void notifyProxyMessage(Context context, NotifierInfo info, boolean clicked) {
        String action = context.getPackageName() + ".push.action.MESSAGE_RECEIVED";
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        // The key, the data and the caller's clicked flag go into separate extras on one
        // MESSAGE_RECEIVED intent, limited to this package.
        intent.putExtra("push_msgkey", info.getMsgKey());
        intent.putExtra("push_msgdata", info.getMsgData());
        intent.putExtra("push_tag_clicked", clicked);
        OreoServiceUnlimited.startService(context, intent);
    }
}
