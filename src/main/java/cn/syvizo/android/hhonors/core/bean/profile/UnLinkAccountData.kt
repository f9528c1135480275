/*
 * Wraps an optional LinkAccount under the unlinkAccount field and parcels it, writing a presence
 * int before the nested account so that a null account takes up only a single 0 in the parcel.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
class UnLinkAccountData(
    val unlinkAccount: LinkAccount? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag keeps reader and writer in step: after a 1, createFromParcel hands the
        // remaining bytes to the LinkAccount creator.
        if (unlinkAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unlinkAccount.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UnLinkAccountData> =
            object : Parcelable.Creator<UnLinkAccountData> {
                override fun createFromParcel(parcel: Parcel) = UnLinkAccountData(
                    unlinkAccount = if (parcel.readInt() == 0) null else parcelableCreator<LinkAccount>().createFromParcel(
                        parcel
                    )
                )

                override fun newArray(size: Int) = arrayOfNulls<UnLinkAccountData>(size)
            }
    }
}
