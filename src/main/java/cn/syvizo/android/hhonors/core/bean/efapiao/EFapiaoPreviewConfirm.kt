/*
 * Wraps an optional EFapiaoPreviewConfirmData so it can be passed through an Android Parcel.
 * writeToParcel writes a 1/0 presence flag and, when the value is present, hands off to the nested
 * object's own writer. CREATOR reads the flag and then calls the nested CREATOR, so both sides
 * must keep the same order.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

import unnamed.TypeMarker

@TypeMarker
@Keep
data class EFapiaoPreviewConfirm(
    val confirmPreviewAndIssueInvoice: EFapiaoPreviewConfirmData? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (confirmPreviewAndIssueInvoice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            confirmPreviewAndIssueInvoice.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EFapiaoPreviewConfirm> =
            object : Parcelable.Creator<EFapiaoPreviewConfirm> {
                override fun createFromParcel(parcel: Parcel): EFapiaoPreviewConfirm =
                    EFapiaoPreviewConfirm(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            EFapiaoPreviewConfirmData.CREATOR.createFromParcel(parcel)
                        },
                    )

                override fun newArray(size: Int): Array<EFapiaoPreviewConfirm?> =
                    arrayOfNulls(size)
            }
    }
}
