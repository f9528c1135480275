/*
 * Holds the list Gson reads from the JSON key data. It parcels that list as a presence flag, then
 * a count, then each DkShareDeleteData in turn. The reader follows the same layout, so each
 * element's writeToParcel and DkShareDeleteData.CREATOR must consume the same entries, or every
 * element after it is misread.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import unnamed.BeanMarker

@Keep
@StabilityInferred(parameters = 0)
@BeanMarker
data class DkShareDelete(
    @SerializedName("data")
    val data: List<DkShareDeleteData>? = null
): Parcelable{

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Returning right after the 0 flag keeps null apart from an empty list, which is written
        // as 1 followed by a count of 0.
        if (data == null) {
            dest.writeInt(0)
            return
        }
        // presence flag, then element count, then the elements
        dest.writeInt(1)
        dest.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(dest, flags)
        }
    }

    class ParcelCreator: Parcelable.Creator<DkShareDelete> {
        override fun createFromParcel(parcel: Parcel): DkShareDelete {
            val list: ArrayList<DkShareDeleteData>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                // The loop reads exactly the count that was written. With a count of 3 it calls
                // the element reader three times, and a count of 0 skips the loop and gives an
                // empty list.
                while (i != size) {
                    list.add(DkShareDeleteData.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return DkShareDelete(
                data = list
            )
        }

        override fun newArray(size: Int): Array<DkShareDelete?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DkShareDelete> = ParcelCreator()
    }
}
