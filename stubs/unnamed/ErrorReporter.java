// Stand-in for the error reporter of the captcha and security SDKs (not served): writes a caught error
// to the Android log.
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable e) {
        Log.w("ErrorReporter", e);
    }
}
