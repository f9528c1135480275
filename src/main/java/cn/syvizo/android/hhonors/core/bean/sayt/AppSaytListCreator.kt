/*
 * Rebuilds an AppSaytList by reading the presence flag, then the count, then that many AppSayt
 * entries.
 */
package cn.syvizo.android.hhonors.core.bean.sayt

import android.os.Parcel
import android.os.Parcelable

class AppSaytListCreator : Parcelable.Creator<AppSaytList> {
    override fun createFromParcel(parcel: Parcel): AppSaytList {
        val sayt:ArrayList<AppSayt>?
if (parcel.readInt()==0){
sayt=null} else {
val saytCount=parcel.readInt()
sayt=ArrayList<AppSayt>(saytCount)
repeat(saytCount){
// Each read moves the Parcel forward, so elements come back in written order, and a flag of 1 with
// a count of 0 gives an empty list, not null.
sayt.add(AppSayt.createFromParcel(parcel))
}
}

        return AppSaytList(
sayt = sayt,
        )
    }

    override fun newArray(size: Int): Array<AppSaytList?> {
        return arrayOfNulls(size)
    }
}
