/*
 * Reports how many hotel images there are, giving 0 when the list is null.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelImage

/**
 * 酒店图片数量获取器
 */
class HotelImageCountProvider(
    private val images: List<HotelImage>?
) : () -> Int {

    override fun invoke(): Int {
        return orZeroInt(images?.size)
    }
}
