// Stand-in for the mPaaS push SDK (not served): reports what became of a message (arrived, opened,
// ignored). No push backend stands behind it, so the reports are logged only.
package com.alipay.pushsdk.content;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.util.log.LogUtil;

public final class AliPushRcvServiceReporter {
    private static final String TAG = "mPush.Reporter";

    private AliPushRcvServiceReporter() {
    }

    public static void reportPushArrived(MPPushMsg msg) {
        LogUtil.d(TAG, "arrived " + msg.getId());
    }

    public static void reportPushOpen(MPPushMsg msg) {
        LogUtil.d(TAG, "opened " + msg.getId());
    }

    public static void reportPushIgnored(MPPushMsg msg) {
        LogUtil.d(TAG, "ignored " + msg.getId());
    }
}
