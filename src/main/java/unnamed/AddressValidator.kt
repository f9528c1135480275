package unnamed

/** Checks the parts of a postal address the guest typed. */
object AddressValidator {
    /** Letters (any script), digits, spaces and the punctuation addresses use. */
    private val ADDRESS_TEXT = Regex("^[\\p{L}\\p{N} .,#'()/&-]+$")
    private val POSTAL_CODE = Regex("^[A-Za-z0-9][A-Za-z0-9 -]{1,9}$")

    @JvmStatic
    fun isValidCity(city: String): Boolean = city.isNotBlank() && ADDRESS_TEXT.matches(city.trim())

    @JvmStatic
    fun isValidAddress(address: String): Boolean = address.isNotBlank() && ADDRESS_TEXT.matches(address.trim())

    @JvmStatic
    fun isValidPostalCode(postalCode: String): Boolean = POSTAL_CODE.matches(postalCode.trim())

    @JvmStatic
    fun validatePostalCode(postalCode: String): Boolean = postalCode.isEmpty() || isValidPostalCode(postalCode)

    /** A state or region; an address without one passes. */
    @JvmStatic
    fun validateRegionName(region: String): Boolean = region.isEmpty() || ADDRESS_TEXT.matches(region.trim())

    @JvmStatic
    fun validateCityName(city: String): Boolean = isValidCity(city)

    @JvmStatic
    fun validateAddressLine1Input(address: String): Boolean = isValidAddress(address)
}
