/*
 * Carries a nullable list of Invoice objects across an Android Parcel with hand-written code.
 * writeToParcel writes a lone 0 for a null list and otherwise passes the list to ParcelListWriter,
 * writing each element it yields. InvoicesDataCreator reads the flag, a count, then that many
 * elements, so both sides must keep the same layout.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker3
import kotlinx.parcelize.parcelableCreator

@Keep
@TypeMarker3
@StabilityInferred(parameters = 0)
data class InvoicesData(

	val invoices: List<Invoice>? = null

) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<InvoicesData> = InvoicesDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if ( invoices == null ) {
            parcel.writeInt(0)
        } else {
            for (t in ParcelListWriter.write(parcel, 1, invoices)) {
                (t as Invoice).writeToParcel(parcel, flags)
            }
        }
    }

    class InvoicesDataCreator : Parcelable.Creator<InvoicesData> {

        override fun createFromParcel(parcel: Parcel): InvoicesData {
            // A leading 0 restores null. A count of 0 yields an empty list rather than null,
            // because the loop body never runs.
            return InvoicesData(invoices = if ( parcel.readInt() == 0 ) null else {
                val count = parcel.readInt()
                val list = ArrayList<Invoice>(count)
                var i = 0
                // Each call reads one element into the list and returns the next index
                while (i != count) {
                    // parcelableCreator looks up the Creator for Invoice through kotlinx.parcelize
                    // instead of naming its CREATOR field.
                    i = ParcelListReader.readInto(parcelableCreator<Invoice>(), parcel, list, i, 1)
                }
                list
            })
        }

        override fun newArray(size: Int): Array<InvoicesData?> {
            return arrayOfNulls(size)
        }
    }
}
