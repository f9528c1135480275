/*
 * Lazily opens one preferences file in device-protected storage and wraps typed reads, writes and
 * removals on it. Every helper goes through getPrefs, so the first call with any Context creates
 * the instance and later calls reuse it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AegisPrefs {

    public final static String prefName = "aegis";
    public static SharedPreferences prefs;

    /**
     * Device-protected storage can be read before the user first unlocks the device after boot;
     * synchronizing keeps two concurrent first callers from opening separate instances.
     */
    public static synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            Context devProtectedContext = context.createDeviceProtectedStorageContext();
            prefs = devProtectedContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putString2(String key, String value, Context context) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so later
        // reads see the new value even before it is on disk.
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static String getString2(String key, String defaultValue, Context context) {
        // defaultValue is returned only when the key is missing.
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void putInt2(String key, int value, Context context) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt2(String key, int deft, Context context) {
        return getPrefs(context).getInt(key, deft);
    }

    public static void putLong2(String key, long val, Context context) {
        getPrefs(context).edit().putLong(key, val).apply();
    }

    public static long getLong2(String key, long deft, Context context) {
        return getPrefs(context).getLong(key, deft);
    }

    public static void clear2(Context context) {
        getPrefs(context).edit().clear().apply();
    }

    public static void remove5(String key, Context context) {
        getPrefs(context).edit().remove(key).apply();
    }

}
