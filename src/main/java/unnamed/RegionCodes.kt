package unnamed

object RegionCodes {

    val defaultCountries = arrayOf("CN", "US")
    /**
     * None of these codes appear in defaultCountries.
     */
    val chinaSpecialAdministrativeRegions = arrayOf("MO", "TW", "HK")
    val chinaOnly = arrayOf("CN")
}
