/*
 * Parcels a travel partner entry made of two required strings and an optional
 * ReservationPartnerType. The enum is stored by its name after a 0/1 presence int. The creator
 * reads the same sequence back in constructor argument order.
 */
package cn.syvizo.android.hhonors.core.bean.search

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@DataMarker
@Keep
class ReservationTravelPartnerInput(
    val partnerCode: String,

    val partnerNumber: String,

    val partnerType: ReservationPartnerType? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(partnerCode)
        dest.writeString(partnerNumber)
        if (partnerType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Because the name is stored, the reader's valueOf throws IllegalArgumentException if
            // the text matches no current constant.
            dest.writeString(partnerType.name)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationTravelPartnerInput> = ReservationTravelPartnerInputCreator()
    }

    class ReservationTravelPartnerInputCreator : Parcelable.Creator<ReservationTravelPartnerInput> {
        override fun createFromParcel(parcel: Parcel): ReservationTravelPartnerInput {
            return ReservationTravelPartnerInput(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { ReservationPartnerType.valueOf(parcel.readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<ReservationTravelPartnerInput?> {
            return arrayOfNulls(size)
        }
    }
}
