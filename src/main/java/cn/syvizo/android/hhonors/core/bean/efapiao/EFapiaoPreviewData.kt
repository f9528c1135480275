/*
 * Carries an optional invoice preview HTML string across a Parcel by writing that single nullable
 * string and reading it back in CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

import unnamed.TypeMarker

@TypeMarker
@Keep
data class EFapiaoPreviewData(
    val invoiceHtml: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so unlike the status and nested fields in this package, no
        // separate presence flag is written.
        dest.writeString(invoiceHtml)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EFapiaoPreviewData> =
            object : Parcelable.Creator<EFapiaoPreviewData> {
                override fun createFromParcel(parcel: Parcel): EFapiaoPreviewData = EFapiaoPreviewData(
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<EFapiaoPreviewData?> = arrayOfNulls(size)
            }
    }
}
