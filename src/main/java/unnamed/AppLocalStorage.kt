package unnamed

/** The app's own settings and session values; AppPrefsKt holds its named getters and setters. */
class AppLocalStorage private constructor() : EncryptedPrefs("app_local_storage", true) {
    companion object {
        private val single by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppLocalStorage() }

        @JvmStatic
        fun getInstance(): AppLocalStorage = single
    }
}

typealias AppPrefs = AppLocalStorage
