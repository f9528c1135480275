/*
 * Draws one full-width row with a fixed-size icon and a bold label on the left and a small arrow
 * on the right. The icon comes from the pair's second value, a drawable resource id, and the label
 * text from its first. Both images are tinted black regardless of their drawable colours. A
 * weighted spacer pushes the arrow to the right edge.
 */
package cn.syvizo.android.hhonors.core.account.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.SemanticsTagHelper

import cn.syvizo.android.hhonors.core.R

class TierRowComposable(private val pair: Pair<String, Int>) {

    @Composable
    fun RowContent() {
        // There are 12dp of horizontal and 18dp of vertical padding. Centring vertically lines up
        // the 24dp icon, the text and the 9dp-tall arrow.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 18.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = pair.second),
                contentDescription = "icon",
                colorFilter = ColorFilter.tint(Color.Black), // 着色黑色
                modifier = Modifier.size(24.dp)
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = pair.first,
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.semantics {
                    // Attaches the "itemName" tag to the label's semantics node so it can be
                    // located through the semantics tree.
                    SemanticsTagHelper.setTag(this, "itemName")
                }
            )
            // Weight makes the spacer take all the width left after the fixed children: 24dp icon,
            // 10dp gap, the text, 5dp arrow and 4dp gap. The arrow therefore always sits at the
            // end, whatever the label length.
            Spacer(modifier = Modifier.weight(1f)) // 用于撑开右侧内容

            // 右侧的箭头
            Image(
                painter = painterResource(id = R.drawable.ic_right),
                contentDescription = "right",
                colorFilter = ColorFilter.tint(Color.Black), // 着色黑色
                modifier = Modifier
                    .width(5.dp)
                    .height(9.dp)
            )
            Spacer(modifier = Modifier.width(4.dp)) // 与右边缘之间的间距
        }
    }

}
