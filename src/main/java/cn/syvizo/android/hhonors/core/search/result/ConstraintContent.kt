/*
 * Draws one filter tag inside a ConstraintLayout scope: a rounded row with an icon and a label,
 * plus a check-mark image pinned to the row's bottom-end corner when the tag is checked. Each call
 * writes flag, promotes an Unknown source to Content, resets the scope, then rebuilds both refs
 * and their constraints from scratch. The background depends on tag.type and tag.checked, while
 * the text color and weight depend only on tag.type. A SideEffect then passes the finished
 * constraints to SnapshotConstraintSetAction.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import cn.syvizo.android.hhonors.core.R
import unnamed.BackgroundModifiers
import unnamed.ConstraintSetHolder
import unnamed.FilterType

class ConstraintContent(
    private val flag: MutableState<Unit>,
    private val source: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val holder: ConstraintSetHolder,
    private val currentSet: MutableState<RawConstraintSet?>,
    private val lastSet: MutableState<RawConstraintSet?>,
    private val tag: FilterTagModel,
) {

    @Composable
    operator fun invoke() {
        // Writing flag notifies anything that reads it, so work that depends on it runs again
        // after this content recomposes.
        flag.value = Unit
        // Only Unknown is replaced; a source that is already set is kept.
        if (source.value == CompositionSource.Unknown) {
            source.value = CompositionSource.Content
        }

        // Clearing the scope first means the refs created below and the constraints added through
        // constrainAs describe only this pass.
        scope.reset()

        // iconRef is constrained only when the tag is checked; otherwise it stays unused.
        val (tvRef, iconRef) = scope.createRefs()
        val type = tag.type
        // Pre-authorize tags always use the checked background
        val modifier = BackgroundModifiers
            .rounded(4f, Modifier.wrapContentWidth(), colorResource(
                if (type == FilterType.HOTEL_PREAUTHORIZE || tag.checked) {
                    R.color.filter_checked_bg
                } else {
                    R.color.filter_unchecked_bg
                }
            ))
            .padding(horizontal = 8.dp)
            .height(30.dp)
        // The row is linked to all four parent edges.
        Row(modifier = scope.constrainAs(modifier, tvRef, ParentEdgeConstraints),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(tag.iconRes),
                contentDescription = "iconStart",
                modifier = Modifier
                    .width(14.dp)
                    .height(14.dp)
            )
            // Preauthorize tags get preauthorize_tv at W600 and every other type gets main_color
            // at W500, whether or not the tag is checked.
            Text(
                text = tag.tile,
                modifier = Modifier.padding(start = 6.dp),
                color = colorResource(
                    if (type == FilterType.HOTEL_PREAUTHORIZE) {
                        R.color.preauthorize_tv
                    } else {
                        R.color.main_color
                    }
                ),
                fontSize = 12.sp,
                fontWeight = if (type == FilterType.HOTEL_PREAUTHORIZE) {
                    FontWeight.W600
                } else {
                    FontWeight.W500
                }
            )
        }
        // The check image's end and bottom line up with the row's, so it sits on the row's
        // bottom-end corner.
        if (tag.checked) {
            Image(painter = painterResource(R.drawable.icon_checked_tag),
                contentDescription = "checkedTag",
                modifier = scope.constrainAs(Modifier, iconRef, ReferenceEdgeConstraints(tvRef)))
        }

        // SideEffect runs only after the composition is applied, so the snapshot includes every
        // constraint added in this pass.
        SideEffect(SnapshotConstraintSetAction(scope, currentSet, lastSet, holder))
    }
}
