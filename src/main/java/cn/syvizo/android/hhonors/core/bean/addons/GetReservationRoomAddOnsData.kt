/*
 * Parcelable wrapper holding one optional Reservation, which defaults to null so an empty instance
 * can still be built.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GetReservationRoomAddOnsData(
    val reservationRoomAddOns: Reservation? = null
) : Parcelable
