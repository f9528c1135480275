/*
 * Reads an InputCoord from a Parcel: for longitude and then latitude, a zero flag gives null, and
 * any other flag means the next double is the value.
 */
package cn.syvizo.android.hhonors.core.bean.search

import android.os.Parcel
import android.os.Parcelable

class InputCoordCreator : Parcelable.Creator<InputCoord> {
    override fun createFromParcel(parcel: Parcel): InputCoord {
        val longitude:Double?
if (parcel.readInt()==0){
longitude=null} else {
longitude=parcel.readDouble()
}
val latitude:Double?
if (parcel.readInt()==0){
latitude=null} else {
// This order must match InputCoord.writeToParcel, or the two coordinates would swap without any
// error.
latitude=parcel.readDouble()
}

        return InputCoord(
longitude = longitude,
latitude = latitude,
        )
    }

    override fun newArray(size: Int): Array<InputCoord?> {
        return arrayOfNulls(size)
    }
}
