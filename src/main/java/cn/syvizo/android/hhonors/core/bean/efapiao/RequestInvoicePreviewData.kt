/*
 * Moves a nullable list of EFapiaoPreviewData between a Parcel and this data class. The writer
 * emits 0 for null, or else hands the list to ParcelListWriter and serializes each element it
 * returns. RequestInvoicePreviewDataCreator reads the presence int, a count and the elements in
 * that order, so the two sides must change together.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelListReader
import unnamed.ParcelListWriter
import unnamed.TypeMarker3

@Keep
@TypeMarker3
@StabilityInferred(parameters = 0)
data class RequestInvoicePreviewData(

	val requestInvoicePreview: List<EFapiaoPreviewData>? = null

) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RequestInvoicePreviewData> = RequestInvoicePreviewDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if ( requestInvoicePreview == null ) {
            parcel.writeInt(0)
        } else {
            for (requestInvoicePreviewElement in ParcelListWriter.write(parcel, 1, requestInvoicePreview)) {
                (requestInvoicePreviewElement as EFapiaoPreviewData).writeToParcel(parcel, flags)
            }
        }
    }

    class RequestInvoicePreviewDataCreator : Parcelable.Creator<RequestInvoicePreviewData> {

        override fun createFromParcel(parcel: Parcel): RequestInvoicePreviewData {
            // Reads are strictly sequential: the presence int comes first, then the count used to
            // presize the list. A negative count would make the ArrayList constructor throw.
            return RequestInvoicePreviewData(requestInvoicePreview = if ( parcel.readInt() == 0 ) null else {
                val count = parcel.readInt()
                val list = ArrayList<EFapiaoPreviewData>(count)
                var i = 0
                // Each call reads one element into the list and returns the next index
                while (i != count) {
                    i = ParcelListReader.readInto(EFapiaoPreviewData.CREATOR, parcel, list, i, 1)
                }
                list
            })
        }

        override fun newArray(size: Int): Array<RequestInvoicePreviewData?> {
            return arrayOfNulls(size)
        }
    }
}
