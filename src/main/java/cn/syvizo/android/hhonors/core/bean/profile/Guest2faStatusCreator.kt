/*
 * Rebuilds a Guest2faStatus from a Parcel in the exact order Guest2faStatus.writeToParcel wrote
 * it: a flag and value for the Boolean, a flag and name for the enum, then two strings.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

class Guest2faStatusCreator : Parcelable.Creator<Guest2faStatus> {
    override fun createFromParcel(parcel: Parcel): Guest2faStatus {
        val deliveryValidated:Boolean?
if (parcel.readInt()==0){
deliveryValidated=null} else {
// Any nonzero int reads as true, and the writer only ever emits 1 or 0.
deliveryValidated=parcel.readInt()!=0
}
val deliveryMethod:Guest2FADeliveryMethod?
if (parcel.readInt()==0){
deliveryMethod=null} else {
// The constant is looked up by name: an unknown name throws IllegalArgumentException, and a null
// string throws NullPointerException.
deliveryMethod=enumValueOf<Guest2FADeliveryMethod>(parcel.readString()!!)
}
val deliveryDetail = parcel.readString()
val deliveryDetailMasked = parcel.readString()

        return Guest2faStatus(
deliveryValidated = deliveryValidated,
deliveryMethod = deliveryMethod,
deliveryDetail = deliveryDetail,
deliveryDetailMasked = deliveryDetailMasked,
        )
    }

    override fun newArray(size: Int): Array<Guest2faStatus?> {
        return arrayOfNulls(size)
    }
}
