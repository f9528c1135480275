package cn.syvizo.android.hhonors.core.reservation

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetail
import unnamed.Resource

/** The loads of the reservation detail page's view model; each is idle until it starts and then holds its last state. */
class ReservationUiStateHolder {
    /** A cancel: whether to show the confirmation code, the confirmation number and the cancellation number. */
    val cancelState = MutableLiveData<Resource<Triple<Boolean, String, String>>>(Resource.Idle)

    val hotelDetailState = MutableLiveData<Resource<HotelDetail>>(Resource.Idle)

    val paymentDetailState = MutableLiveData<Resource<PaymentDetail>>(Resource.Idle)

    /** A change: whether the stay is paid with points, the confirmation number and the room's number. */
    val modifyState = MutableLiveData<Resource<Triple<Boolean, String, Long>>>(Resource.Idle)

    val reservationDetailState = MutableLiveData<Resource<ReservationDetailsItem>>(Resource.Idle)
}
