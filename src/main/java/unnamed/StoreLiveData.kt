package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * The value that [store] keeps under [key], as live data: read when first observed and again each
 * time the key is written while observed. A profile store gives its parsed record (the guest for
 * its guest key); null when nothing is stored.
 */
class StoreLiveData<T>(private val store: EncryptedPrefs, private val key: String) : LiveData<T>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) refresh()
    }

    init {
        refresh()
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(): T? = when (store) {
        is GuestProfileStore -> if (key == GuestProfileStore.GUEST_KEY) store.loadGuest() as T? else null
        else -> store.preferences.all[key] as? T
    }

    private fun refresh() {
        val current = read()
        if (isMainThread()) value = current else postValue(current)
    }

    private fun isMainThread() = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()

    override fun onActive() {
        super.onActive()
        store.preferences.registerOnSharedPreferenceChangeListener(listener)
        refresh()
    }

    override fun onInactive() {
        super.onInactive()
        store.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
