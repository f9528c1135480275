package unnamed

/**
 * Hands out the signed-in session's stores: the app's settings store (which holds the token and
 * the guest id) and the guest's profile store, under each name callers use for them.
 */
object AuthTokenProvider {
    /** The app's settings store. */
    @JvmStatic
    fun getInstance(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun getCacheKey(): CacheKey = AppLocalStorage.getInstance()

    @JvmStatic
    fun getDefault(): CacheKey = AppLocalStorage.getInstance()

    @JvmStatic
    fun getStore(): CacheKey = AppLocalStorage.getInstance()

    @JvmStatic
    fun getToken(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun getPrefs(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun getPrefsStore(): AppLocalStorage = AppLocalStorage.getInstance()

    @JvmStatic
    fun currentStore(): AppLocalStorage = AppLocalStorage.getInstance()

    fun cacheKey(): CacheKey = AppLocalStorage.getInstance()

    fun getStorage(): AppLocalStorage = AppLocalStorage.getInstance()

    @get:JvmName("tokenStore")
    val token: AppLocalStorage get() = AppLocalStorage.getInstance()

    /** The signed-in guest's profile store. */
    @JvmStatic
    fun getRepository(): GuestProfileStore = PrefsHolder.getGuestProfileStore()

    @JvmStatic
    fun getGuestProfileStore(): GuestProfileStore = PrefsHolder.getGuestProfileStore()

    @JvmStatic
    fun guestProfileStore(): GuestProfileStore = PrefsHolder.getGuestProfileStore()

    @JvmStatic
    fun guestStore(): GuestProfileStore = PrefsHolder.getGuestProfileStore()

    @JvmStatic
    fun getCacheStore(): GuestProfileStore = PrefsHolder.getGuestProfileStore()

    @get:JvmName("guestProfileStoreValue")
    val guestProfileStore: GuestProfileStore get() = PrefsHolder.getGuestProfileStore()

    private val hotelCacheStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HotelCacheStore() }

    /** Snapshots of the hotels the guest's records refer to. */
    fun hotelCacheStore(): HotelCacheStore = hotelCacheStore

    @get:JvmName("instanceValue")
    val instance: AuthTokenProvider get() = this

    val provider: AuthTokenProvider get() = this
}
