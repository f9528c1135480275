package unnamed

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Works out a search result's availability from its shop-avail fields (status code and message,
 * lowest price, summary status type), ranks results by it, and measures distances between
 * coordinates.
 */
object AvailStatusHelper {

    enum class AvailStatus {
        OPEN,
        NOT_OPEN,
        UNAVAILABLE,
    }

    private const val TYPE_NOT_OPEN = "NOT_OPEN"
    private const val TYPE_UNAVAILABLE = "UNAVAILABLE"
    private const val EARTH_RADIUS_METERS = 6_371_000.0

    /**
     * NOT_OPEN for a hotel that has not opened yet; UNAVAILABLE for an error code, an unavailable
     * summary or no price; otherwise OPEN. [statusMessage] is carried for callers that show it.
     */
    @JvmStatic
    fun status(statusCode: Int?, statusMessage: String?, price: Double?, type: String?): AvailStatus = when {
        type == TYPE_NOT_OPEN -> AvailStatus.NOT_OPEN
        statusCode != null && statusCode != 0 -> AvailStatus.UNAVAILABLE
        type == TYPE_UNAVAILABLE -> AvailStatus.UNAVAILABLE
        price == null || price <= 0.0 -> AvailStatus.UNAVAILABLE
        else -> AvailStatus.OPEN
    }

    /** 1 for an open hotel, 2 for one not open yet, 3 for an unavailable one; lower sorts first. */
    @JvmStatic
    fun rank(statusCode: Int?, statusMessage: String?, price: Double?, type: String?): Int =
        when (status(statusCode, statusMessage, price, type)) {
            AvailStatus.OPEN -> 1
            AvailStatus.NOT_OPEN -> 2
            AvailStatus.UNAVAILABLE -> 3
        }

    /** The great-circle distance in metres between two points given in degrees. */
    @JvmStatic
    fun distance(fromLatitude: Double, fromLongitude: Double, toLatitude: Double, toLongitude: Double): Double {
        val lat1 = Math.toRadians(fromLatitude)
        val lat2 = Math.toRadians(toLatitude)
        val dLat = lat2 - lat1
        val dLng = Math.toRadians(toLongitude - fromLongitude)
        val h = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLng / 2).pow(2)
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(h))
    }
}
