/*
 * Carries five optional strings for a reservation's QR code and passes them between Android
 * components as a Parcelable. The class only stores and copies these values. It does not parse
 * expiredTime or process any of the other fields.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class ReservationQrCode(
    val ciphertext: String? = null,
    val iv: String? = null,
    val tag: String? = null,
    val expiredTime: String? = null,
    val roomNum: String? = null,
) : Parcelable {
    /**
     * A Parcel string carries its own null marker, so no presence flags are needed. The five reads
     * must follow the write order in writeToParcel, from ciphertext first to roomNum last.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ciphertext)
        dest.writeString(iv)
        dest.writeString(tag)
        dest.writeString(expiredTime)
        dest.writeString(roomNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationQrCode> = object : Parcelable.Creator<ReservationQrCode> {
            override fun createFromParcel(parcel: Parcel): ReservationQrCode {
                return ReservationQrCode(parcel)
            }

            override fun newArray(size: Int): Array<ReservationQrCode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
