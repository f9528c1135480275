// Stand-in for the hohoplayer video player library (not served): its log switch.
package org.zenmenex.hohoplayer.support.log;

import android.util.Log;

public final class PlayerLog {
    public static boolean LOG_OPEN = false;

    private PlayerLog() {
    }

    public static void d(String tag, String message) {
        if (LOG_OPEN) Log.d(tag, message);
    }
}
