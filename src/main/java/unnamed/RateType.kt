package unnamed

import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate

/** How a room rate is paid: with points only, with points and money (PAM), or with money. */
enum class RateType {
    ONLY_POINTS,
    PAM_POINTS,
    CASH,
}

fun HotelRoomRate.rateType(): RateType = when {
    isOnlyPoints() -> RateType.ONLY_POINTS
    isPamRate() -> RateType.PAM_POINTS
    else -> RateType.CASH
}
