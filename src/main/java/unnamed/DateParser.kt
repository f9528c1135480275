package unnamed

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDisplay
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail
import java.time.LocalDate
import java.time.format.DateTimeParseException

/**
 * Reads the dates of the rate and availability answers (ISO dates, optionally followed by a time)
 * and works out a hotel's availability status from its shop-avail answer.
 */
object DateParser {

    /** What a hotel's availability answer means for booking. */
    enum class ShopAvailStatus {
        OPEN,
        NOT_OPEN,
        ERROR_UNAVAILABLE,
        ERROR_ADJOINING_ROOM,
        ERROR_HTTP_CODE_EXCEPTION,
        ERROR_SOCKET_EXCEPTION,
        ERROR_401,
        ERROR_OTHER_EXCEPTION,
    }

    private const val TYPE_NOT_OPEN = "NOT_OPEN"
    private const val TYPE_UNAVAILABLE = "UNAVAILABLE"

    /** The date at the start of [text] ("2024-05-01" or "2024-05-01T12:00"), or null. */
    @JvmStatic
    fun parseDate(text: String?): LocalDate? {
        if (text.isNullOrBlank() || text.length < 10) return null
        return try {
            LocalDate.parse(text.substring(0, 10))
        } catch (e: DateTimeParseException) {
            null
        }
    }

    /** The parser as an instance, for callers that hold one. */
    val instance: DateParser get() = this

    /** Like [parseDate], for text that must hold a date; throws when it does not. */
    fun parse(text: String): LocalDate =
        parseDate(text) ?: throw DateTimeParseException("Not a date", text, 0)

    /** The status of a hotel from its availability answer alone. */
    @JvmStatic
    fun status(avail: HotelShopAvail): ShopAvailStatus {
        val code = avail.statusCode
        if (code != null && code != 0) return ShopAvailStatus.ERROR_UNAVAILABLE
        return when (avail.summary?.status?.type) {
            TYPE_NOT_OPEN -> ShopAvailStatus.NOT_OPEN
            TYPE_UNAVAILABLE -> ShopAvailStatus.ERROR_UNAVAILABLE
            else -> if (avail.roomTypes?.isEmpty() == true && avail.summary?.lowest == null) {
                ShopAvailStatus.ERROR_UNAVAILABLE
            } else {
                ShopAvailStatus.OPEN
            }
        }
    }

    @JvmStatic
    fun toStatus(avail: HotelShopAvail): ShopAvailStatus = status(avail)

    /**
     * The status shown on a hotel's page: a hotel that is not open yet (by its display data,
     * unless the new-hotel statement is hidden) is NOT_OPEN; an adjoining-room search with no rooms
     * is ERROR_ADJOINING_ROOM; otherwise the status of the answer.
     */
    @JvmStatic
    fun evaluateShopAvailStatus(
        avail: HotelShopAvail?,
        display: HotelDisplay?,
        hideNewHotelStatement: Boolean,
        adjoiningRoom: Boolean = false,
    ): ShopAvailStatus {
        if (!hideNewHotelStatement && display?.open == false) {
            val openDate = parseDate(display.openDate)
            if (openDate == null || openDate.isAfter(LocalDate.now())) return ShopAvailStatus.NOT_OPEN
        }
        if (avail == null) return ShopAvailStatus.ERROR_UNAVAILABLE
        val status = status(avail)
        if (adjoiningRoom && status != ShopAvailStatus.NOT_OPEN && avail.roomTypes.isNullOrEmpty()) {
            return ShopAvailStatus.ERROR_ADJOINING_ROOM
        }
        return status
    }

    @JvmStatic
    fun shopAvailStatus(avail: HotelShopAvail?, display: HotelDisplay?, hideNewHotelStatement: Boolean): ShopAvailStatus =
        evaluateShopAvailStatus(avail, display, hideNewHotelStatement, false)
}
