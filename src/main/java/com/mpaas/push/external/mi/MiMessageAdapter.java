/*
 * Turns push SDK messages into the app's own notification data. showMessage parses a message's
 * JSON content and hands it to DataHelper to show a notification. getNotifierInfo pulls a message
 * out of an Intent, and toNotifierInfo builds a NotifierInfo whose title and content are
 * overwritten with the message's title and description. The static initialized flag makes the
 * device check in showMessage run once per process.
 */
package com.mpaas.push.external.mi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.pushsdk.data.NotifierInfo;
import com.alipay.pushsdk.util.DataHelper;
import com.alipay.pushsdk.util.log.LogUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class MiMessageAdapter {

    public static boolean initialized= false;

    /**
     * 显示推送消息详情
     */
    public static void showMessage(Context context, MiPushMessage message) {
        if(message == null){
            log("processMessage message is null");
            return;
        }
        log("processMessage " + message.toString());
        // Only the first call checks the device, and the flag is set before the result is used, so
        // later calls skip the check even when the first one failed.
        if(!initialized){
            boolean shouldRegXiaoMi = Creator.isMIUI() && Creator.isMiPhone();
            initialized = true;
            if(!shouldRegXiaoMi){
                log("processMessage shouldRegXiaoMi is false");
                return;
            }
        }
        if(TextUtils.isEmpty(message.getContent())){
            return;
        }
        try {
            JSONObject msgData = new JSONObject(message.getContent());
            DataHelper dataHelper = new DataHelper(context);
            // The action is the package name plus a fixed suffix: for example, com.example.app
            // gives com.example.app.push.action.SHOW_NOTIFICATION.
            dataHelper.showMsgDetail(dataHelper.handlePushMsg(msgData,false),context.getPackageName()
                + ".push.action.SHOW_NOTIFICATION");
        } catch (Exception ex) {
            LogUtil.printErr(ex);
        }
    }

    private static void log(String info) {
        LogUtil.d("mMi:XiaoMiMsgAdapter", info);
    }

    public static NotifierInfo getNotifierInfo(Intent intent) {
        try {
            MiPushMessage mMessage = (MiPushMessage) intent.getSerializableExtra("key_message");
            // A null intent, a missing extra or a wrong type throws here or inside toNotifierInfo
            // and ends in a null return.
            return toNotifierInfo(mMessage);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    public static NotifierInfo toNotifierInfo(MiPushMessage mMessage) {
        try {
            String mContent = mMessage.getTitle();
            String mDescription = mMessage.getDescription();
            NotifierInfo notifierInfo = NotifierInfo.create(mMessage.getContent());
            String msgData = notifierInfo.getMsgData();
            JSONObject msgDataJSON = new JSONObject(msgData);
            msgDataJSON.put("title", mContent);
            msgDataJSON.put("content", mDescription);
            notifierInfo.setMsgData(msgDataJSON.toString());
            return notifierInfo;
        } catch (JSONException ex) {
            ex.printStackTrace();
            // Malformed message data yields an empty NotifierInfo rather than null.
            return new NotifierInfo();
        }
    }
}
