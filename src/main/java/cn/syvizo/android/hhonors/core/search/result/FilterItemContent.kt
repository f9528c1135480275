/*
 * Renders the filter tag at a given index of a lazy list, padded by its position and wrapped in a
 * constraint layout that holds the tag content. A click runs an ItemClickAction that opens the tag
 * menu. A TagCoordinatesListener records where the exchange and point-flash tags are placed,
 * writing into the two shared coordinate states that the click later reads.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import modifiers.clickableModifier
import modifiers.withTagId

/**
 * 筛选标签列表项布局
 */
class FilterItemContent(
    private val items: List<FilterTagModel>,
    private val tags: List<FilterTagModel>,
    private val activity: SearchResultsScreenActivity,
    private val context: Context,
    private val view: View,
    private val exchangeCoordinates: MutableState<LayoutCoordinates>,
    private val pointFlashCoordinates: MutableState<LayoutCoordinates>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // Only the first item gets leading space, and the last gets 16 trailing instead of 12;
        // with three tags, index 0 is padded 16 start and 12 end, while index 2 is padded 0 start
        // and 16 end.
        val padding = Modifier.padding(
            start = if (index == 0) 16.dp else 0.dp,
            top = 8.dp,
            end = if (index == tags.lastIndex) 16.dp else 12.dp,
            bottom = 0.dp
        )
        val function = remember(activity, context, model, view) {
            ItemClickAction(
                activity,
                context,
                model,
                view,
                exchangeCoordinates,
                pointFlashCoordinates
            )
        }
        // Padding is applied before clickable and onGloballyPositioned, so the touch area and the
        // reported coordinates cover only the tag inside its padding.
        val modifier = padding.clickableModifier(function)
        val function1 = remember(model) {
            TagCoordinatesListener(
                model,
                exchangeCoordinates,
                pointFlashCoordinates
            )
        }
        val onGlobally = modifier.onGloballyPositioned(function1)
        val function2 = remember(model) { TagSemanticsSetter(model) }
        val semantics = onGlobally.semantics(mergeDescendants = false, function2)
        val tag = semantics.withTagId(model.tagId)
        ConstraintLayout(modifier = tag) {
            cn.syvizo.android.hhonors.core.search.result.FilterTagContent2(this, model)
        }
    }
}
