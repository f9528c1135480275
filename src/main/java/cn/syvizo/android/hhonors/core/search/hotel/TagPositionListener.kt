/*
 * Records where a tag was laid out. Only CURR_EXCHANGE and ROOM_TYPE tags store their coordinates,
 * each through its own activity setter into its own state.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import unnamed.FilterTagType

class TagPositionListener(
    private val model: RoomTypeFilterTagModel,
    private val fourthState: MutableState<LayoutCoordinates?>,
    private val thirdState: MutableState<LayoutCoordinates?>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinate: LayoutCoordinates) {
        // Any other tag type matches no branch and leaves both states untouched.
        when {
            model.type == FilterTagType.CURR_EXCHANGE -> {
                SearchHotelDetailScreenActivity.setFourthCoordinatesState(fourthState, coordinate)
            }

            model.type == FilterTagType.ROOM_TYPE -> {
                SearchHotelDetailScreenActivity.setThirdCoordinatesState(thirdState, coordinate)
            }
        }
    }
}
