package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * A key-value store kept in the app's private preferences file [fileName]. Writes are applied
 * at once in memory and saved in the background.
 */
open class EncryptedPrefs(private val fileName: String, val encryption: Boolean) {

    val preferences: SharedPreferences by lazy {
        AppLifecycleState.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun putString(key: String, value: String) = setString(key, value)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun setLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    /** The stored object a key stands for, where a subclass keeps one; null otherwise. */
    open fun resolveKey(key: String): Any? = null
}

typealias KeyValueStorage = EncryptedPrefs

typealias PreferenceStore = EncryptedPrefs
