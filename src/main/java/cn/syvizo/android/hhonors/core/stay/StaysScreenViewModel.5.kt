package cn.syvizo.android.hhonors.core.stay

import androidx.databinding.ObservableArrayList
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.layoutconfig.StayLayoutCard
import cn.syvizo.android.hhonors.core.bean.stay.ReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import unnamed.AccountHelper
import unnamed.CampaignLoadingStarted
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.HotelStatus
import unnamed.PrefsHolder
import unnamed.RequestHelper
import unnamed.Success
import unnamed.getGuestId

class StaysScreenViewModel : BaseScreenViewModel() {
    companion object {
        @JvmField
        var pendingForceRefresh = false

        fun isForceRefresh() = pendingForceRefresh

        fun setForceRefresh(forceRefresh: Boolean) {
            pendingForceRefresh = forceRefresh
        }

        // Reloads the stays once if a forced refresh was requested.
        fun consumeForceRefresh(vm: StaysScreenViewModel) {
            if (pendingForceRefresh) {
                // Cleared before loading so the same request triggers only one reload.
                pendingForceRefresh = false
                vm.loadUpcomingStays(true)
            }
        }
    }

    val uiState = StayScreenState()
    val repository = PrefsHolder.getGuestProfileStore()

    fun loadReservation(stays: List<UpcomingStay>) {
        val detail = uiState.reservationDetail
        // A request is already in flight, so a second one is not started.
        if (detail.value is CampaignLoadingStarted) return

        if (stays.isEmpty()) {
            detail.value = FailException(NullPointerException("no upcoming stay"))
            return
        }

        val stay = stays[0]
        val guestId = AccountHelper.getInstance().guestProfile.getGuestId()
        val confNumber = stay.confNumber
        val arrivalDate = stay.arrivalDate ?: ""
        if (confNumber.isNullOrEmpty()) {
            detail.value = FailException(NullPointerException("confNumber is empty"))
            return
        }

        detail.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this@StaysScreenViewModel,
            {
                scope.queryReservation(confNumber, guestId, arrivalDate)
                    .body()?.data
            },
            { data: ReservationQueryData? ->
                val reservation = data?.reservation
                if (reservation == null) {
                    detail.value = FailDataNone()
                } else {
                    // Only the first stay is queried, but the whole list travels with the result.
                    detail.value = Success(Triple(reservation, stay, stays))
                }
            },
            { e -> detail.value = FailException(e) })
    }

    fun filterCards(
        upcoming: UpcomingStayUnity,
        cardList: ObservableArrayList<StayLayoutCard>
    ): Pair<Int, Int> {
        // Throws NoSuchElementException when items is empty; only the first stay's lock status and
        // hotel decide the reservation, room order and digital key cards.
        val digitalKeyStatus = upcoming.items.first().lockStatus
        val mUpcomingStay = upcoming.items.first()
        val mHotel = mUpcomingStay.hotel
        val status = mHotel?.extended?.status
        val apiLevelStatus = status == HotelStatus.INACTIVE
        // Copies the list so removals leave cardList untouched, but the cards are shared, so the
        // link set below also changes the card inside cardList.
        val list = ArrayList(cardList)
        val t = list.firstOrNull { it.type == "reservation" }
        if (t != null && apiLevelStatus) {
            list.remove(t)
        }
        var temp = list.firstOrNull { it.type == "room_order" }
        if (temp != null) {
            if (mHotel?.hasInRoomOrder() == true && upcoming.items.any { it.isCheckIn }) {
                temp.link = mHotel.extended?.hotelExtension?.inRoomDiningLink
            } else {
                list.remove(temp)
            }
        }
        temp = list.firstOrNull { it.type == "digital_key" }
        if (temp != null) {
            val lockState = digitalKeyStatus.value
            if (lockState == null) {
                list.remove(temp)
            }
            if (lockState != null && !DkKeyFlowHelper.isLockStatusAvailable(lockState)) {
                list.remove(temp)
            }
        }
        temp = list.firstOrNull { it.type == "room_qr_code" }
        // The QR card stays if at least one stay is not checked out and is eligible.
        if (temp != null && upcoming.items.all { it.isCheckOut || it.hotel?.extended?.hotelExtension?.roomQRState?.eligible != true }) {
            list.remove(temp)
        }
        temp = list.firstOrNull { it.type == "efapiao" }
        // The invoice card needs every stay to allow an invoice.
        if (temp != null && !upcoming.items.all { it.canRequestInvoice() }) {
            list.remove(temp)
        }
        val temp2 = list.indexOfFirst { it.type == "room_qr_code" }
        // Returns the room QR card's index after filtering (-1 if absent) and the filtered size,
        // e.g. [reservation, room_qr_code, efapiao] with an inactive hotel gives (0, 2).
        return temp2 to list.size
    }
}
