/*
 * Opens the reservation details screen for this reservation after deriving two flags from the stay
 * list.
 */
package unnamed

import cn.syvizo.android.hhonors.core.util.BooleanUtils
import android.app.Activity
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.graphql.type.StayStatus
import cn.syvizo.android.hhonors.core.reservation.ReservationDetailsScreenActivity

fun Reservation.launchReservationDetails(
    activity: Activity,
    stay: UpcomingStay,
    stays: List<UpcomingStay>
) {
    // True only when the guarantee method code is "WV" and at least one stay in the list is
    // CHECKINREQUESTED or CONFIRMED. An empty list gives false.
    val canEnableCheckedInActions =
        guarantee?.guarMethodCode == "WV" && stays.any { item ->
            item.stayStatus == StayStatus.CHECKINREQUESTED || item.stayStatus == StayStatus.CONFIRMED
        }
    // True if any stay in the list is flagged OTA.
    val ota = stays.any { item -> BooleanUtils.isTrue(item.ota) }
    ReservationDetailsScreenActivity.start(
        activity,
        this,
        canEnableCheckedInActions,
        ota
    )
}
