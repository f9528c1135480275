// Stand-in for the Aliyun captcha SDK's logger (not served): writes its messages to the Android log.
package com.aliyun.captcha;

import android.util.Log;

final class xLogger {
    private static final String TAG = "AliyunCaptcha";

    private xLogger() {
    }

    static void d(String msg) {
        Log.d(TAG, msg);
    }

    static void i(String msg) {
        Log.i(TAG, msg);
    }

    static void e(String msg) {
        Log.e(TAG, msg);
    }
}
