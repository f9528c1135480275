/*
 * Holds fixed region code arrays. The uppercase and camel-case getters return the same array
 * instances as the plain properties.
 */
package unnamed

object RegionCodes {

    val defaultCountries = arrayOf("CN", "US")
    val chinaSpecialAdministrativeRegions = arrayOf("MO", "TW", "HK")
    val chinaOnly = arrayOf("CN")

    val DEFAULT_COUNTRIES get() = defaultCountries
    val GREATER_CHINA_REGIONS get() = chinaSpecialAdministrativeRegions
    val greaterChinaRegions get() = chinaSpecialAdministrativeRegions
    val CHINA_ONLY get() = chinaOnly
}
