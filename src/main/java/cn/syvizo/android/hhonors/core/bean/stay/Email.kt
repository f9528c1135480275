/*
 * Carries an email address, its masked form and an optional type, and moves them through an
 * Android Parcel in that fixed order, while CREATOR reads them back in the same sequence.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker3

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker3
data class Email(
    val emailAddress: String? = null,
    var emailAddressMasked: String? = null,
    val emailType: ReservationEmailType? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailAddress)
        parcel.writeString(emailAddressMasked)
        // A null type is written as the flag 0 alone; otherwise 1 is followed by the constant's
        // name, so the reader can tell absence from a value.
        emailType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Email> = object : Parcelable.Creator<Email> {
            override fun createFromParcel(parcel: Parcel): Email = Email(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The stored name is turned back into the constant with valueOf, which throws
                    // for a name the enum lacks.
                    ReservationEmailType.valueOf(parcel.readString()!!)
                }
            )

            override fun newArray(size: Int): Array<Email?> = arrayOfNulls(size)
        }
    }
}
