/*
 * Holds an invoice confirmation result (id, request status, phone and email) and flattens it to a
 * Parcel. The fields are written in declaration order, with a 1/0 flag before the status. CREATOR
 * reads them back in that exact order, so reordering either side breaks the other.
 */
package cn.syvizo.android.hhonors.core.bean.efapiao

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlin.jvm.JvmField

import unnamed.TypeMarker

@TypeMarker
@Keep
data class EFapiaoPreviewConfirmData(
    val id: String? = null,
    val status: InvoiceRequestStatus? = null,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its constant name, so a parcel holding a name that is no
            // longer a constant makes valueOf throw on read.
            dest.writeString(status.name)
        }
        dest.writeString(phoneNumber)
        dest.writeString(emailAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EFapiaoPreviewConfirmData> =
            object : Parcelable.Creator<EFapiaoPreviewConfirmData> {
                override fun createFromParcel(parcel: Parcel): EFapiaoPreviewConfirmData =
                    EFapiaoPreviewConfirmData(
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The non-null assertion relies on the writer always putting a name
                            // after a flag of 1.
                            InvoiceRequestStatus.valueOf(parcel.readString()!!)
                        },
                        parcel.readString(),
                        parcel.readString(),
                    )

                override fun newArray(size: Int): Array<EFapiaoPreviewConfirmData?> =
                    arrayOfNulls(size)
            }
    }
}
