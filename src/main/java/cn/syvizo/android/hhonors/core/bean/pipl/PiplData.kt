package cn.syvizo.android.hhonors.core.bean.pipl

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker3

@Keep
@TypeMarker3
class PiplData(
    val operationTerms: List<PiplTermListData>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Presence flag, then size, then each term's own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the property be smart-cast to non-null after the check.
        val operationTerms = operationTerms
        if (operationTerms == null) {
            parcel.writeInt(0)
            return
        }
        // For two terms the stream holds 1, then 2, then each term's data in list order.
        parcel.writeInt(1)
        parcel.writeInt(operationTerms.size)
        for (term in operationTerms) {
            term.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PiplData> {
        override fun createFromParcel(parcel: Parcel): PiplData {
            val list: ArrayList<PiplTermListData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                repeat(size) {
                    list.add(PiplTermListData.CREATOR.createFromParcel(parcel))
                }
            }
            return PiplData(list)
        }

        override fun newArray(size: Int): Array<PiplData?> {
            return arrayOfNulls(size)
        }
    }
}
