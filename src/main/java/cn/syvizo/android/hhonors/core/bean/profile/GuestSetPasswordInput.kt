/*
 * Carries three nullable password strings through a Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class GuestSetPasswordInput (
    val confirmNewPassword: String? = null,
    val newPassword: String? = null,
    val password: String? = null
) : Parcelable{
    override fun describeContents(): Int = 0

    /**
     * Fields are written as confirmNewPassword, newPassword, password with no flags, since
     * writeString accepts null. createFromParcel reads them back in that same order, so swapping
     * either side would silently exchange the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confirmNewPassword)
        dest.writeString(newPassword)
        dest.writeString(password)
    }
    class ParcelCreator : Parcelable.Creator<GuestSetPasswordInput> {
        override fun createFromParcel(parcel: Parcel) = GuestSetPasswordInput(
            confirmNewPassword = parcel.readString(),
            newPassword = parcel.readString(),
            password = parcel.readString(),
        )
        override fun newArray(size: Int): Array<GuestSetPasswordInput?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestSetPasswordInput> = ParcelCreator()
    }
}
