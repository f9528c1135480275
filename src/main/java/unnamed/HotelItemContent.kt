/*
 * Builds one card in the hotel row from an index into the shared hotel list. Missing fields fall
 * back to empty strings before they reach the image URL resolver and the text. The card's click
 * handler is remembered per activity and hotel code.
 */
package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity

class HotelItemContent(
    private val list: List<HotelDetail>,
    private val activity: SearchHotelDetailScreenActivity
) {

    @Composable
    fun HotelItem(scope: LazyItemScope, index: Int) {
        val hotel = list[index]
        val ctyhocn = hotel.ctyhocn ?: ""
        val coverUrl = ImageBinder.resolveImageUrl(hotel.images?.cover ?: "")
        val hotelName = hotel.name ?: ""

        // Because remember is keyed on activity and ctyhocn, a new handler is built only when one
        // of them changes, and recomposition otherwise reuses the same instance.
        val clickAction = remember(activity, ctyhocn) { HotelClickAction(activity, ctyhocn) }
        val modifier = Modifier
            .width(162.dp)
            .clickable(action = clickAction)

        Card(
            modifier = modifier,
            shape = RoundedCornerShape(12.dp),
            backgroundColor = Color.White,
            elevation = 3.dp
        ) {
            HotelCardContent(coverUrl, hotelName).CardContent()
        }
    }
}
