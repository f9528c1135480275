/*
 * Draws one filter tag inside a ConstraintLayout: a rounded row holding an optional icon, the
 * title and, for unchecked ROOM_TYPE tags, a down arrow. When checked, a check badge is added at
 * the row's bottom-end corner. Fill, border, tint and badge depend on whether the type is
 * PAM_ENABLE. The scope's helper hash is compared before and after the refs and constraints are
 * built. On a change, onHelpersChanged is scheduled to run after the composition commits.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import cn.syvizo.android.hhonors.core.R
import unnamed.AppColors
import unnamed.FilterTagType

class RoomTypeFilterTagContent2(private val recomposeTrigger: MutableState<Unit>, private val scope: ConstraintLayoutScope, private val onHelpersChanged: () -> Unit, private val model: RoomTypeFilterTagModel) {
    @Composable
    operator fun invoke() {
        // Writing the shared state on every pass lets anything reading it see that the content ran
        // again.
        recomposeTrigger.value = Unit
        // Taken before reset so the hash after this pass can be compared with it.
        val id = scope.helpersHashCode
        scope.reset()
        // Destructuring uses only the first two refs, for the row and the check badge.
        val vararg = scope.createRefs()
        val (rowRef, checkIconRef) = vararg
        with(scope) {
            // Checked tags get the same colour for fill and border, so the border blends in.
            // Unchecked tags are transparent, with a PAM or neutral border.
            val modifier = Modifier.wrapContentWidth().background(if (model.checked) if (model.type == FilterTagType.PAM_ENABLE) Color(0xFFD1E9E4) else Color(0xFFE3F0FF) else Color.Transparent, RoundedCornerShape(4.dp)).border(1.dp, if (model.checked) if (model.type == FilterTagType.PAM_ENABLE) Color(0xFFD1E9E4) else Color(0xFFE3F0FF) else if (model.type == FilterTagType.PAM_ENABLE) AppColors.pamBorderColor() else AppColors.neutralColor(), RoundedCornerShape(4.dp))
            Row(modifier = modifier.padding(horizontal = 8.dp).height(22.dp).constrainAs(rowRef) { top.linkTo(parent.top); start.linkTo(parent.start) }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // An iconRes of 0 means no icon; otherwise it is tinted PAM or neutral by type.
                if (model.iconRes != 0) {
                    Image(painterResource(model.iconRes), "iconStart", colorFilter = ColorFilter.tint(if (model.type == FilterTagType.PAM_ENABLE) Color(0xFF007293) else AppColors.neutralColor()), modifier = Modifier.width(14.dp).height(14.dp).testTag("filterIcon"))
                }
                Text(text = model.tile, color = colorResource(if (model.type == FilterTagType.PAM_ENABLE) R.color.pam_color else R.color.text_primary), fontWeight = FontWeight.W500, fontSize = 10.sp, modifier = Modifier.padding(start = 4.dp).testTag(model.type.testTag))
                // The arrow shows only while a ROOM_TYPE tag is unchecked; checking it swaps the
                // arrow for the badge.
                if (!model.checked && model.type == FilterTagType.ROOM_TYPE) {
                    Image(painterResource(R.drawable.icon_arrow_down_new), "checkedTag", modifier = Modifier.height(4.dp).padding(start = 4.dp).testTag("arrowDown"))
                }
            }

            if (model.checked) {
                // The PAM_ENABLE type uses its own badge drawable, pinned to the row's end and
                // bottom.
                Image(painterResource(if (model.type == FilterTagType.PAM_ENABLE) R.drawable.icon_cur_checked_tag else R.drawable.icon_checked_tag), "checkedTag", modifier = Modifier.constrainAs(checkIconRef) { end.linkTo(rowRef.end); bottom.linkTo(rowRef.bottom) }.testTag("checkIcon"))
            }
        }
        // Constraint helpers changed during this pass, so the layout has to be measured again
        if (id != scope.helpersHashCode) {
            // SideEffect defers the callback until this composition has been applied.
            SideEffect(onHelpersChanged)
        }
    }
}
