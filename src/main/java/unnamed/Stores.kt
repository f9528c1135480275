package unnamed

/** The app's key-value stores: its settings, and the reminders kept per stay. */
object Stores {
    private val stayStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EncryptedPrefs("stay_store", true) }

    @JvmStatic
    fun defaultStore(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun stayStore(): EncryptedPrefs = stayStore
}

typealias KeyValueStores = Stores

typealias KeyValueStore = EncryptedPrefs
