package unnamed

/** The app's settings store, as the named settings below read it. */
typealias CacheKey = AppLocalStorage

/**
 * The named settings of the app's settings store (AppPrefsKt), called with the store they read or
 * write.
 */
object CacheStore {
    @JvmStatic
    fun getGuestId(store: CacheKey): Long = store.getGuestId()

    @JvmStatic
    fun setActivePromotions(store: CacheKey, value: List<String>) = store.setActivePromotions(value)

    @JvmStatic
    fun setEligiblePromotions(store: CacheKey, value: List<String>) = store.setEligiblePromotions(value)

    @JvmStatic
    fun isUpdateValuedPhoneRemindEnabled(store: CacheKey): Boolean = store.isUpdateValuedPhoneRemindEnabled()

    @JvmStatic
    fun getValuedPhoneReminderVersion(store: CacheKey): String = store.getValuedPhoneReminderVersion()

    @JvmStatic
    fun setValuedPhoneReminderVersion(store: CacheKey, value: String) = store.setValuedPhoneReminderVersion(value)

    @JvmStatic
    fun isRecommendHotelEnabled(store: CacheKey): Boolean = store.isRecommendHotelEnabled()

    @JvmStatic
    fun setRecommendHotelEnabled(store: CacheKey, value: Boolean) = store.setRecommendHotelEnabled(value)

    @JvmStatic
    fun isEnableAppPush(store: CacheKey): Boolean = store.isEnableAppPush()

    @JvmStatic
    fun setEnableAppPush(store: CacheKey, value: Boolean) = store.setEnableAppPush(value)

    @JvmStatic
    fun isIrdPushEnabled(store: CacheKey): Boolean = store.isIrdPushEnabled()

    @JvmStatic
    fun setEnableIrdPush(store: CacheKey, value: Boolean) = store.setIrdPush(value)

    @JvmStatic
    fun isRoomQrCodeReminderEnabled(store: CacheKey): Boolean = store.isRoomQrCodeReminderEnabled()
}
