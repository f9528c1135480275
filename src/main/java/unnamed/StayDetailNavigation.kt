package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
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

/**
 * Opens the reservation detail screen for [stay], one of the [stays] booked under [reservation];
 * a stay booked through a travel agency (OTA) opens the agency's view of it.
 */
fun openStayDetail(reservation: Reservation, context: Context, stay: UpcomingStay, stays: List<UpcomingStay>) {
    ReservationDetailsScreenActivity.start(context, reservation, false, stay.ota == true)
}
