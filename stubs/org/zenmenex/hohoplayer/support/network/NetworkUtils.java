// Stand-in for the hohoplayer video player library (not served): the kind of network the device is on.
package org.zenmenex.hohoplayer.support.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static final int NETWORK_STATE_NONE = -1;
    public static final int NETWORK_STATE_WIFI = 1;
    public static final int NETWORK_STATE_MOBILE = 2;

    private NetworkUtils() {
    }

    /** NETWORK_STATE_WIFI on Wi-Fi (or Ethernet), NETWORK_STATE_MOBILE on any other network, else NONE. */
    public static int getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NETWORK_STATE_NONE;
        int type = info.getType();
        return type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET ? NETWORK_STATE_WIFI : NETWORK_STATE_MOBILE;
    }
}
