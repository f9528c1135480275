/*
 * Holds an optional list of PiplTermData for Parcel transport, using the same layout as
 * PiplTermListData: a presence flag, then the element count, then each term. writeToParcel and
 * Creator.createFromParcel must keep that order in step.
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
class PiplUploadDcpResponseDataData(

    val data: List<PiplTermData>? = null,

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PiplUploadDcpResponseDataData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.let {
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

    class Creator : Parcelable.Creator<PiplUploadDcpResponseDataData> {
        override fun createFromParcel(source: Parcel): PiplUploadDcpResponseDataData {
            return PiplUploadDcpResponseDataData(
                source.run {
                    // A 0 decodes to null, while any other value is followed by the element count.
                    if (readInt() == 0) {
                        null
                    } else {
                        val size = readInt()
                        // size only sets the initial capacity; the list starts empty and is filled
                        // through readItem.
                        val list = ArrayList<PiplTermData>(size)
                        var i = 0
                        // readItem receives the list and the current index and returns the next
                        // index; the loop stops only when that index equals size, so a count of 0
                        // reads nothing.
                        while (i != size) {
                            i = ParcelListReader.readItem(PiplTermData.CREATOR, this, list, i, 1)
                        }
                        list
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<PiplUploadDcpResponseDataData?> = arrayOfNulls(size)
    }
}
