// Stand-in for the mPaaS push SDK (not served): its logger, handing on to android.util.Log.
package com.alipay.pushsdk.util.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public final class LogUtil {
    private static final String TAG = "mPush";
    /** True in debuggable builds once init has run. */
    public static boolean DEBUG_ENABLE = false;

    private LogUtil() {
    }

    public static void init(Context context) {
        DEBUG_ENABLE = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String makeLogTag(Class<?> cls) {
        return makeLogTag(cls.getSimpleName());
    }

    public static String makeLogTag(String name) {
        return TAG + "." + name;
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void printErr(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
