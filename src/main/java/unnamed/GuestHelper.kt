package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.Guest

/**
 * Reads the signed-in guest. Callers hand in the account holder they have at hand (the
 * AccountHelper instance or its companion); any other source reads the app's single account.
 */
object GuestHelper {

    @JvmStatic
    fun getGuest(source: Any?): Guest? =
        (source as? AccountHelper)?.guestLiveData?.value ?: AccountHelper.currentGuest()

    @JvmStatic
    fun currentGuest(source: Any?): Guest? = getGuest(source)

    @JvmStatic
    fun get(source: Any?): Guest? = getGuest(source)

    /** The cached value under [key]; null when nothing is cached under it. */
    @JvmStatic
    fun getCached(key: CacheKeys): Any? = when (key) {
        CacheKeys.GUEST -> AccountHelper.currentGuest()
    }
}
