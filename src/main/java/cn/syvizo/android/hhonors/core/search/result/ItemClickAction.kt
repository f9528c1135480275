/*
 * Serves as a tag's click handler and opens the tag menu, passing the activity, context, model and
 * view together with the two stored coordinates.
 */
package cn.syvizo.android.hhonors.core.search.result

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class ItemClickAction(
    private val activity: SearchResultsScreenActivity,
    private val context: Context,
    private val model: FilterTagModel,
    private val view: View,
    private val exchangeCoordinates: MutableState<LayoutCoordinates>,
    private val pointFlashCoordinates: MutableState<LayoutCoordinates>
) : () -> Unit {
    override fun invoke() {
        // The coordinates are read at click time, so the menu uses the positions that
        // TagCoordinatesListener stored most recently.
        activity.showTagMenu(
            context,
            model,
            view,
            SearchResultsScreenActivity.getCoordinates3(exchangeCoordinates),
            pointFlashCoordinates.value
        )
    }
}
