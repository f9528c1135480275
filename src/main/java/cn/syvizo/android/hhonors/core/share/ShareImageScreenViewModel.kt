/*
 * Holds the hotel details as LiveData strings for data binding, each starting as "" until
 * setHotelDetails runs. It passes share and close actions to the Navigator that the activity
 * registers. Calling closeScreen or shareImage before mNavigator is assigned throws, because the
 * field is lateinit.
 */
package cn.syvizo.android.hhonors.core.share

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel

class ShareImageScreenViewModel : BaseScreenViewModel() {

    lateinit var mNavigator: Navigator

    interface Navigator {
        fun loadHotelImage()
        fun close()
    }

    val nameLiveData = MutableLiveData("")
    val addressLiveData = MutableLiveData("")
    val phoneLiveData = MutableLiveData("")
    val imageLiveData = MutableLiveData("")
    val priceLiveData = MutableLiveData("")
    val stateLiveData = MutableLiveData("")

    fun closeScreen() {
        mNavigator.close()
    }

    fun shareImage() {
        mNavigator.loadHotelImage()
    }

    /**
     * Uses setValue on each field, so it must be called on the main thread.
     */
    fun setHotelDetails(name:String,address:String,phone:String,image:String,price:String,state: String){
        nameLiveData.value = name
        addressLiveData.value = address
        phoneLiveData.value = phone
        imageLiveData.value = image
        priceLiveData.value = price
        stateLiveData.value = state
    }
}
