/*
 * Reports whether a folio exists along with an optional list of invoice previews, and moves both
 * through a Parcel. Each nullable field is preceded by a 1/0 presence flag. The Boolean is then
 * stored as an int, and the list as a count followed by each element written by its own writer.
 * CREATOR reverses these steps in the same order and rebuilds the elements through
 * EFapiaoPreviewData.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

import unnamed.TypeMarker

@TypeMarker
@Keep
data class FolioPDFIsReadyData(
    val folioExists: Boolean? = null,
    val previewInvoice: List<EFapiaoPreviewData>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (folioExists == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, folioExists = false is written as 1 then 0, while null is written as a
            // single 0.
            dest.writeInt(if (folioExists) 1 else 0)
        }
        if (previewInvoice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size followed by each element, without per-element null markers
            dest.writeInt(previewInvoice.size)
            for (item in previewInvoice) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FolioPDFIsReadyData> =
            object : Parcelable.Creator<FolioPDFIsReadyData> {
                override fun createFromParcel(parcel: Parcel): FolioPDFIsReadyData =
                    FolioPDFIsReadyData(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // Any nonzero stored value reads back as true.
                            parcel.readInt() != 0
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            val size = parcel.readInt()
                            val list = ArrayList<EFapiaoPreviewData>(size)
                            var index = 0
                            // The loop reads exactly size elements, so a size of 2 reads two of
                            // them. A size of 0 yields an empty list rather than null, because the
                            // presence flag was 1.
                            while (index != size) {
                                list.add(EFapiaoPreviewData.CREATOR.createFromParcel(parcel))
                                index++
                            }
                            list
                        },
                    )

                override fun newArray(size: Int): Array<FolioPDFIsReadyData?> =
                    arrayOfNulls(size)
            }
    }
}
