/*
 * Singleton that shows push messages as notifications and withdraws them on revoke. Each shown
 * message's id is mapped in memory to the notify id returned by NotificationHandler. A later
 * revoke message looks up the revoked id in that map to cancel the matching notification. On API
 * 33 and above a notification is shown only when POST_NOTIFICATIONS is granted.
 */
package com.alipay.pushsdk.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Notification 管理类
 *
 */
public class MPNotificationManager {

    private MPNotificationManager() {}

    /**
     * Holder idiom: the instance is created when Holder is first initialized, that is, on the
     * first getInstance call.
     */
    public static class Holder {
        private static final MPNotificationManager INSTANCE = new MPNotificationManager();

        private Holder() {}
    }

    public static MPNotificationManager getInstance() {
        return Holder.INSTANCE;
    }

    // TAG
    private static final String TAG = "MPNotificationManager";

    /**
     * 消息ID和notifyId的缓存map
     */
    private final Map<String, Integer> notifyIdsCached = new HashMap<String, Integer>();

    private void showNotification(NotificationHandler handler, Context context, MPPushMsg message) {
        LogUtil.d(TAG, "show notification: " + message.toString());
        int notifyId = handler.showNotification(context, message);
        // A notify id of 0 means nothing was posted, so no mapping is cached.
        if (notifyId > 0) {
            notifyIdsCached.put(message.getId(), notifyId);
            LogUtil.d(TAG, "cache notifyId: " + notifyId + ", msgId: " + message.getId());
        }
    }

    /**
     * 消息栏通知显示处理
     * @param context
     * @param message
     */
    public void handleNotification(Context context, MPPushMsg message) {
        NotificationHandler handler = new NotificationHandler();

        // Revoke messages are never displayed. They only cancel, and only when the revoked message
        // was shown and cached by this process.
        if (message.getExtensionsObj().isRevoke()) {
            LogUtil.d(TAG, "revoke notification: " + message.getExtensions());
            String revokeMsgId = message.getExtensionsObj().getRevokeMsgId();
            // 取出被撤回消息的msgId，关联之前展示的notifyId
            Integer notifyId = notifyIdsCached.get(revokeMsgId);
            if (notifyId != null) {
                handler.cancelNotification(context, notifyId);
            } else {
                LogUtil.d(TAG, "can't find notifyId, cancel notification skipped.");
            }
            return;
        }

        // Any throwable raised while checking the permission or posting is caught and logged, so a
        // failed display does not reach the caller.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int permission = context.checkCallingOrSelfPermission("android.permission.POST_NOTIFICATIONS");
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    LogUtil.d("over 33,has POST_NOTIFICATIONS Permission");
                    showNotification(handler, context, message);
                } else {
                    LogUtil.d("over 33 has no POST_NOTIFICATIONS Permission, refuse show Notification");
                }
            } else {
                LogUtil.d("below 33");
                showNotification(handler, context, message);
            }

        } catch (Throwable e) {
            LogUtil.d(TAG, "failed to show notification: " + e);
        }

    }

    /**
     * 消息栏通知显示处理
     *
     * @param context
     * @param messageId
     * @param content
     */
    public void handleNotification(Context context, String messageId, String content) {
        // Note the argument order: create takes the content first and the message id second.
        handleNotification(context, MPPushMsg.create(content, messageId));
    }
}
