/*
 * Draws one filter tag as content of a ConstraintLayout. The tag is a rounded, colored Row with an
 * icon, a title and, in one case, a down arrow; a check-mark image is pinned over its top end
 * corner when the model is checked. The tag's width, background, text color and font weight come
 * from model.type and model.checked. Each composition writes the shared state, resets the scope
 * and creates fresh refs. It then compares the scope's helper hash with the value from before the
 * reset and runs onSideEffect after composition when the two differ.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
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
import filter.FilterTagType
import testing.TestTagModifier
import ui.roundedBackground

private class FilterTagContent2(
    private val state: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onSideEffect: () -> Unit,
    private val model: FilterTagModel,
    private val activity: SearchResultsScreenActivity
) {
    @Composable
    operator fun invoke() {
        state.value = Unit
        // Taken before reset so the check at the end can tell whether this composition changed the
        // scope's helpers.
        val helpersHashCode: Int = scope.helpersHashCode
        // Clears the refs and helpers from the previous composition, so createRefs below starts
        // from an empty scope.
        scope.reset()
        // The first ref positions the tag body and the second positions the check mark.
        val (constraintLayoutBaseScope_createRefFor, refLayout) = scope.createRefs()
        // Currency-exchange tags are at least 84dp wide, and every other type wraps its content;
        // the variable is reused for the child modifiers below.
        var modifierReadOnly: Modifier =
            if (model.type == FilterTagType.CURR_EXCHANGE) Modifier.widthIn(
                min = 84.dp
            ) else Modifier.wrapContentWidth()
        // The background uses the checked color for HOTEL_PREAUTHORIZE tags whether or not they
        // are checked, and for every other type only when checked.
        val tagLayout: Modifier = with(scope) {
            roundedBackground(
                4,
                modifierReadOnly,
                colorResource(
                    if (model.type == FilterTagType.HOTEL_PREAUTHORIZE || model.checked) R.color.filter_checked_bg else R.color.filter_unchecked_bg
                )
            ).padding(horizontal = 8.dp).height(30.dp).constrainAs(constraintLayoutBaseScope_createRefFor) {
                // Tag anchored at the parent's top start
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        }
        Row(
            modifier = tagLayout,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reassigning the variable here does not alter tagLayout, which was built from its
            // earlier value.
            modifierReadOnly = Modifier.width(16.dp).height(16.dp)
            Image(
                painter = painterResource(model.iconRes),
                contentDescription = "iconStart",
                modifier = modifierReadOnly
            )
            modifierReadOnly = Modifier.padding(start = 6.dp)
            // Only currency-exchange titles get the "currency" test tag; every other type passes
            // an empty string.
            modifierReadOnly = TestTagModifier.tag(
                modifierReadOnly,
                if (model.type == FilterTagType.CURR_EXCHANGE) "currency" else ""
            )
            // Preauthorize tags use the preauthorize color at weight W600; all other types use
            // text_primary at W500.
            androidx.compose.material.Text(
                text = model.tile,
                modifier = modifierReadOnly,
                color = if (model.type == FilterTagType.HOTEL_PREAUTHORIZE) colorResource(R.color.preauthorize_tv) else colorResource(
                    R.color.text_primary
                ),
                fontSize = 12.sp,
                fontWeight = if (model.type == FilterTagType.HOTEL_PREAUTHORIZE) FontWeight.W600 else FontWeight.W500,
            )
            // The arrow appears only on an unchecked POINT_FLASH tag whose view model holds more
            // than one point-flash item: with two items it shows, with one it does not, and once
            // the tag is checked it is hidden.
            if (!model.checked && model.type == FilterTagType.POINT_FLASH && activity.viewModel.pointFlashItems.size > 1) {
                Image(
                    painter = painterResource(R.drawable.icon_arrow_down_new),
                    contentDescription = "checkedTag",
                    modifier = TestTagModifier.tag(
                        Modifier.padding(
                            start = 6.dp,
                        ), "arrowDown"
                    )
                )
            }
        }
        if (model.checked) {
            val checkedLayout: Modifier = with(scope) {
                // The check mark shares the tag's top and end edges, so it sits over the tag's
                // corner.
                Modifier.constrainAs(refLayout) {
                    // Check mark pinned to the tag's top end corner
                    top.linkTo(constraintLayoutBaseScope_createRefFor.top)
                    end.linkTo(constraintLayoutBaseScope_createRefFor.end)
                }
            }
            Image(
                painter = painterResource(R.drawable.icon_checked_tag),
                contentDescription = "checkedTag",
                modifier = checkedLayout
            )
        }
        // SideEffect runs onSideEffect only after this composition is applied, and only when the
        // helpers changed since the snapshot taken before reset.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onSideEffect)
        }
    }
}
