/*
 * Wraps an optional list of PiplTermData so it can travel in an Android Parcel. writeToParcel
 * emits a 0 for a null list, or otherwise a header followed by every term in order.
 * Creator.createFromParcel reads that same sequence back, so the two sides must always change
 * together.
 */
package cn.syvizo.android.hhonors.core.bean.pipl

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.ParcelMarker

@Keep
@StabilityInferred(parameters = 0)
@ParcelMarker
class PiplTermListData(

    val terms: List<PiplTermData>? = null,

) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android's Parcelable
         * machinery looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PiplTermListData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        terms.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                // writes the presence flag and list header, then each element in turn
                val iterator = ParcelListWriter.writeHeader(dest, 1, it)
                while (iterator.hasNext()) {
                    (iterator.next() as PiplTermData).writeToParcel(dest, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<PiplTermListData> {
        override fun createFromParcel(source: Parcel): PiplTermListData {
            return PiplTermListData(
                source.run {
                    // A leading 0 restores a null list; any other value means the element count
                    // follows as the next int.
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        val list = ArrayList<PiplTermData>(size)
                        var i = 0
                        // readItem returns the next index, so the loop ends only when it hands
                        // back exactly size; a size of 0 yields an empty list.
                        while (i != size) {
                            i = ParcelListReader.readItem(PiplTermData.CREATOR, this, list, i, 1)
                        }
                        list
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<PiplTermListData?> = arrayOfNulls(size)
    }
}
