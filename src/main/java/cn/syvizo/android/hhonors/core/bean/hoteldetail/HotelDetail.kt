/*
 * Holds one hotel's detail payload, read from JSON through Gson names and passed between Android
 * components as a Parcelable. The computed properties and helper functions only read nested fields
 * and never change them. The companion's prepare changes the object in place and returns that same
 * instance. In this code, updateAtStr and the typed VR link fields are set only by prepare.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class HotelDetail(
    var alerts: List<HotelAlert>? = null,
    var address: HotelAddress? = null,
    var airports: List<HotelAirport>? = null,
    var amenities: List<HotelAmenity>? = null,
    var brandCode: String? = null,
    var contactInfo: HotelContactInfo? = null,
    var config: cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelConfig? = null,
    var creditCardTypes: List<HotelCreditCardType>? = null,
    val ctyhocn: String? = null,
    val display: cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDisplay? = null,
    var extended: cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelExtended? = null,
    var facilityOverview: FacilityOverview? = null,
    @SerializedName("videos")
    var galleryVideos: List<cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelGalleryVideo>? = null,
    var images: cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelImages? = null,
    var localization: cn.syvizo.android.hhonors.core.bean.hoteldetail.Localization? = null,
    var name: String? = null,
    val parking: HotelParking? = null,
    var pets: HotelPets? = null,
    var propCode: String? = null,
    var registration: HotelCheckin? = null,
    var updateAtStr: String? = null,
    val yearLastRenovated: Int? = null,
    val yearBuilt: Int? = null,
    val restaurantOverview: RestaurantOverview? = null

) : Parcelable {
    /**
     * Partner-sourced hotels ("zeroPartner") use the raw first address line, and all others use
     * the formatted address. The result is null when address is null.
     */
    val addressLine: String?
        get() {
            val source = extended?.source
            return if (source == "zeroPartner") {
                address?.addressLine1
            } else {
                address?.addressFmt
            }
        }

    fun getFirstFeature(): String {
        // Falls back from the first selling point's name to the facility short description, then
        // to an empty string, so it never returns null.
        return extended?.sellingPoints?.firstOrNull()?.name ?: facilityOverview?.shortDesc ?: ""
    }

    fun hasInRoomOrder(): Boolean {
        val inRoomDiningLink = extended?.hotelExtension?.inRoomDiningLink
        // An empty link counts as no in-room ordering, the same as a null link.
        if (inRoomDiningLink?.isNotEmpty() == true)
            return true
        return false
    }

    val isAffiliate: Boolean
        get() {
            // A null display or null treatments list yields false.
            return this.display?.treatments?.contains("affiliate") == true
        }

    fun isCcSupported(
        code: String
    ): Boolean {
        val creditCardTypes = this.creditCardTypes
        // A null or empty card list means no restriction, so any code is accepted.
        if (creditCardTypes == null || creditCardTypes.isEmpty()) {
            return true
        }
        // Otherwise the code must exactly and case-sensitively match at least one listed card
        // type.
        return (
            this.creditCardTypes
                ?: emptyList()
            ).any { it.code == code }
    }

    val isGCM: Boolean
        get() {
            val country = this.address?.country
            // Country matching is exact and case-sensitive, and a null address or country gives
            // false.
            return country == "CN" || country == "TW" || country == "HK" || country == "MO"
        }

    val isInChina: Boolean
        get() = address?.country == "CN"

    /**
     * Only an amenity with this id counts, and a null amenity list gives false.
     */
    val isSupportDigitalKey: Boolean
        get() = amenities?.find { it.id == HotelAmenityId.DIGITALKEY } != null

    val isSupportEFapiao: Boolean
        get() = amenities?.find { it.id == HotelAmenityId.EFAPIAO } != null

    val isUSAddress: Boolean
        get() {
            return address?.isUS == true
        }

    companion object {
        // Stamps the update time and copies the raw VR link map into its typed fields.
        fun prepare(hotel: HotelDetail): HotelDetail {
            // Formatting a LocalDateTime with ISO_DATE_TIME produces a local time with no zone
            // offset.
            hotel.updateAtStr = LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)

            hotel.extended?.let { extended ->
                extended.hotelExtension?.let { extension ->
                    (extension.vrLink as? Map<*, *>)?.let { link ->
                        extension.vrLinkString = link["link"] as? String
                        extension.vrLinkHotIconSrc = link["hotIconSrc"] as? String
                        extension.vrLinkShowHotIcon = link["showHotIcon"] as? Boolean
                    }
                }
            }

            return hotel
        }
    }
}
