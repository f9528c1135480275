/*
 * Carries an optional LinkedAccount through a Parcel behind a leading int flag. A 0 means null and
 * nothing else follows. A 1 means LinkedAccount's own five fields follow inline, with no type tag.
 */
package cn.syvizo.android.hhonors.core.bean.profile

@androidx.annotation.Keep
class LinkedAccountData(val linkedAccount: LinkedAccount? = null) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        if (linkedAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            linkedAccount.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<LinkedAccountData> {
            override fun createFromParcel(parcel: android.os.Parcel): LinkedAccountData = LinkedAccountData(
                linkedAccount = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // LinkedAccount.CREATOR consumes exactly the fields that
                        // LinkedAccount.writeToParcel wrote, which leaves the parcel positioned
                        // just past this object.
                        LinkedAccount.CREATOR.createFromParcel(parcel)
                    }
                }
            )

            override fun newArray(size: Int): Array<LinkedAccountData?> = arrayOfNulls(size)
        }
    }
}
