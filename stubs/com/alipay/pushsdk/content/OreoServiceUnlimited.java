// Stand-in for the mPaaS push SDK (not served): starts the push SDK's services; on Android 8+ a
// service that may not start in the background is not started and the refusal is logged.
package com.alipay.pushsdk.content;

import android.content.Context;
import android.content.Intent;
import com.alipay.pushsdk.util.log.LogUtil;

public final class OreoServiceUnlimited {
    private OreoServiceUnlimited() {
    }

    public static void startService(Context context, Intent intent) {
        try {
            if (context.startService(intent) == null) LogUtil.w("mPush.OreoService", "no service for " + intent);
        } catch (IllegalStateException | SecurityException e) {
            LogUtil.e("mPush.OreoService", "cannot start " + intent, e);
        }
    }
}
