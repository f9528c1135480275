/*
 * Moves one optional nested parcelable through an Android Parcel. writeToParcel writes an int flag
 * and then, when the object is present, the nested object's fields inline. The creator reads that
 * flag back before it hands off to the nested type's creator, so both sides must keep the same
 * order.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import kotlinx.parcelize.parcelableCreator

@androidx.annotation.Keep
class LinkAccountData(val linkAccount: LinkAccount? = null) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        if (linkAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            linkAccount.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<LinkAccountData> {
            override fun createFromParcel(parcel: android.os.Parcel): LinkAccountData = LinkAccountData(
                linkAccount = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // parcelableCreator fetches the nested type's CREATOR through
                        // kotlinx.parcelize. It reads exactly what writeToParcel wrote after the
                        // flag 1.
                        parcelableCreator<LinkAccount>().createFromParcel(parcel)
                    }
                }
            )

            override fun newArray(size: Int): Array<LinkAccountData?> = arrayOfNulls(size)
        }
    }
}
