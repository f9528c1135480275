/*
 * Holds a parcelable stay record with booking, hotel and digital-key data, plus lock-state and
 * key-device LiveData that are left out of the parcel. The status checks each compare stayStatus
 * to one value. updateLockStatus moves its work onto the main thread. It then records this stay as
 * the last updated one in the shared stays view model and, unless the stay is shared, selects the
 * first stay again.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRatePlan
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import com.syvizo.lockframework.model.DKDevice
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import unnamed.AccountHelper
import unnamed.GlobalStore
import unnamed.HotelDateUtils
import unnamed.LockState
import unnamed.LockStatus
import cn.syvizo.android.hhonors.core.graphql.type.StayStatus
import unnamed.getGuestId

@Keep
@Parcelize
data class UpcomingStay(
    var guestId: Long = 0,
    var arrivalDate: String? = null,
    var departureDate: String? = null,
    var stayId: Long? = null,
    var stayStatus: StayStatus? = null,
    var upgradedStay: Boolean = false,
    var confNumber: String? = null,
    val ota: Boolean? = null,
    var gnrNumber: Long? = null,
    var noShowIndicator: Boolean = false,
    var ratePlan: HotelRatePlan? = null,
    var roomType: HotelRoomType? = null,
    var certificates: List<Certificate>? = null,
    var checkin: CheckIn? = null,
    var dKeys: List<StayDkKey>? = null,
    var dkeyEligible: Boolean = false,
    var dkeyShareEligible: Boolean = false,
    var dkeyShareCount: Int = 0,
    var hotel: HotelDetail? = null,
    var roomQRAccessCategory: List<RoomQRCodeAccessCategory>? = null,

    var roomQRCode: RoomQRCode? = null,
    var tagForRoomQRCode: Boolean? = null,

    ) : Parcelable {

    /**
     * This is excluded from the parcel, so it is false on a restored stay. When true,
     * updateLockStatus skips reselecting the first stay.
     */
    @IgnoredOnParcel
    var isDkShardStay:Boolean = false

    @IgnoredOnParcel
    var isFromFirstAccept:Boolean = false

    fun isCheckIn(): Boolean {
        return stayStatus == StayStatus.INHOUSE
    }

    fun isCheckOut(): Boolean {
        return stayStatus == StayStatus.CHECKOUT
    }

    /**
     * Returns false if either date fails to parse. A gap of zero days or fewer counts as day use,
     * so a departure before arrival also counts.
     */
    fun isDayUse(): Boolean {
        val checkinDate = HotelDateUtils.parseLocalDate(arrivalDate ?: "")
        val checkoutDate = HotelDateUtils.parseLocalDate(departureDate ?: "")

        if (checkinDate == null || checkoutDate == null) {
            return false
        }

        return HotelDateUtils.daysBetween(checkinDate, checkoutDate) <= 0
    }

    fun isConfirmed(): Boolean {
        return stayStatus == StayStatus.CONFIRMED
    }

    /**
     * Both holders are ignored on parcel, so a restored stay starts from Idle and an empty device
     * list.
     */
    @IgnoredOnParcel
    var lockStatus = MutableLiveData<LockState>(LockStatus.Idle())
    @IgnoredOnParcel
    var dkDevices = MutableLiveData<List<DKDevice>>(arrayListOf())

    fun isGCM() = hotel?.isGCM == true
    fun isInChina() = hotel?.isInChina == true

    fun updateLockStatus(newStatus: LockState) {

        val functionToRun = {
            lockStatus.value = newStatus
            GlobalStore.staysViewModel.uiState.dkLastUpdatedStay.value = this
            if(!this.isDkShardStay) {
                GlobalStore.staysViewModel.selectFirstStay()
            }
        }

        // LiveData.value may only be set on the main thread. Other threads post the update to the
        // main looper, while on the main thread it runs at once.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            Handler(Looper.getMainLooper()).post {
                functionToRun()
            }
        } else {
            functionToRun()
        }
    }

    /**
     * Pushes the current lock state through updateLockStatus again so the view model is notified.
     * It does nothing while the value is null.
     */
    fun updateSelf() {
        lockStatus.value?.let { updateLockStatus(it) }
    }

    /**
     * Only an explicit true blocks the invoice, so a null confidentialRates or a null ota still
     * allows one.
     */
    fun canRequestInvoice(): Boolean =
        hotel?.isSupportEFapiao == true && ratePlan?.confidentialRates != true && ota != true

    companion object {

        // Sets the current guest id, drops leading amenities without an id and keeps only
        // the QR access categories that have both an icon url and a name.
        fun prepareForDisplay(data: UpcomingStay): UpcomingStay {
            data.guestId = AccountHelper.getInstance().accountInfo.getGuestId()
            // An id-less amenity that follows one with an id is kept.
            data.hotel?.amenities =
                data.hotel?.amenities?.dropWhile { it.id == null }
            // Any earlier value is replaced, and it becomes null when the hotel extension chain is
            // null.
            data.roomQRAccessCategory =
                data.hotel?.extended?.hotelExtension?.roomQRAccessCategory?.mapNotNull { it ->
                    val httpImage = it.icon?.get("url")
                    val name = it.name
                    // code and description are passed through even when null.
                    if (httpImage.isNullOrEmpty() || name.isNullOrEmpty()) {
                        null
                    } else {
                        RoomQRCodeAccessCategory(
                            httpImage,
                            name,
                            it.code,
                            it.description
                        )
                    }
                }
            return data
        }
    }


}
