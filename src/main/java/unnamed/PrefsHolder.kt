package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Hands out the app's stores and the dispatchers their readers and writers run on. */
object PrefsHolder {
    @JvmStatic
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    @JvmStatic
    val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main

    /** The app's settings store, under each name callers use for it. */
    @JvmStatic
    fun getInstance(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun get(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun getPreferences(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun getAuthPreferences(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun storage(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun appLocalStorage(): AppLocalStorage = AppLocalStorage.getInstance()

    @get:JvmName("instanceValue")
    val instance: AppLocalStorage get() = AppLocalStorage.getInstance()
    val storage: AppLocalStorage get() = AppLocalStorage.getInstance()
    val appLocalStorage: AppLocalStorage get() = AppLocalStorage.getInstance()
    val localStorage: AppLocalStorage get() = AppLocalStorage.getInstance()
    val prefs: AppLocalStorage get() = AppLocalStorage.getInstance()
    val impl: AppLocalStorage get() = AppLocalStorage.getInstance()

    private val profileStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GuestProfileStore("guest_profile", true) }

    /** The signed-in guest's profile as last loaded. */
    @JvmStatic
    fun getGuestRepository(): GuestProfileStore = profileStore

    @JvmStatic
    fun getGuestProfileStore(): GuestProfileStore = profileStore

    @JvmStatic
    fun guestProfileStore(): GuestProfileStore = profileStore
}
