// Stand-in for the mPaaS push SDK (not served): the launcher badge settings, kept in the push settings
// (off, and no badge activity, until set).
package com.alipay.pushsdk.badge;

import android.content.Context;
import com.alipay.pushsdk.util.PushPreferences;

public final class BadgeSetting {
    private BadgeSetting() {
    }

    public static boolean isAutoClearEnabled(Context context) {
        return "true".equals(PushPreferences.getInstance(context).getString("badge_auto_clear"));
    }

    public static String getBadgeActivityClass(Context context) {
        return PushPreferences.getInstance(context).getString("badge_activity_class");
    }
}
