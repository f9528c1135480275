/*
 * Composes one filter-tag item of a lazy list. Its modifier chain adds padding, a click handler, a
 * layout-position listener, checkbox semantics and a test tag. It then passes that chain to a
 * MultiMeasureLayout driven by remembered constraint-layout objects. firstCoordinates and
 * secondCoordinates are shared across items: TagPositionListener stores positions into them after
 * layout, and TagClickAction reads them on click, so a click sees whatever positions were last
 * recorded.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import unnamed.clickableItem
import unnamed.withTag

class FilterTagItemContent(
    private val list: List<RoomTypeFilterTagModel>,
    private val activity: SearchHotelDetailScreenActivity,
    private val context: Context,
    private val view: View,
    private val roomState: State<List<RoomTypeFilterTagModel>>,
    private val firstCoordinates: MutableState<LayoutCoordinates?>,
    private val secondCoordinates: MutableState<LayoutCoordinates?>
) {

    @Suppress("DEPRECATION")
    @Composable
    fun itemContent(scope: LazyItemScope, index: Int) {

        // Throws if index is outside list.
        val model = list[index]
        // End padding compares index with the room list from roomState, not with list. For
        // example, with three rooms, index 0 gets start 16dp and end 12dp, and index 2 gets start
        // 0dp and end 16dp.
        val itemModifier = Modifier.padding(
            start = if (index == 0) 16.dp else 0.dp,
            top = 8.dp,
            end = if (index == SearchHotelDetailScreenActivity.getRoomList(roomState).lastIndex) 16.dp else 12.dp,
            bottom = 0.dp,
        )
        // The remember keys leave out the coordinate states, so the action keeps the state objects
        // it was first built with.
        val clickModifier = itemModifier.clickableItem(
            remember(activity, context, model, view) {
                TagClickAction(
                    activity = activity,
                    context = context,
                    model = model,
                    view = view,
                    firstState = firstCoordinates,
                    secondState = secondCoordinates
                )
            }
        )
        val positionModifier = clickModifier.onGloballyPositioned(
            remember(model) {
                // The states are swapped here: secondCoordinates goes in as fourthState and
                // firstCoordinates as thirdState. As a result, CURR_EXCHANGE tags feed
                // secondCoordinates and ROOM_TYPE tags feed firstCoordinates.
                TagPositionListener(
                    model = model,
                    fourthState = secondCoordinates,
                    thirdState = firstCoordinates
                )
            }
        )
        val testTagModifier = positionModifier.semantics(
            mergeDescendants = false,
            properties = remember(model) {
                TagSemanticsSetter(model)
            }
        ).withTag(model.type.tag)

        val localDensity = LocalDensity.current
        // Remembered without a key, so the measurer keeps the density from the first composition.
        val measurer = remember {
            Measurer2(localDensity)
        }
        val constraintLayoutScope = remember {
            ConstraintLayoutScope()
        }
        val reference = remember {
            mutableStateOf(false)
        }
        val constraintSet = remember {
            ConstraintSetForInlineDsl(constraintLayoutScope)
        }
        val reference2 = remember {
            mutableStateOf(Unit)
        }
        // The same reference, reference2 and constraintSet objects also go to toggleAction and
        // FilterTagContent, so measurement and content share one set of state.
        val measurePolicy = remember(measurer) {
            ConstraintMeasurePolicy(
                reference2,
                measurer,
                constraintSet,
                257,
                reference
            )
        }
        val toggleAction = remember {
            ToggleStateAction(
                consume = reference,
                constraintSet = constraintSet
            )
        }
        // A second semantics block adds the measurer's design info on top of the tag semantics.
        MultiMeasureLayout(
            modifier = testTagModifier.semantics(
                mergeDescendants = false,
                properties = remember(measurer) {
                    DesignInfoSemanticsBlock(measurer)
                }
            ),
            content = FilterTagContent(
                reference = reference2,
                constraintLayoutScope = constraintLayoutScope,
                constraintSet = toggleAction,
                selectedModel = model
            ),
            measurePolicy = measurePolicy
        )
    }
}
