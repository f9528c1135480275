package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * A key-value store kept in the app's private preferences file [fileName]. Writes are applied
 * at once in memory and saved in the background. With [encryption], string values are kept
 * sealed with AES-GCM under a key kept in "[fileName]_keyset" and wrapped by the Android Keystore;
 * a string stored before it was sealed still reads back as it is.
 */
open class EncryptedPrefs(private val fileName: String, val encryption: Boolean) {

    val preferences: SharedPreferences by lazy {
        AppLifecycleState.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE)
    }

    private val aead: Aead? by lazy {
        if (!encryption) return@lazy null
        AeadConfig.register()
        AndroidKeysetManager.Builder()
            .withSharedPref(AppLifecycleState.getApplication(), "keyset", "${fileName}_keyset")
            .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
            .withMasterKeyUri("android-keystore://${fileName}_key")
            .build().keysetHandle.getPrimitive(Aead::class.java)
    }

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, null)?.let { stored ->
        aead?.let { runCatching { String(it.decrypt(Base64.decode(stored, Base64.NO_WRAP), key.toByteArray())) }.getOrNull() } ?: stored
    } ?: defaultValue

    fun setString(key: String, value: String) = preferences.edit()
        .putString(key, aead?.let { Base64.encodeToString(it.encrypt(value.toByteArray(), key.toByteArray()), Base64.NO_WRAP) } ?: value).apply()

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
