/*
 * Draws one filter tag inside a ConstraintLayoutScope: a bordered row with an optional icon, a
 * title and a down arrow for unchecked room-type tags, plus a check badge when the tag is checked.
 * Fill, border, tint, text color and badge image switch on the checked flag and on whether the
 * type is PAM_ENABLE. After the composition commits, a remembered updater runs as a SideEffect
 * with constraintSetHolder and the two boolean states.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.CompositionSource
import cn.syvizo.android.hhonors.core.R
import unnamed.AppColors
import unnamed.FilterTagType
import unnamed.bgClip
import unnamed.heightModifier
import unnamed.testTag
import unnamed.wu1

@Composable
internal fun ConstraintLayoutScope.RoomTypeFilterTagContent(
    recomposeTrigger: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    constraintSetHolder: wu1,
    tagLayoutS: MutableState<Boolean>,
    layoutS: MutableState<Boolean>,
    model: RoomTypeFilterTagModel,
) {
    // Unit is assigned on every composition, so the state records a write each time this content
    // recomposes.
    recomposeTrigger.value = Unit
    // Only the first composition moves the source from Unknown to Content; any other value is left
    // as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // reset runs before createRefs, so each composition creates its references again starting from
    // the scope's reset state.
    reset()
    val (tagLayout, checkTagIcon) = createRefs()
    // For example, a checked PAM_ENABLE tag gets 0xFFD1E9E4, a checked tag of any other type gets
    // 0xFFE3F0FF, and every unchecked tag has no fill.
    val color = when {
        model.checked && model.type == FilterTagType.PAM_ENABLE -> Color(0xFFD1E9E4)
        model.checked -> Color(0xFFE3F0FF)
        else -> Color.Transparent
    }
    // When checked, the border uses the same color as the fill. Unchecked tags use onBackground
    // for PAM_ENABLE and primary for other types.
    val borderC = when {
        model.checked && model.type == FilterTagType.PAM_ENABLE -> Color(0xFFD1E9E4)
        model.checked -> Color(0xFFE3F0FF)
        model.type == FilterTagType.PAM_ENABLE -> AppColors.onBackground
        else -> AppColors.primary
    }
    Row(
        modifier = bgClip(4f, Modifier.wrapContentWidth(), color)
            .border(1.dp, borderC, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp)
            .height(22.dp)
            .constrainAs(ref = tagLayout) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An iconRes of 0 means no icon, so 0 cannot serve as a real resource id here.
        if (model.iconRes != 0) {
            Image(
                painter = painterResource(id = model.iconRes),
                contentDescription = "iconStart",
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp)
                    .testTag("filterIcon"),
                colorFilter = ColorFilter.tint(if (model.type == FilterTagType.PAM_ENABLE) Color(0xFF007293) else AppColors.primary)
            )
        }
        Text(
            text = model.tile,
            modifier = Modifier
                .padding(start = 4.dp)
                .testTag(model.type.tagName),
            color = colorResource(
                id = if (model.type == FilterTagType.PAM_ENABLE) R.color.pam_color
                else R.color.text_primary
            ),
            fontSize = 10.sp,
            fontWeight = FontWeight.W500
        )
        // 只有房型需显示下拉箭头
        if (!model.checked && model.type == FilterTagType.ROOM_TYPE) {
            Image(
                painter = painterResource(id = R.drawable.icon_arrow_down_new),
                contentDescription = "checkedTag",
                modifier = heightModifier(4f, Modifier)
                    .padding(start = 4.dp)
                    .testTag("arrowDown")
            )
        }
    }

    // For unchecked tags, checkTagIcon is still created, but no child is constrained to it.
    if (model.checked) {
        // The constraint block is remembered with tagLayout as its key, so the same instance is
        // reused while that reference stays equal.
        val ref1 = remember(tagLayout) {
            EndBottomConstraints(tagLayout)
        }
        Image(
            painter = painterResource(
                id = if (model.type == FilterTagType.PAM_ENABLE) R.drawable.icon_cur_checked_tag
                else R.drawable.icon_checked_tag
            ),
            contentDescription = "checkedTag",
            modifier = Modifier
                .constrainAs(checkTagIcon, ref1)
                .testTag("checkIcon")
        )
    }
    // 组合提交后同步约束集状态
    val updater = remember(this@RoomTypeFilterTagContent, constraintSetHolder) {
        constraintSetUpdater(this@RoomTypeFilterTagContent, tagLayoutS, layoutS, constraintSetHolder)
    }
    // SideEffect runs after each successful composition, so the update sees the constraints
    // declared above.
    SideEffect(updater)


}
