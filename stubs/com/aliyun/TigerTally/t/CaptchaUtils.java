// Stand-in for Aliyun TigerTally captcha (not served): checks used before and after a captcha.
package com.aliyun.TigerTally.t;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public final class CaptchaUtils {
    private CaptchaUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A result is valid when it holds any text. */
    public static boolean isValidResult(String data) {
        return !TextUtils.isEmpty(data);
    }
}
