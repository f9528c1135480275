/*
 * Wraps an optional list of invoice preview entries and parcels it by hand, so a null list stays
 * distinct from an empty one after the round trip.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import unnamed.TypeMarker

@Keep
@TypeMarker
data class EFapiaoPreview(
    val previewInvoice: List<EFapiaoPreviewData>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied to a local so that the smart cast to non-null holds after the
        // null check below.
        val previewInvoice = previewInvoice
        // A leading 0 marks a null list, 1 a present one followed by its size
        if (previewInvoice == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(previewInvoice.size)
        for (data in previewInvoice) {
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EFapiaoPreview> {
            override fun createFromParcel(parcel: Parcel): EFapiaoPreview {
                val previewInvoice: ArrayList<EFapiaoPreviewData>?
                if (parcel.readInt() == 0) {
                    previewInvoice = null
                } else {
                    // For example, a two-entry list was written as 1, 2 and then both entries, so
                    // this reads 2 and calls the EFapiaoPreviewData creator twice. An empty list
                    // reads 1, 0 and comes back empty rather than null.
                    val size = parcel.readInt()
                    previewInvoice = ArrayList(size)
                    repeat(size) {
                        previewInvoice.add(EFapiaoPreviewData.CREATOR.createFromParcel(parcel))
                    }
                }
                return EFapiaoPreview(previewInvoice)
            }

            override fun newArray(size: Int) = arrayOfNulls<EFapiaoPreview>(size)
        }
    }
}
