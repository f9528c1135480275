/*
 * Wraps one optional preferred-language string and carries it through a Parcel as a single string
 * entry, written by writeToParcel and read back by CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class Personalizations(
    var preferredLanguage: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString gives it back as null, so unlike the
        // object fields in the other classes no marker int is needed.
        parcel.writeString(this.preferredLanguage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Personalizations> =
            object : Parcelable.Creator<Personalizations> {
                override fun createFromParcel(parcel: Parcel): Personalizations {
                    return Personalizations(parcel.readString())
                }

                override fun newArray(size: Int): Array<Personalizations?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
