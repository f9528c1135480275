package unnamed

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/** Checks phone numbers with libphonenumber's metadata. */
object PhoneValidatorUtil {

    private val util: PhoneNumberUtil by lazy { PhoneNumberUtil.createInstance(AppLifecycleState.getApplication()) }

    /**
     * True when [phoneNumber] is a valid number of the country with calling code [countryCode]
     * ("86" or "+86"). Throws when the number cannot be parsed at all.
     */
    @JvmStatic
    fun isValidNumber(countryCode: String, phoneNumber: String): Boolean {
        val code = countryCode.trim().removePrefix("+").toInt()
        val region = util.getRegionCodeForCountryCode(code)
        return util.isValidNumber(util.parse(phoneNumber, region))
    }
}
