/*
 * Holds one hotel search request (search type, stay dates, room and guest counts, location fields
 * and booking codes) and turns it into analytics and reservation strings. Which location field
 * makes a request searchable depends on the search type. Instances cross Android component
 * boundaries as a Parcel: writeToParcel and ParcelCreator must agree on field order and on the int
 * flag placed before each nullable Double. Equality goes through compareTo, which only says equal
 * or not, and hashCode hashes the same field set. Companion factories build requests for a city,
 * region, hotel name, hotel id or codes alone.
 */
package cn.syvizo.android.hhonors.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.R
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * leaveDate defaults to the day after whatever departureDate is passed, not after today. The
 * explicit equals and hashCode below replace the data-class ones, while copy, toString and
 * componentN are still generated.
 */
data class SearchParameters(
    val type: SearchType = SearchType.COORD,
    val departureDate: LocalDate = LocalDate.now(),
    val leaveDate: LocalDate = departureDate.plusDays(1L),
    val roomsNumber: Int = 1,
    val adultsNumber: Int = 1,
    val searchAdultsNumber: Int = 1,
    val childrenNumber: Int = 0,
    val searchChildrenNumber: Int = 0,
    val pamEnabled: Boolean = false,
    val hotel: String? = null,
    val hotelId: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val city: String? = null,
    val cityLat: Double? = null,
    val cityLng: Double? = null,
    val region: String? = null,
    val country: String? = null,
    val promotionCode: String? = null,
    val groupCode: String? = null,
    val corporateCode: String? = null,
) : Parcelable, Comparable<SearchParameters> {

    /**
     * Joins both dates in MMddyyyy form with the number of days between them, separated by colons.
     */
    val analyticsDateString: String
        get() {
            // A three-night stay yields two eight-digit dates followed by "3". The count is
            // negative if leaveDate falls before departureDate.
            val format = DateTimeFormatter.ofPattern("MMddyyyy")
            val formattedDeparture = departureDate.format(format)
            val formattedLeave = leaveDate.format(format)
            val duration = ChronoUnit.DAYS.between(departureDate, leaveDate)
            return "$formattedDeparture:$formattedLeave:$duration"
        }

    /**
     * country is smart-cast to non-null after the isNullOrBlank branch. Only the trimmed value is
     * compared with the localized hh_china string, but the untrimmed value is appended after a
     * full-width comma.
     */
    fun getCityDisplayString(context: Context): String? {
        return when {
            country.isNullOrBlank() -> city
            country.trim() != context.getString(R.string.hh_china) -> "$city，$country"
            else -> city
        }
    }

    /**
     * Mirrors getCityDisplayString, using region in place of city.
     */
    fun getRegionDisplayString(context: Context): String? {
        return when {
            country.isNullOrBlank() -> region
            country.trim() != context.getString(R.string.hh_china) -> "$region，$country"
            else -> region
        }
    }

    /**
     * The when is used as an expression, so adding a SearchType constant fails to compile until it
     * gets a label here. REGION is reported as "province".
     */
    fun typeAsAnalyticsString(): String {
        return when (type) {
            SearchType.COORD -> "location"
            SearchType.CITY -> "city"
            SearchType.REGION -> "province"
            SearchType.HOTEL -> "hotel name"
        }
    }

    // formatted as yyyy-MM-dd
    val reservationArrivalDate: String
        get() {
            // The arrival date is read from departureDate, so departureDate is the check-in day.
            return departureDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        }

    // formatted as yyyy-MM-dd
    val reservationDepartureDate: String
        get() {
            // The reservation's departure is leaveDate, the check-out day.
            return leaveDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        }

    fun isValidToSearch(): Boolean {
        return when (type) {
            // COORD needs both coordinates. A CITY request is judged by its name alone; cityLat
            // and cityLng are not checked.
            SearchType.COORD -> latitude != null && longitude != null
            SearchType.CITY -> city != null && city.isNotBlank()
            SearchType.REGION -> region != null && region.isNotBlank()
            // A hotel search passes with either a non-blank name or a non-blank id.
            SearchType.HOTEL -> (hotel != null && hotel.isNotBlank()) || (hotelId != null && hotelId.isNotBlank())
        }
    }

    /**
     * Constants cross the parcel as their name strings and are restored with valueOf, which throws
     * IllegalArgumentException for a name that no longer exists.
     */
    enum class SearchType {
        COORD,
        HOTEL,
        CITY,
        REGION
    }

    /**
     * The write order here must match the positional reads in ParcelCreator.createFromParcel
     * exactly. Any added field has to go into both at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // Dates go through Java serialization and are cast back to LocalDate on read.
        parcel.writeSerializable(departureDate)
        parcel.writeSerializable(leaveDate)
        parcel.writeInt(roomsNumber)
        parcel.writeInt(adultsNumber)
        parcel.writeInt(searchAdultsNumber)
        parcel.writeInt(childrenNumber)
        parcel.writeInt(searchChildrenNumber)
        // The Boolean is stored as 1 or 0 and read back as "not zero".
        parcel.writeInt(if (pamEnabled) 1 else 0)
        parcel.writeString(hotel)
        parcel.writeString(hotelId)
        // Each nullable Double is written as a flag int, 0 for null, or 1 followed by the value,
        // so the reader knows whether a double follows.
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        parcel.writeString(city)
        if (cityLat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cityLat)
        }
        if (cityLng == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cityLng)
        }
        parcel.writeString(region)
        parcel.writeString(country)
        parcel.writeString(promotionCode)
        parcel.writeString(groupCode)
        parcel.writeString(corporateCode)
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Returns 0 only when every listed field matches, otherwise 1, never a negative value.
     * searchAdultsNumber and searchChildrenNumber are not compared, so two requests differing only
     * there are equal. Doubles declared as Double? compare by IEEE rules here, so -0.0 equals 0.0.
     */
    override fun compareTo(other: SearchParameters): Int {
        return if (type == other.type &&
            departureDate == other.departureDate &&
            leaveDate == other.leaveDate &&
            roomsNumber == other.roomsNumber &&
            adultsNumber == other.adultsNumber &&
            childrenNumber == other.childrenNumber &&
            hotel == other.hotel &&
            hotelId == other.hotelId &&
            latitude == other.latitude &&
            longitude == other.longitude &&
            city == other.city &&
            cityLat == other.cityLat &&
            cityLng == other.cityLng &&
            region == other.region &&
            country == other.country &&
            promotionCode == other.promotionCode &&
            groupCode == other.groupCode &&
            pamEnabled == other.pamEnabled &&
            corporateCode == other.corporateCode
        )
            0
        else
            1
    }

    override fun equals(other: Any?): Boolean {
        // Delegates to compareTo, so the two stay consistent, including the two search counts that
        // are ignored.
        return (other is SearchParameters) && compareTo(other) == 0
    }

    override fun hashCode(): Int {
        // Covers the same fields as compareTo; adding 0.0 maps -0.0 to 0.0, which compare equal.
        return listOf(
            type, departureDate, leaveDate, roomsNumber, adultsNumber, childrenNumber,
            hotel, hotelId, latitude?.plus(0.0), longitude?.plus(0.0), city,
            cityLat?.plus(0.0), cityLng?.plus(0.0), region, country, promotionCode,
            groupCode, pamEnabled, corporateCode
        ).hashCode()
    }

    companion object {
        /**
         * Dates and occupancy keep their defaults (today, tomorrow, one room, one adult). The
         * coordinates go into cityLat and cityLng, not latitude and longitude.
         */
        fun forCity(
            city: String,
            cityLat: Double,
            cityLng: Double,
            groupCode: String? = null,
            promotionCode: String? = null,
            corporateCode: String? = null,
        ) = SearchParameters(
            type = SearchType.CITY,
            city = city,
            cityLat = cityLat,
            cityLng = cityLng,
            groupCode = groupCode,
            promotionCode = promotionCode,
            corporateCode = corporateCode
        )

        /**
         * The arrival parameter fills departureDate and departure fills leaveDate. The adults and
         * children counts set adultsNumber and childrenNumber, while searchAdultsNumber and
         * searchChildrenNumber stay at 1 and 0.
         */
        fun forCityStay(
            city: String,
            country: String,
            arrival: LocalDate,
            departure: LocalDate,
            adults: Int,
            children: Int,
            groupCode: String? = null,
            promotionCode: String? = null,
            corporateCode: String? = null,
        ) = SearchParameters(
            type = SearchType.CITY,
            city = city,
            country = country,
            groupCode = groupCode,
            promotionCode = promotionCode,
            corporateCode = corporateCode,
            departureDate = arrival,
            leaveDate = departure,
            adultsNumber = adults,
            childrenNumber = children
        )

        /**
         * Same mapping as forCityStay, but the request type is REGION and the name goes into
         * region.
         */
        fun forRegionStay(
            region: String,
            country: String,
            arrival: LocalDate,
            departure: LocalDate,
            adults: Int,
            children: Int,
            groupCode: String? = null,
            promotionCode: String? = null,
            corporateCode: String? = null,
        ) = SearchParameters(
            type = SearchType.REGION,
            region = region,
            country = country,
            groupCode = groupCode,
            promotionCode = promotionCode,
            corporateCode = corporateCode,
            departureDate = arrival,
            leaveDate = departure,
            adultsNumber = adults,
            childrenNumber = children
        )

        /**
         * Only hotel is set and hotelId stays null, and isValidToSearch accepts that.
         */
        fun forHotelName(
            hotelName: String,
            arrival: LocalDate,
            departure: LocalDate,
            adults: Int,
            children: Int,
            groupCode: String? = null,
            promotionCode: String? = null,
            corporateCode: String? = null,
        ) = SearchParameters(
            type = SearchType.HOTEL,
            hotel = hotelName,
            groupCode = groupCode,
            promotionCode = promotionCode,
            corporateCode = corporateCode,
            departureDate = arrival,
            leaveDate = departure,
            adultsNumber = adults,
            childrenNumber = children
        )

        /**
         * Only hotelId is set and hotel stays null.
         */
        fun forHotelId(
            hotelId: String,
            arrival: LocalDate,
            departure: LocalDate,
            adults: Int,
            children: Int,
            groupCode: String? = null,
            promotionCode: String? = null,
            corporateCode: String? = null,
        ) = SearchParameters(
            type = SearchType.HOTEL,
            hotelId = hotelId,
            groupCode = groupCode,
            promotionCode = promotionCode,
            corporateCode = corporateCode,
            departureDate = arrival,
            leaveDate = departure,
            adultsNumber = adults,
            childrenNumber = children
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SearchParameters> = ParcelCreator()

        /**
         * The type stays at the COORD default with no coordinates, so isValidToSearch returns
         * false until latitude and longitude are supplied, for example through copy.
         */
        fun forCodes(
            groupCode: String? = null,
            promotionCode: String? = null,
            corporateCode: String? = null,
        ) = SearchParameters(
            promotionCode = promotionCode,
            groupCode = groupCode,
            corporateCode = corporateCode,
        )
    }

    /**
     * Reads back positionally into the constructor. The non-null assertion on the type name throws
     * if it is missing, and the LocalDate casts throw ClassCastException if the serialized objects
     * are of another class.
     */
    class ParcelCreator : Parcelable.Creator<SearchParameters> {
        override fun createFromParcel(parcel: Parcel): SearchParameters = SearchParameters(
            SearchType.valueOf(parcel.readString()!!),
            parcel.readSerializable() as LocalDate,
            parcel.readSerializable() as LocalDate,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Array slots start as null, which is the element type the Parcelable.Creator contract
         * expects here.
         */
        override fun newArray(size: Int): Array<SearchParameters?> = arrayOfNulls(size)
    }
}
