/*
 * Receives Xiaomi push callbacks and bridges them to the SDK. A successful register command stores
 * the registration id and, in onCommandResult, reports the token through UtilForProxy with the Mi
 * proxy type. Clicked notifications are converted by MiMessageAdapter and forwarded, and
 * pass-through messages are handed to MiMessageAdapter for display. Register failures are turned
 * into readable reasons, and every step is logged under one tag.
 */
package com.alipay.pushsdk.thirdparty.xiaomi;

import android.content.Context;

import com.alipay.pushsdk.util.log.LogUtil;
import com.alipay.pushsdk.v2.UtilForProxy;
import com.mpaas.push.external.mi.MiMessageAdapter;
import com.mpaas.push.external.mi.MiPushProxy;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 小米的广播接收器
 * 
 */
public class XiaoMiMsgReceiver extends PushMessageReceiver {

    /**
     * Holds the last registration id received on a successful register result; both register
     * callbacks write it.
     */
    private String registrationId;

    /**
     * 对指令结果进行解析
     *
     * @param errorCode
     * @return
     */
    private static String describeErrorCode(int errorCode) {
        String reason;

        // Maps the four known Mi error codes to names and anything else to UNKNOWN, then prefixes
        // the result; e.g. 70000003 gives "reason: ERROR_INVALID_PAYLOAD".
        switch (errorCode) {
        case 70000001:
            reason = "ERROR_SERVICE_UNAVAILABLE";
            break;
        case 70000002:
            reason = "ERROR_AUTHERICATION_ERROR";
            break;
        case 70000003:
            reason = "ERROR_INVALID_PAYLOAD";
            break;
        case 70000004:
            reason = "ERROR_INTERNAL_ERROR";
            break;
        default:
            reason = "UNKNOWN";
        }

        return "reason: " + reason;
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        if (context == null) {
            log("onCommandResult:context is null");
            return;
        }
        if (message == null) {
            log("onCommandResult:message is null");
            return;
        }
        log("onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // For a register command the first argument holds the registration id; it is null when the
        // argument list is missing or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String info;
        if ("register".equals(command)) {
            // A result code of 0 means success, and only then is the id stored and the token
            // reported.
            if (message.getResultCode() == 0L) {
                registrationId = cmdArg1;
                UtilForProxy.notifyTokenSuccess(context, cmdArg1, MiPushProxy.getInstance(context).getType());
                info = "register_success";
            } else {
                // The long result code is narrowed to int for the switch.
                info = "register_fail, " + describeErrorCode((int)message.getResultCode());
            }
        } else {
            info = " other command:" + command;
        }
        log(info);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        log("onNotificationMessageArrived is called. " + message.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        log("onNotificationMessageClicked is called. " + message.toString());
        //通知消息点击回调
        UtilForProxy.notifyProxyMessage(context, MiMessageAdapter.toNotifierInfo(message), true);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        log("onReceivePassThroughMessage is called. " + message.toString());
        MiMessageAdapter.showMessage(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Unlike onCommandResult, this path stores the id on success but reports no token, and for
        // other commands it logs the message's own reason.
        log("onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String info;
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                registrationId = cmdArg1;
                info = "register_success";
            } else {
                info = "register_fail, " + describeErrorCode((int)message.getResultCode());
            }
        } else {
            info = message.getReason();
        }
        log(info);
    }

    private static void log(String message) {
        LogUtil.d("mMi:MsgReceiver", message);
    }

}
