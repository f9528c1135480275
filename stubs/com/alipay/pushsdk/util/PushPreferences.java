// Stand-in for the mPaaS push SDK (not served): the push SDK's stored settings.
package com.alipay.pushsdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PushPreferences {
    private static PushPreferences instance;
    private final SharedPreferences prefs;

    private PushPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("mpush_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PushPreferences getInstance(Context context) {
        if (instance == null) instance = new PushPreferences(context);
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }
}
