/*
 * Bundles optional guarantee settings for a reservation: a method code, an override switch, a
 * deposit, an alternative payment and notification settings. It parcels them field by field.
 * createFromParcel reads in the same order that writeToParcel writes, and every nullable field
 * except the string sits behind an int flag where 0 means null.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelBooleanWriter
import unnamed.ParcelableModel

@ParcelableModel
@StabilityInferred(parameters = 1)
@Keep
class ReservationWithPaymentGuaranteeInputV2(
    val guarMethodCode: String? = null,
    val guarOverride: Boolean? = null,
    val deposit: ReservationResDepositInput? = null,
    val alternativePayment: AlternativePaymentInputV2? = null,
    val hpxNotifications: HpxNotificationsInput? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings carry their own null marker, so guarMethodCode needs no flag.
        parcel.writeString(guarMethodCode)
        if (guarOverride == null) {
            parcel.writeInt(0);
        } else {
            // createFromParcel reads a non-zero flag and then exactly one int, treating non-zero
            // as true. Whatever writeFlagged writes after the flag must therefore be a single int.
            ParcelBooleanWriter.writeFlagged(parcel, 1, guarOverride)
        }
        if (deposit == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            deposit.writeToParcel(parcel, flags)
        }
        if (alternativePayment == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            alternativePayment.writeToParcel(parcel, flags)
        }
        if (hpxNotifications == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            hpxNotifications.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReservationWithPaymentGuaranteeInputV2> {
        override fun createFromParcel(parcel: Parcel): ReservationWithPaymentGuaranteeInputV2 {
            return ReservationWithPaymentGuaranteeInputV2(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ReservationResDepositInput.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AlternativePaymentInputV2.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HpxNotificationsInput.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ReservationWithPaymentGuaranteeInputV2?> {
            return arrayOfNulls(size)
        }
    }
}
