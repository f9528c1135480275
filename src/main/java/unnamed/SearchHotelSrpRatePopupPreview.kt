/*
 * Defines an IDE-only Compose preview of the SRP rate popup on a 390×844 dp phone frame with a
 * light grey background. It builds a sample room type, rate plan, room rate and promotion by hand
 * and passes them to the popup's composable content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import cn.syvizo.android.hhonors.core.bean.common.ImageUrl
import cn.syvizo.android.hhonors.core.bean.hoteldetail.DcpHotelPromotions
import cn.syvizo.android.hhonors.core.bean.hoteldetail.RecommendedSrp
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRatePlan
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import cn.syvizo.android.hhonors.core.search.hotel.rate.SearchHotelSrpRatePopupDialogFragment

/**
 * widthDp and heightDp fix the preview frame, and backgroundColor is an opaque ARGB grey.
 */
@Preview(showBackground = true, widthDp = 390, heightDp = 844, backgroundColor = 0xFFEFEFEF)
@Composable
fun SearchHotelSrpRatePopupDialogFragmentPreview() {
    val room = HotelRoomType("KING", "King Guest Room")
    val rate = HotelRatePlan("SRP", "Member Exclusive SRP Rate", null, null, false, "Preview description", "CNY")
    // Twenty positional arguments; only four are non-null: 0, the rate plan, 1288.0 and the room
    // type, so any other field the composable reads is null here.
    val hotelRoomRate = HotelRoomRate(
        null, null, null, null, 0, null, rate, null, null, null,
        null, null, null, null, 1288.0, null, null, null, null, room
    )
    // One RecommendedSrp with an HTML body and a sample image URL, so the preview shows text and
    // an image together.
    val promotions = DcpHotelPromotions(
        null,
        listOf(
            RecommendedSrp(
                null,
                "<p>\u8fd9\u662f\u4e00\u6bb5\u7528\u4e8e\u9884\u89c8\u7684 SRP \u6587\u6848\u3002<br/>\u53ea\u5141\u8bb8\u8fd9\u4e00\u5757\u6587\u5b57\u6eda\u52a8\uff0c\u5934\u90e8\u3001\u56fe\u7247\u548c\u5e95\u90e8\u6309\u94ae\u4fdd\u6301\u56fa\u5b9a\u3002</p><p>\u518d\u8865\u4e00\u6bb5\u8f83\u957f\u6587\u6848\uff0c\u65b9\u4fbf\u89c2\u5bdf\u6eda\u52a8\u6548\u679c\u3002\u518d\u8865\u4e00\u6bb5\u8f83\u957f\u6587\u6848\uff0c\u65b9\u4fbf\u89c2\u5bdf\u6eda\u52a8\u6548\u679c\u3002\u518d\u8865\u4e00\u6bb5\u8f83\u957f\u6587\u6848\uff0c\u65b9\u4fbf\u89c2\u5bdf\u6eda\u52a8\u6548\u679c\u3002</p>",
                ImageUrl("https://picsum.photos/1200/800")
            )
        )
    )
    // The fragment is built directly and never attached; RatePopupComposeView is called with true and
    // two no-op callbacks.
    val fragment = SearchHotelSrpRatePopupDialogFragment()
    // With the fragment never added to a FragmentManager, the composable must not rely on fragment
    // arguments or host state.
    fragment.RatePopupComposeView(hotelRoomRate, promotions, true, {}, {})
}
