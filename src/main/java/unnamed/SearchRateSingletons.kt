/*
 * Holds a shared composable lambda for the rate popup's book-now button label: white, 12sp,
 * W500-weight text read from a string resource. Because it is a var, code in the module can
 * replace the label content for every later use.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R

internal object SearchRateSingletons {
    /** Label content of the rate popup's book-now button. */
    var rateBookNowLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_hotel_room_rate_book_now_btn),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500
        )
    }
}
