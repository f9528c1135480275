/*
 * Flattens five optional account fields into a Parcel and rebuilds them in the same sequence.
 * Strings are written directly because Parcel string calls carry null, while the nullable Boolean
 * needs a presence flag. The creator reads in this exact order, so any new field must be added to
 * both methods together.
 */
package cn.syvizo.android.hhonors.core.bean.profile

@androidx.annotation.Keep
class LinkedAccount(
    var id: String? = null,
    var platform: String? = null,
    var optIn: Boolean? = null,
    var createdAt: String? = null,
    var validatedAt: String? = null,
) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(platform)
        // A null optIn writes a single 0. False writes 1 then 0, and true writes 1 then 1, so the
        // reader can tell all three states apart.
        if (optIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (optIn!!) 1 else 0)
        }
        dest.writeString(createdAt)
        dest.writeString(validatedAt)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<LinkedAccount> {
            override fun createFromParcel(parcel: android.os.Parcel): LinkedAccount = LinkedAccount(
                id = parcel.readString(),
                platform = parcel.readString(),
                optIn = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                },
                createdAt = parcel.readString(),
                validatedAt = parcel.readString()
            )

            override fun newArray(size: Int): Array<LinkedAccount?> = arrayOfNulls(size)
        }
    }
}
