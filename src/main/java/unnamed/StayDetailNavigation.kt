package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsScreenActivity

/**
 * Follows a reservation lookup on [activity]: the loading view while it runs, then [open] with the
 * loaded value, or the general error dialog when it failed.
 */
fun <T> Resource<T>.openReservation(activity: BaseNewActivity, open: (T) -> Unit) {
    when (this) {
        is Resource.Loading -> activity.showLoading()
        is Resource.Success -> {
            activity.hideLoading()
            open(data)
        }
        is Resource.Fail -> {
            activity.hideLoading()
            activity.showGeneralErrorMd()
        }
        else -> activity.hideLoading()
    }
}

/** Opens a stay's reservation detail screen. */
fun openStayDetail(reservation: Reservation, context: Context, paymentWV: Boolean, isOTA: Boolean) {
    ReservationDetailsScreenActivity.start(context, reservation, paymentWV, isOTA)
}
