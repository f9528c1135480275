/*
 * Carries the outcome of a reservation add-on update as an optional reservation and an optional
 * error detail, and moves it through an Android Parcel by hand. For each field in order,
 * writeToParcel emits an int flag (1 present, 0 absent), followed by the field's own parcel form
 * only when it is present. The internal constructor reads that flag-then-body sequence back, and
 * CREATOR routes framework unparcelling into it.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.bean.ResponseErrorDetail
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class UpdateReservationRoomAddOns(
    @Nullable
    val data: Reservation? = null,
    @Nullable
    val error: ResponseErrorDetail? = null,
) : Parcelable {
    /**
     * Must read data before error to match writeToParcel; any nonzero flag counts as present, so
     * the nested body is read right after it.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            Reservation.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            ResponseErrorDetail.CREATOR.createFromParcel(parcel)
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
        dest.writeInt(if (error == null) 0 else 1)
        error?.writeToParcel(dest, flags)
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateReservationRoomAddOns> {
            override fun createFromParcel(parcel: Parcel): UpdateReservationRoomAddOns {
                return UpdateReservationRoomAddOns(parcel)
            }

            override fun newArray(size: Int): Array<UpdateReservationRoomAddOns?> {
                return arrayOfNulls(size)
            }
        }
    }
}
