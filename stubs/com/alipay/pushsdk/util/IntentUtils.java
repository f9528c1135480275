// Stand-in for the mPaaS push SDK (not served): PendingIntent flags made immutable, as Android 12+ needs.
package com.alipay.pushsdk.util;

import android.app.PendingIntent;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static int immutable(int flags) {
        return flags | PendingIntent.FLAG_IMMUTABLE;
    }
}
