/*
 * Holds the hotel-search inputs shared by the location, POI and hotel search variants: stay dates,
 * room and guest counts, and special-rate codes and flags. Instances are built with defaults or
 * rebuilt from a Parcel through CREATOR, which reads fields in exactly the order writeToParcel
 * writes them. Subtype checks inside the base methods pick the validity rule, analytics label and
 * display text for each variant. Equality runs through compareTo, which subclasses override to add
 * their own fields, and fullFromOld copies only the base fields from one instance to another.
 */
package cn.syvizo.android.hhonors.lib.search

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.search.ReservationClientAccountInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationClientType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import unnamed.AppLocalStorage
import unnamed.HotelDateUtils
import unnamed.ParcelableMarker
import unnamed.PrefsHolder

/**
 * Default arguments are evaluated in order, so leaveDate defaults to the day after the arrivalDate
 * actually passed in, not the day after today.
 */
@ParcelableMarker
open class SearchArguments constructor(
    arrivalDate: LocalDate = LocalDate.now(),
    leaveDate: LocalDate = arrivalDate.plusDays(1),
    roomsNumber: Int = 1,
    adultsNumber: Int = 1,
    searchAdultsNumber: Int = 1,
    childrenNumber: Int = 0,
    searchChildrenNumber: Int = 0,
    pamEnabled: Boolean = false,
    promotionCode: String = getStoredPromotionCode(),
    groupCode: String = getStoredGroupCode(),
    corporateCode: String = getStoredCorporateCode(),
    seniorEnable: Boolean = false,
    TMTP: Boolean = false,
    FFTP: Boolean = false
) : Parcelable, Comparable<SearchArguments> {

    companion object {
        /**
         * Taken from PrefsHolder once, when the companion initialises; the three getStored
         * readers, and through them the constructor defaults, read the special-rate codes from it.
         */
        val appLocalStorage: AppLocalStorage = PrefsHolder.appLocalStorage

        /**
         * Labels returned by typeAsAnalyticsString, one for each search variant.
         */
        const val TYPE_HOTEL = "hotel name"
        const val TYPE_POI = "poi"

        const val TYPE_LOCATION = "location"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchArguments> {

            override fun createFromParcel(parcel: Parcel): SearchArguments {
                // Arguments are read in the same sequence writeToParcel writes them, so a change
                // to one side must be mirrored on the other. Booleans come back from 0/1 ints, and
                // the three strings are asserted non-null because they are written from non-null
                // properties.
                return SearchArguments(
                    parcel.readSerializable() as LocalDate,
                    parcel.readSerializable() as LocalDate,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SearchArguments?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each stored-code reader returns an empty string when the key is absent. Because these
         * are default arguments, they run on every construction that omits the code, so a new
         * instance picks up whatever is stored at that moment.
         */
        fun getStoredPromotionCode(): String {
            return appLocalStorage.getString("string_promotion_code", "")
        }

        fun getStoredGroupCode(): String {
            return appLocalStorage.getString("string_group_code", "")
        }

        fun getStoredCorporateCode(): String {
            return appLocalStorage.getString("string_corporate_code", "")
        }
    }

    /**
     * Constructor parameters are copied into open vars so that subclasses can override them and
     * fullFromOld can reassign them.
     */
    open var arrivalDate = arrivalDate
    open var leaveDate = leaveDate
    open var roomsNumber = roomsNumber
    open var adultsNumber = adultsNumber
    open var searchAdultsNumber = searchAdultsNumber
    open var childrenNumber = childrenNumber
    open var searchChildrenNumber = searchChildrenNumber
    open var pamEnabled = pamEnabled
    open var promotionCode = promotionCode
    open var groupCode = groupCode
    open var corporateCode = corporateCode
    open var seniorEnable = seniorEnable
    open var TMTP = TMTP
    open var FFTP = FFTP

    /**
     * Formats as yyyy-MM-dd and builds a new formatter on every read.
     */
    val arrivalDateStr: String get() {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return arrivalDate.format(formatter)
    }

    val leaveDateStr: String get() {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return leaveDate.format(formatter)
    }

    /**
     * Chooses the rule by runtime subtype: a location needs both coordinates non-zero, a POI
     * defers to its prediction, and a hotel needs a non-blank name. A plain SearchArguments is
     * never searchable.
     */
    fun isValidToSearch(): Boolean {
        return when (this) {
            is SearchLocationArguments -> latitude != 0.0 && longitude != 0.0
            is SearchPoiArguments -> prediction.isValid()
            is SearchHotelArguments -> hotel.isNotBlank()
            else -> false
        }
    }

    /**
     * Joins, with colons, the arrival date as MMddyyyy, the leave date as MMddyyyy, and the value
     * HotelDateUtils.daysBetween gives from arrival to leave.
     */
    fun getAnalyticsDateString(): String {
        val formatter = DateTimeFormatter.ofPattern("MMddyyyy")
        return arrivalDate.format(formatter) +
            ":" +
            leaveDate.format(formatter) +
            ":" +
            HotelDateUtils.daysBetween(arrivalDate, leaveDate)
    }

    /**
     * Uses the same layout as getAnalyticsDateString, but puts today's date first and appends
     * HotelDateUtils.daysBetween from today to arrival as a fourth field.
     */
    fun getAnalyticsSearResultDateString(): String {
        val formatter = DateTimeFormatter.ofPattern("MMddyyyy")
        val today = LocalDate.now()
        return today.format(formatter)
            .plus(":")
            .plus(arrivalDate.format(formatter))
            .plus(":")
            .plus(leaveDate.format(formatter))
            .plus(":")
            .plus(HotelDateUtils.daysBetween(arrivalDate, leaveDate))
            .plus(":")
            .plus(HotelDateUtils.daysBetween(today, arrivalDate))
    }

    /**
     * Unrecognised subtypes, including the base class itself, fall back to the location label.
     */
    fun typeAsAnalyticsString(): String {
        return when (this) {
            is SearchLocationArguments -> TYPE_LOCATION
            is SearchPoiArguments -> TYPE_POI
            is SearchHotelArguments -> TYPE_HOTEL
            else -> TYPE_LOCATION
        }
    }

    /**
     * Copies only the fourteen base fields; subclass fields such as a hotel name keep their
     * current values, so a new search variant can take over the dates, guests and codes of a
     * previous one.
     */
    fun fullFromOld(old: SearchArguments) {
        arrivalDate = old.arrivalDate
        leaveDate = old.leaveDate
        roomsNumber = old.roomsNumber
        adultsNumber = old.adultsNumber
        searchAdultsNumber = old.searchAdultsNumber
        childrenNumber = old.childrenNumber
        searchChildrenNumber = old.searchChildrenNumber
        pamEnabled = old.pamEnabled
        promotionCode = old.promotionCode
        groupCode = old.groupCode
        corporateCode = old.corporateCode
        seniorEnable = old.seniorEnable
        TMTP = old.TMTP
        FFTP = old.FFTP
    }

    /**
     * Also true when pamEnabled is set with no code or flag, so this can be true while
     * hasSpecialRate is false.
     */
    fun specialRateInputValued(): Boolean {
        return pamEnabled || hasSpecialRate()
    }

    /**
     * A code counts as set whenever it is non-empty, so a code made only of spaces still counts.
     */
    fun hasSpecialRate(): Boolean {
        return groupCode.isNotEmpty() || promotionCode.isNotEmpty() || corporateCode.isNotEmpty() || seniorEnable || TMTP || FFTP
    }

    // 已填写的特殊价格项数，封顶5
    fun specialRateNum(): Int {
        var num = 0
        if (groupCode.isNotEmpty()) {
            num++
        }
        if (promotionCode.isNotEmpty()) {
            num++
        }
        if (corporateCode.isNotEmpty()) {
            num++
        }
        if (seniorEnable) {
            num++
        }
        if (TMTP) {
            num++
        }
        if (FFTP) {
            num++
        }

        // Six items can be counted, so the cap only takes effect when all six are set: 6 becomes
        // 5.
        return if (num > 5) {
            5
        } else {
            num
        }
    }

    /**
     * Builds corporate entries only when corporateCode parses as an Int; otherwise the list is
     * empty. For code "123": ["123","456"] gives two entries with their original text, while
     * ["789"] or null gives the single entry "123".
     */
    fun getReservationClientAccountsInput(curClientId: List<String>?): List<ReservationClientAccountInput> {
        val result = mutableListOf<ReservationClientAccountInput>()
        val corporateCode = this.corporateCode.toIntOrNull()
        if (corporateCode != null) {

            val firstClientId = curClientId?.firstOrNull()?.toIntOrNull()
            // Numbers are compared, not text, so "0123" as the first id matches a code of "123".
            if (firstClientId != null && firstClientId == corporateCode) {
                result.addAll(
                    curClientId!!.map {
                        ReservationClientAccountInput(
                            clientId = it,
                            clientType = ReservationClientType.CORPORATE
                        )
                    },
                )
            } else {
                result += ReservationClientAccountInput(
                    clientId = this.corporateCode,
                    clientType = ReservationClientType.CORPORATE
                )
            }
        }
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract CREATOR relies on, and booleans are encoded as 1 or 0.
     * searchAdultsNumber and searchChildrenNumber are written here even though equality ignores
     * them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(arrivalDate)
            writeSerializable(leaveDate)
            writeInt(roomsNumber)
            writeInt(adultsNumber)
            writeInt(searchAdultsNumber)
            writeInt(childrenNumber)
            writeInt(searchChildrenNumber)
            writeInt(if (pamEnabled) 1 else 0)
            writeString(promotionCode)
            writeString(groupCode)
            writeString(corporateCode)
            writeInt(if (seniorEnable) 1 else 0)
            writeInt(if (TMTP) 1 else 0)
            writeInt(if (FFTP) 1 else 0)
        }
    }

    /**
     * The first element is the month-day text and the second is the weekday name, both taken from
     * HotelDateUtils for the arrival date.
     */
    fun convertSearchArrivalDateToText(context: Context): Pair<String, String> {
        return HotelDateUtils.formatMonthDay(arrivalDate) to HotelDateUtils.getWeekdayName(
            context,
            arrivalDate
        )
    }

    fun convertSearchLeaveDateToText(context: Context): Pair<String, String> {
        return HotelDateUtils.formatMonthDay(leaveDate) to HotelDateUtils.getWeekdayName(
            context,
            leaveDate
        )
    }

    /**
     * Delegates to compareTo, so equality follows whichever override the receiver has.
     */
    override fun equals(other: Any?): Boolean {
        return other is SearchArguments && this.compareTo(other) == 0
    }

    /**
     * Hashes the same twelve fields that the base compareTo checks, leaving out searchAdultsNumber
     * and searchChildrenNumber.
     */
    override fun hashCode(): Int {
        return listOf(
            arrivalDate, leaveDate, roomsNumber, adultsNumber, childrenNumber, pamEnabled,
            promotionCode, groupCode, corporateCode, seniorEnable, TMTP, FFTP
        ).hashCode()
    }

    /**
     * Returns 1 on any difference and 0 otherwise, so it never returns a negative value and serves
     * as an equality test rather than an ordering.
     */
    override operator fun compareTo(other: SearchArguments): Int {
        if (arrivalDate != other.arrivalDate ||
            leaveDate != other.leaveDate ||
            roomsNumber != other.roomsNumber ||
            adultsNumber != other.adultsNumber ||
            childrenNumber != other.childrenNumber ||
            pamEnabled != other.pamEnabled ||
            promotionCode != other.promotionCode ||
            groupCode != other.groupCode ||
            corporateCode != other.corporateCode ||
            seniorEnable != other.seniorEnable ||
            TMTP != other.TMTP ||
            FFTP != other.FFTP
        ) {
            return 1
        }

        return 0
    }

    /**
     * For a POI whose prediction type is "property", ctyhocn is matched case-insensitively against
     * the prediction's ctyhocnFromPlaceId. For a hotel search the name must match exactly. Every
     * other variant gives false.
     */
    fun isTargetHotel(hotelName: String?, ctyhocn: String?): Boolean {
        return (this is SearchPoiArguments && this.prediction.type == "property" && ctyhocn.equals(
            prediction.ctyhocnFromPlaceId,
            true
        )) || (this is SearchHotelArguments && hotelName == this.hotel)
    }

    /**
     * Starts from the POI text, the hotel name, or sls_s2_0 for other variants. Without location
     * permission, a result of sls_s2_0 is replaced by the search header; with permission, a result
     * equal to the header is replaced by sls_s2_0.
     */
    fun getSearchQueryDisplayText(context: Context, onlyName: Boolean, isLocationPermissionGranted: Boolean): String {
        var result = when (this) {
            is SearchPoiArguments -> getPoiDisplayString(
                context,
                onlyName
            )
            is SearchHotelArguments -> hotel
            else -> context.getString(R.string.sls_s2_0)
        }
        if (!isLocationPermissionGranted && result == context.getString(R.string.sls_s2_0)) {
            result = context.getString(R.string.hh_home_list_header_search)
        } else if (isLocationPermissionGranted && result == context.getString(R.string.hh_home_list_header_search)) {
            result = context.getString(R.string.sls_s2_0)
        }
        return result
    }

    /**
     * Performs the same permission-based swap as getSearchQueryDisplayText, but around sd_s2_0,
     * and always asks for the full POI text by passing onlyName as false.
     */
    fun getHomePageSearchQueryDisplayText(context: Context, isLocationPermissionGranted: Boolean): String {
        var result = when (this) {
            is SearchPoiArguments -> getPoiDisplayString(
                context,
                false
            )
            is SearchHotelArguments -> hotel
            else -> context.getString(R.string.sd_s2_0)
        }
        if (!isLocationPermissionGranted && result == context.getString(R.string.sd_s2_0)) {
            result = context.getString(R.string.hh_home_list_header_search)
        } else if (isLocationPermissionGranted && result == context.getString(R.string.hh_home_list_header_search)) {
            result = context.getString(R.string.sd_s2_0)
        }
        return result
    }

    /**
     * Fills the resource with the arrival month and day, then the leave month and day, as plain
     * numbers, and parses the result as HTML so that markup in the string resource is rendered.
     */
    fun getSearchResultDisPlayCheckInOutDateString(context: Context): Spanned? {
        return Html.fromHtml(
            context.getString(
                R.string.search_hotel_list_subtitle_check_in_out_date,
                arrivalDate.monthValue,
                arrivalDate.dayOfMonth,
                leaveDate.monthValue,
                leaveDate.dayOfMonth
            )
        )
    }

    /**
     * Uses adultsNumber and childrenNumber, not the searchAdultsNumber and searchChildrenNumber
     * counts.
     */
    fun getSearchResultDisPlayRoomAndPeopleString(context: Context): String {
        return context.getString(
            R.string.search_hotel_list_subtitle_room,
            roomsNumber,
            adultsNumber,
            childrenNumber
        )
    }
}
