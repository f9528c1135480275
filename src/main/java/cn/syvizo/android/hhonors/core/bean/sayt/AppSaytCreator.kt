/*
 * Reads an AppSayt back from a Parcel in the order AppSayt.writeToParcel wrote it: four strings,
 * then a presence flag guarding the nested Coordinate.
 */
package cn.syvizo.android.hhonors.core.bean.sayt

import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate

class AppSaytCreator : Parcelable.Creator<AppSayt> {
    override fun createFromParcel(parcel: Parcel): AppSayt {
        val id = parcel.readString()
        val saytClass = parcel.readString()
        val rank = parcel.readString()
        val display = parcel.readString()
val coordinate:Coordinate?
if (parcel.readInt()==0){
coordinate=null} else {
// Coordinate reads its own fields from the current Parcel position, so nothing may be read between
// the flag and this call.
coordinate=Coordinate.CREATOR.createFromParcel(parcel)
}

        return AppSayt(
id = id,
saytClass = saytClass,
rank = rank,
display = display,
coordinate = coordinate,
        )
    }

    override fun newArray(size: Int): Array<AppSayt?> {
        return arrayOfNulls(size)
    }
}
