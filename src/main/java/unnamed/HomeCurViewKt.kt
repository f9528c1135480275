/*
 * Draws a home-screen banner: a gradient card holding an icon and two lines of text. Tapping the
 * underlined second line flips a remembered flag that is also handed to homeCurDetailDialog. That
 * flag is the only state shared between the banner and its dialog.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.syvizo.android.hhonors.core.R

@Composable
fun HomeListCurView() {
    // Modifier order matters here. The outer 20dp horizontal padding is applied before the clip
    // and gradient, so the card is inset from the screen edges. The 24dp/15dp padding comes after
    // the background, so it spaces the content inside the painted card. The test tag lets UI tests
    // find the row.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp, vertical = 0.dp)
        .clip(RoundedCornerShape(10.dp))
        .background(
            brush = Brush.horizontalGradient(
                listOf(
                    Color(0xFF012F61),
                    Color(0xFF007293)
                )
            )
        )
        .padding(horizontal = 24.dp, vertical = 15.dp)
        .testTag("curLayout")

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The flag starts false and survives recomposition through remember. It is created inside
        // the Row so the dialog call and the click handler share one state object.
        val showTip = remember { mutableStateOf(false) }
        homeCurDetailDialog(showTip)

        Image(
            painter = painterResource(id = R.drawable.icon_cur_home),
            contentDescription = "curTag"
        )

        Column(
            modifier = Modifier.padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("您有客房升级确认奖励可以使用！", color = ThemeColors.onSurface, fontSize = 14.sp)
            Text(
                text              = "查看详情",
                modifier          = Modifier.padding(top = 4.dp).clickAction {
                    // This is the only write to the flag in this function. Nothing here sets it
                    // back to false.
                    showTip.value = true
                },
                color             = ThemeColors.onSurfaceVariant,
                fontSize          = 10.sp,
                textDecoration    = TextDecoration.Underline
            )
        }
    }
}
