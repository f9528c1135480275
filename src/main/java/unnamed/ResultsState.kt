package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail

/**
 * The load states of the search results: the hotel list and the hotels' availabilities, each
 * [HotelsState.LOADING] / [ShopAvailState.LOADING] while its request runs, then Success or Failure.
 */
class ResultsState {

    val hotels = MutableLiveData<Resource<List<HotelDetail>>>(Resource.Idle)

    val shopAvails = MutableLiveData<Resource<List<HotelShopAvail>>>(Resource.Idle)

    /** The hotel list's state while it is a [FailData] error, else null. */
    val errorLiveData: LiveData<Resource<List<HotelDetail>>?> = hotels.map { it.takeIf { state -> state is FailData } }
}

/** The hotel list request is running. */
object HotelsState : Resource<Nothing>() {
    val LOADING: HotelsState get() = this
}

/** The availability request is running. */
object ShopAvailState : Resource<Nothing>() {
    val LOADING: ShopAvailState get() = this
}
