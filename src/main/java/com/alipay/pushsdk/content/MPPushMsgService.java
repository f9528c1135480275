/*
 * Abstract service base that apps extend to receive push tokens and messages. onHandleIntent
 * dispatches on actions prefixed with the app package name: registration intents go to handleToken
 * and message intents go to handleMessage. Each handler calls subclass callbacks, and a callback's
 * boolean return decides whether the SDK's default handling runs. The ad token, channel token and
 * channel are static, so they persist across intents within the process. This lets the channel
 * token be reported once both tokens are known, whichever arrives first.
 */
package com.alipay.pushsdk.content;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.pushsdk.badge.BadgeOperator;
import com.alipay.pushsdk.badge.BadgeSetting;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.NetFactory;
import com.alipay.pushsdk.rpc.net.ResultBean;
import com.alipay.pushsdk.ui.MPNotificationManager;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

/**
 * 消息处理的intentservice,需要继承该service处理消息
 */
public abstract class MPPushMsgService extends OreoServiceUnlimitedIntentService {

    private static final String TAG = LogUtil.makeLogTag(MPPushMsgService.class);
    /**
     * Static, so a token received by one intent is still available when a later intent delivers
     * the other token.
     */
    private static String token;
    private static String channelToken;
    private static PushOsType channel;

    private boolean isRegistered;

    public MPPushMsgService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.init(this);
    }

    private void handleMessage(Intent intent) {
        String msgKey = intent.getStringExtra("push_msgkey");
        String msgData = intent.getStringExtra("push_msgdata");
        // A missing clicked extra is treated as an arrival, and a missing report flag means the
        // arrival is reported.
        boolean clicked = intent.getBooleanExtra("push_tag_clicked", false);
        boolean reportArrived = intent.getBooleanExtra("push_report_arrived", true);
        LogUtil.d(TAG, "msgId: " + msgKey + ", msgData: " + msgData + ", clicked: " + clicked
                + ", reportArrived: " + reportArrived);

        if (clicked) {
            MPPushMsg message = MPPushMsg.create(msgData, msgKey, true);
            // 上报消息点击
            AliPushRcvServiceReporter.reportPushOpen(message);

            // 回调消息点击处理
            boolean handled = onChannelMessageClick(message);

            // 未消费，执行统一处理点击打开事件
            if (!handled) {
                // Only when the subclass returns false does the SDK open the message URL itself.
                PushUtil.openUrl(this, message);
            }

            // 消息点击清除角标
            if (BadgeSetting.isAutoClearEnabled(getApplicationContext())) {
                String activityClazz = BadgeSetting.getBadgeActivityClass(getApplicationContext());
                if (!TextUtils.isEmpty(activityClazz)) {
                    BadgeOperator.getInstance().setBadgeNumber(getApplicationContext(), 0, activityClazz);
                }
            }
        } else {
            MPPushMsg message = MPPushMsg.create(msgData, msgKey, false);
            // 上报消息到达事件
            if (reportArrived) {
                AliPushRcvServiceReporter.reportPushArrived(message);
            }

            // 回调消息到达处理
            boolean handled = onMessageReceive(message);

            // 未消费，且非静默消息 => 执行通知展示逻辑
            if (!handled && !message.isSilent()) {
                MPNotificationManager.getInstance().handleNotification(getApplicationContext(), message);
            }
        }
    }

    private void handleToken(Intent intent) {
        String adToken = intent.getStringExtra("push_adtoken");
        // 广投TOKEN
        if (!TextUtils.isEmpty(adToken)) {
            LogUtil.d(TAG, "receive token: " + adToken);
            token = adToken;
            onTokenReceive(adToken);
            tryToReportChannelToken();
            return;
        }

        String thirdToken = intent.getStringExtra("push_thirdpartytoken");
        int channelType = intent.getIntExtra("push_thirdchannel", 0);
        // 厂商TOKEN
        if (!TextUtils.isEmpty(thirdToken) && channelType > 0) {
            LogUtil.d(TAG, "receive channel token: " + thirdToken + ", channel: " + channelType);
            channelToken = thirdToken;
            channel = PushOsType.create(channelType);
            onChannelTokenReceive(thirdToken, channel);
            tryToReportChannelToken();
        }
    }

    /**
     * Runs after either token arrives. For example, if the ad token comes first, channelToken is
     * still empty and the report is skipped. When the channel token later arrives, both are set
     * and the report goes out with the stored ad token.
     */
    private void tryToReportChannelToken() {
        if (!shouldReportChannelToken()) {
            LogUtil.d(TAG, "report channel token skipped, shouldReportChannelToken: false.");
            return;
        }
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(channelToken)) {
            LogUtil.d(TAG, "report channel token skipped, token: " + token + ", channelToken: " + channelToken);
            return;
        }
        try {
            // channel is non-null here because channelToken is only ever assigned together with
            // it. This call runs on the service's handling thread.
            ResultBean response = NetFactory.getIns().report(getApplicationContext(), token, channel.value(), channelToken);
            LogUtil.d(TAG, "report channel token result: " + (response == null ? "null" : response.toString()));
            // The callback receives the response as returned, which may be null.
            onChannelTokenReport(response);
        } catch (Exception e) {
            LogUtil.e(TAG, "report channel token error: ", e);
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            LogUtil.e(TAG, "intent is null.");
            return;
        }
        String action = intent.getAction();
        String packageName = getPackageName();
        // Actions are namespaced by the host package, so the service matches only that package's
        // own actions.
        if (TextUtils.equals(action, packageName + ".push.action.REGISTRATION_ID")) {
            handleToken(intent);
        } else if (TextUtils.equals(action, packageName + ".push.action.MESSAGE_RECEIVED")) {
            handleMessage(intent);
        } else {
            LogUtil.e(TAG, "unknown action: " + action);
        }
    }

    /**
     * 是否上报厂商token
     * false: 不上报
     * true: 广投token和厂商token都存在时，才会上报到后台
     */
    public abstract boolean shouldReportChannelToken();

    /**
     * 消息到达回调方法
     * @return true: 已消费消息，不再执行后续操作；false: 未消费消息，将进入sdk默认流程处理消息。
     */
    public abstract boolean onMessageReceive(MPPushMsg message);

    /**
     * 消息点击回调方法
     * @return true: 已消费消息，不再执行后续操作；false: 未消费消息，将进入sdk默认流程处理消息。
     */
    public abstract boolean onChannelMessageClick(MPPushMsg message);

    /**
     * 收到广投token回调方法
     */
    public abstract void onTokenReceive(String token);

    /**
     * 收到厂商token回调方法
     */
    public abstract void onChannelTokenReceive(String channelToken, PushOsType channel);

    /**
     * 上报厂商token结果回调方法
     */
    public abstract void onChannelTokenReport(ResultBean bean);

}
