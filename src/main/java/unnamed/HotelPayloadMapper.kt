package unnamed

import cn.syvizo.android.hhonors.core.bean.layoutconfig.HomeLayoutHotel

/** Turns a hotel into a row of a [HotelSectionAdapter]. */
object HotelPayloadMapper {
    fun toPayload(hotel: HomeLayoutHotel): TypedPayload = TypedPayload(HotelSectionAdapter.TYPE_HOTEL, hotel)
}
