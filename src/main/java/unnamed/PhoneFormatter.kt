package unnamed

/**
 * Picks the text of a guest's e-mail address or phone number, which the API gives both in clear and
 * masked: the clear value where it is sent on (reservations), the masked one where it is shown.
 */
object PhoneFormatter {

    /** The contact as shown: the masked form when there is one, else the value. */
    @JvmStatic
    fun format(value: String?, masked: String?): String = format(value, masked, true, false)

    /**
     * With [mask] the masked form is preferred and the value is the fallback; without it the value
     * is preferred (to send it on). [forceMask] never gives the clear value: without a masked form
     * the value is masked here. Null parts give "".
     */
    @JvmStatic
    fun format(value: String?, masked: String?, mask: Boolean, forceMask: Boolean): String = when {
        forceMask -> masked.takeUnless { it.isNullOrBlank() } ?: maskValue(value)
        mask -> masked.takeUnless { it.isNullOrBlank() } ?: value.orEmpty()
        else -> value.takeUnless { it.isNullOrBlank() } ?: masked.orEmpty()
    }

    /** A phone number as shown, after its country calling code: "+86 138····1234". */
    @JvmStatic
    fun format(number: String?, country: String?, masked: String?): String =
        format(number, country, masked, true, true, false)

    /**
     * A phone number, after its country calling code ("+86 ") when [withCountry] and the code is
     * known; [mask] and [forceMask] pick the number as for an e-mail address.
     */
    @JvmStatic
    fun format(
        number: String?,
        country: String?,
        masked: String?,
        withCountry: Boolean,
        mask: Boolean,
        forceMask: Boolean
    ): String {
        val phone = format(number, masked, mask, forceMask)
        return if (withCountry && !country.isNullOrBlank() && phone.isNotEmpty()) "+$country $phone" else phone
    }

    /** A phone number as shown, without its country code. */
    @JvmStatic
    fun formatPhone(number: String?, masked: String?): String = format(number, masked)

    @JvmStatic
    fun formatPhone(
        number: String?,
        country: String?,
        masked: String?,
        withCountry: Boolean,
        mask: Boolean,
        forceMask: Boolean
    ): String = format(number, country, masked, withCountry, mask, forceMask)

    /**
     * The full number as a reservation takes it: the calling code followed by the number, e.g.
     * "8613800001234" (the clear number, or the masked one when that is all there is).
     */
    @JvmStatic
    fun formatFull(number: String?, country: String?, masked: String?): String =
        country.orEmpty() + format(number, masked, false, false)

    private fun maskValue(value: String?): String = when {
        value.isNullOrEmpty() -> ""
        value.contains('@') -> SensitiveDataMasker.maskEmail(value).toString()
        else -> SensitiveDataMasker.maskAccountNumber(value).toString()
    }
}
