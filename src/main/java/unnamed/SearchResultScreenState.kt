/*
 * State for a hotel search screen: one LiveData for the hotel details and one for their
 * availability, both starting as Result.Empty until a value is set.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail

@StabilityInferred(parameters = 0)
data class SearchResultScreenState(
    val searchHotels: MutableLiveData<Result<List<HotelDetail>>> = MutableLiveData(
        Result.Empty
    ),
    val searchHotelAvails: MutableLiveData<Result<List<HotelShopAvail>>> = MutableLiveData(
        Result.Empty
    )
)
