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

    /** The signed-in guest, or null when no one is signed in. */
    @JvmStatic
    fun getCurrentUser(): Guest? = AccountHelper.currentGuest()

    /** The helper itself, for callers that read the guest's stored settings through an instance. */
    @JvmStatic
    fun getInstance(): GuestHelper = this

    /** Set once the guest has switched the TMTP rate off in the rate-code dialog; kept in the app's settings. */
    var tmtpTurnedOff: Boolean
        get() = PrefsHolder.getPreferences().getBoolean(KEY_TMTP_TURNED_OFF, false)
        set(value) = PrefsHolder.getPreferences().setBoolean(KEY_TMTP_TURNED_OFF, value)

    /** Set once the guest has switched the FFTP rate off in the rate-code dialog; kept in the app's settings. */
    var fftpTurnedOff: Boolean
        get() = PrefsHolder.getPreferences().getBoolean(KEY_FFTP_TURNED_OFF, false)
        set(value) = PrefsHolder.getPreferences().setBoolean(KEY_FFTP_TURNED_OFF, value)

    private const val KEY_TMTP_TURNED_OFF = "boolean_tmtp_turned_off"
    private const val KEY_FFTP_TURNED_OFF = "boolean_fftp_turned_off"

    /** The cached value under [key]; null when nothing is cached under it. */
    @JvmStatic
    fun getCached(key: CacheKeys): Any? = when (key) {
        CacheKeys.GUEST -> AccountHelper.currentGuest()
    }
}
