/*
 * Holds the parts of a name, parcels them as five strings in a fixed order that the creator
 * mirrors, and converts them into a ReservationStandardNameInput.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import cn.syvizo.android.hhonors.core.bean.search.ReservationStandardNameInput

@androidx.annotation.Keep
class Name(
    val firstName: String? = null,
    val lastName: String? = null,
    val middleInit: String? = null,
    val nameFmt: String? = null,
    val title: String? = null
) : android.os.Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleInit)
        dest.writeString(nameFmt)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Name> {
            override fun createFromParcel(parcel: android.os.Parcel): Name = Name(
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                middleInit = parcel.readString(),
                nameFmt = parcel.readString(),
                title = parcel.readString()
            )

            override fun newArray(size: Int): Array<Name?> = arrayOfNulls(size)
        }
    }

    /**
     * Null first and last names become empty strings, because the input's constructor takes them
     * directly. Middle initial and title are copied only when they are non-null, so for nulls
     * those properties keep whatever the constructor set.
     */
    fun toReservationInput(): ReservationStandardNameInput {
        return ReservationStandardNameInput(firstName ?: "", lastName ?: "").apply {
            // Inside apply both objects have middleInit and title. The this@Name label selects the
            // source values, while the plain this refers to the new input object.
            this@Name.middleInit?.let {
                this.middleInit = it
            }
            this@Name.title?.let {
                this.title = it
            }
        }
    }
}
