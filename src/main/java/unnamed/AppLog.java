/*
 * Static logging front end over android.util.Log, gated by the shared static logLevel. Each
 * overload that takes a Throwable folds it into the message through formatMessage and then calls
 * the two-argument overload, so every level check lives in the four two-argument methods. logLevel
 * and stackTracesEnabled are public static fields shared by all callers, and nothing synchronizes
 * them.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public final class AppLog {
    public final static int LEVEL_VERBOSE = 0;
    public final static int LEVEL_DEBUG = 1;
    public final static int LEVEL_INFO = 2;
    public final static int LEVEL_ERROR = 3;
    public static final int LEVEL_NONE = Integer.MAX_VALUE;

    /**
     * LEVEL_VERBOSE, the default, lets all four methods write; LEVEL_NONE (Integer.MAX_VALUE)
     * fails every level check below, so it silences everything.
     */
    public static int logLevel = LEVEL_VERBOSE;
    public static boolean stackTracesEnabled = true;

    public static void setLogLevel(int logLevel) {
        AppLog.logLevel = logLevel;
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public boolean isStackTracesEnabled() {
        return stackTracesEnabled;
    }

    public static void setStackTracesEnabled(boolean enabled) {
        AppLog.stackTracesEnabled = enabled;
    }

    public static String formatMessage(String message, @sha Throwable th) {
        String throwableText = getThrowableText(th);
        // For message "Failed" and throwable text "A\nB", the result is "Failed\n  A\n  B\n"; null
        // or empty throwable text returns the message unchanged.
        return !TextUtils.isEmpty(throwableText) ? (message + "\n  " + throwableText.replace("\n", "\n  ") + '\n') : message;
    }

    // 公开日志api
    public static void debug(String tag, String message) {
        // Debug output is written only at exactly LEVEL_VERBOSE, so even LEVEL_DEBUG suppresses
        // it.
        if (logLevel == LEVEL_VERBOSE) {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message, @sha Throwable th) {
        debug(tag, formatMessage(message, th));
    }

    public static void error(String tag, String message) {
        if (logLevel <= LEVEL_ERROR) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message, @sha Throwable th) {
        error(tag, formatMessage(message, th));
    }

    public static void info(String tag, String message) {
        // Info is written only at LEVEL_VERBOSE or LEVEL_DEBUG; at LEVEL_INFO it is dropped while
        // warn still passes.
        if (logLevel <= LEVEL_DEBUG) {
            Log.i(tag, message);
        }
    }

    public static void info(String tag, String message, @sha Throwable th) {
        info(tag, formatMessage(message, th));
    }

    public static void warn(String tag, String message) {
        if (logLevel <= LEVEL_INFO) {
            Log.w(tag, message);
        }
    }

    public static void warn(String tag, String message, @sha Throwable th) {
        warn(tag, formatMessage(message, th));
    }

    // 异常格式化
    @sha
    public static String getThrowableText(@sha Throwable th) {
        // Order of choice: a null throwable gives null; an UnknownHostException anywhere in the
        // cause chain gives the fixed short text whatever stackTracesEnabled says; otherwise the
        // result is just getMessage(), which may be null, or the full stack trace with each tab
        // replaced by four spaces.
        return (th == null) ? null :
                (isNetworkError(th) ?
                        "UnknownHostException (no network)" :
                        (!stackTracesEnabled ?
                                th.getMessage() :
                                Log.getStackTraceString(th).trim().replace("\t", "    ")
                        )
                );
    }

    // 网络异常判断（异常链中含有UnknownHostException）
    public static boolean isNetworkError(@sha Throwable th) {
        // Follows getCause() until it returns null, so a wrapped UnknownHostException at any depth
        // counts.
        while (th != null) {
            if (th instanceof UnknownHostException) {
                return true;
            }
            th = th.getCause();
        }
        return false;
    }
}
