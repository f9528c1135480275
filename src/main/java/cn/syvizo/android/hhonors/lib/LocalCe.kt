/*
 * Holds a saved login record of phone parts, an HHonors number and a `wp` value, and derives the
 * values used to log in. It is passed between Android components as a Parcelable, so its write and
 * read orders must match.
 */
package cn.syvizo.android.hhonors.lib

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@TypeMarker
@Keep
data class LocalCe(
    val enohp: String? = null,
    val enohpPrefix: String? = null,
    val hhNumber: String? = null,
    val wp: String? = null
) : Parcelable {

    /**
     * Joins prefix and number behind a plus sign, e.g. prefix "86" and number "12345" give
     * "+8612345".
     */
    val phone: String
        get() = "+$enohpPrefix$enohp"

    // The HHonors number is used for login when present, otherwise the full phone number
    val loginNo: String
        get() = if (hhNumber.isNullOrEmpty()) phone else hhNumber

    /**
     * Falls back to an empty string, so callers always get a non-null value.
     */
    val loginWp: String
        get() = wp ?: ""

    /**
     * Writes the four fields in declaration order, and `createFromParcel` reads them back by
     * position, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(enohp)
        dest.writeString(enohpPrefix)
        dest.writeString(hhNumber)
        dest.writeString(wp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalCe> = LocalCeCreator()
    }

    class LocalCeCreator : Parcelable.Creator<LocalCe> {
        override fun createFromParcel(parcel: Parcel): LocalCe {
            return LocalCe(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocalCe?> {
            return arrayOfNulls(size)
        }
    }
}
