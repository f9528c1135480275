/*
 * Wraps an optional UpdateGuestPassword for parcelling, delegating the inner fields to that type's
 * own writeToParcel and CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class GuestSetPasswordData(
    val updateGuestPassword: UpdateGuestPassword? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The 0 or 1 flag written first tells createFromParcel whether UpdateGuestPassword data
     * follows. Writing the payload without the flag would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (updateGuestPassword) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                updateGuestPassword.writeToParcel(dest, flags)
            }
        }
    }

    @SuppressLint("ParcelClassLoader")
    class ParcelCreator : Parcelable.Creator<GuestSetPasswordData> {

        override fun createFromParcel(parcel: Parcel) = GuestSetPasswordData(
            updateGuestPassword = if (parcel.readInt() == 0) null else UpdateGuestPassword.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<GuestSetPasswordData?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestSetPasswordData> = ParcelCreator()
    }
}
