package unnamed

import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail

/** The price a search result shows for a hotel: the lowest cash rate of its availability. */
object ShopAvailPrices {
    fun priceFor(avail: HotelShopAvail, pamEnabled: Boolean): Double? = avail.lowestMoneyRateForResult(pamEnabled)
}
