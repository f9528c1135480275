package unnamed

/** Hands out the app's local settings store. */
object PrefsManager {
    @JvmStatic
    fun getManager(): EncryptedPrefs = AppLocalStorage.getInstance()
}
