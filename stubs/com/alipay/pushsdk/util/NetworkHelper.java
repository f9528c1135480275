// Stand-in for the mPaaS push SDK (not served): network checks.
package com.alipay.pushsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkHelper {
    private NetworkHelper() {
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The kind of network in use ("wifi", "mobile" …), or "none". */
    public static String getApnInUse(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "none" : info.getTypeName().toLowerCase(java.util.Locale.US);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
