/*
 * Draws one filter tag inside a ConstraintLayout as a chip with an icon and a title, plus a check
 * mark on its corner when the tag is checked. Each run sets the weigh state, resets the scope,
 * creates fresh refs and constrains the chip and mark. When the helper hash differs after layout,
 * the supplied callback runs as a side effect.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cn.syvizo.android.hhonors.core.R
import unnamed.BackgroundModifiers
import unnamed.FilterTagType

class FilterTagContent(
    private val weigh: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val function: () -> Unit,
    private val model: FilterTagModel
) {
    @Composable
    operator fun invoke() {
        weigh.value = Unit
        // The hash is captured before reset so it can be compared once the constraints are
        // rebuilt.
        val helpersHashCode = scope.helpersHashCode
        // reset clears refs and helpers from the previous composition, so createRefs yields fresh
        // references each time.
        scope.reset()
        with(scope) {
            val (ref1, ref2) = createRefs()
            Row(
                modifier = BackgroundModifiers
                    .withBackground(
                        4.0f,
                        Modifier.wrapContentWidth(),
                        colorResource(
                            id = if (model.type == FilterTagType.HOTEL_PREAUTHORIZE || model.checked
                            ) {
                                R.color.filter_checked_bg
                            } else {
                                R.color.filter_unchecked_bg
                            }
                        )
                    )
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .height(30.dp)
                    .constrainAs(ref1) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = model.iconRes),
                    contentDescription = "iconStart",
                    modifier = Modifier.width(14.dp).height(14.dp)
                )
                Text(
                    text = model.tile,
                    modifier = Modifier.padding(start = 6.dp),
                    color = colorResource(
                        id = if (model.type == FilterTagType.HOTEL_PREAUTHORIZE) R.color.preauthorize_tv else R.color.main_color
                    ),
                    fontSize = 12.sp,
                    fontWeight = if (model.type == FilterTagType.HOTEL_PREAUTHORIZE) FontWeight.W600 else FontWeight.W500
                )
            }
            // ref2 is constrained only when the tag is checked, so an unchecked tag places just
            // the chip.
            if (model.checked) {
                Image(
                    painter = painterResource(id = R.drawable.icon_checked_tag),
                    contentDescription = "checkedTag",
                    modifier = Modifier.constrainAs(ref2) {
                        // Linking the mark's end and top to the chip's edges puts it on the chip's
                        // top-end corner.
                        end.linkTo(ref1.end)
                        top.linkTo(ref1.top)
                    }
                )
            }
        }
        // Notify the layout when its helper constraints changed during this composition
        if (scope.helpersHashCode != helpersHashCode) {
            // SideEffect runs after the composition is applied, so the callback sees the finished
            // constraint set.
            SideEffect(function)
        }
    }
}
