/*
 * Wraps an optional Guest and an optional LinkedAccount for parceling. Each is preceded by a 1 or
 * 0 flag; a present child writes itself inline into the same Parcel, and reading hands the Parcel
 * to that type's CREATOR at the current position.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class GuestData(

    val guest: Guest? = null,
    val linkedAccount: LinkedAccount? = null

) : Parcelable {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        guest.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); it.writeToParcel(dest, flags) } }
        linkedAccount.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); it.writeToParcel(dest, flags) } }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestData> = object : Parcelable.Creator<GuestData> {
            override fun createFromParcel(source: Parcel): GuestData {
                // The linkedAccount read depends on Guest.CREATOR consuming exactly what
                // Guest.writeToParcel wrote, no more and no less.
                return GuestData(
                    guest = source.readInt().let { if (it == 0) null else Guest.CREATOR.createFromParcel(source) },
                    linkedAccount = source.readInt().let { if (it == 0) null else LinkedAccount.CREATOR.createFromParcel(source) }
                )
            }

            override fun newArray(size: Int): Array<GuestData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
