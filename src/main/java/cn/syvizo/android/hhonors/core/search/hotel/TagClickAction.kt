/*
 * Forwards a tag click to the activity's handleTagClick along with the context, tag model, view
 * and both coordinate states. The first state is read through the activity's readCoordinates
 * helper. The second is passed as its current raw value.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class TagClickAction(
    private val activity: SearchHotelDetailScreenActivity,
    private val context: Context,
    private val model: RoomTypeFilterTagModel,
    private val view: View,
    private val firstState: MutableState<LayoutCoordinates?>,
    private val secondState: MutableState<LayoutCoordinates?>
) : () -> Unit {

    override fun invoke() {
        activity.handleTagClick(
            context,
            model,
            view,
            SearchHotelDetailScreenActivity.readCoordinates(firstState),
            secondState.value
        )
    }
}
