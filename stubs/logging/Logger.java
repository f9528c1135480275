// Stand-in for the CYF security SDK's logger (not served): writes debug messages to the Android log.
package logging;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
