/*
 * Parcels a phone entry: the plain and masked number strings, then an optional
 * ReservationStayPhoneType as a 0/1 flag plus its name. The CREATOR reads these back by position,
 * so swapping the two string writes would silently swap the fields.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

/**
 * 电话号码信息
 */
@Keep
@TypeMarker
data class Phone(
    val phoneNumber: String? = null,
    var phoneNumberMasked: String? = null,
    val phoneType: ReservationStayPhoneType? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<Phone> {
                override fun createFromParcel(parcel: Parcel): Phone {
                    // Arguments are read in declaration order: phoneNumber, then
                    // phoneNumberMasked, then the flag and name for phoneType.
                    return Phone(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else ReservationStayPhoneType.valueOf(parcel.readString()!!))
                }

                override fun newArray(size: Int): Array<Phone?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(phoneNumberMasked)
        // A null phoneType writes only 0, so the parcel for an entry with no type ends right after
        // the two strings and that flag.
        if (phoneType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(phoneType.name)
        }
    }
}
