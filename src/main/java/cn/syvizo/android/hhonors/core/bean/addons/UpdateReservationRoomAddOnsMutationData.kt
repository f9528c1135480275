/*
 * Wraps the nullable add-on update result in a single field; @Parcelize generates its Parcel code,
 * so no hand-written CREATOR or writeToParcel is needed.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
@Parcelize
data class UpdateReservationRoomAddOnsMutationData(
    @Nullable
    val updateReservationRoomAddOns: UpdateReservationRoomAddOns? = null,
) : Parcelable
