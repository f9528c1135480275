/*
 * Holds a point total and its formatted text and moves them through an Android Parcel.
 * writeToParcel and the private parcel constructor, reached through CREATOR, must handle the
 * fields in the same order: the nullable total as a flag and then a long, followed by the string.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.BeanMarker
import unnamed.ParcelLongWriter

@Keep
@BeanMarker
data class Certificates(
    var totalPoints: Long? = null,
    var totalPointsFmt: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Certificates> {
        override fun createFromParcel(parcel: Parcel): Certificates = Certificates(parcel)

        override fun newArray(size: Int): Array<Certificates?> = arrayOfNulls(size)
    }

    /**
     * Reads in write order. A flag of 0 gives null and reads no long, and any other flag reads the
     * long, so the string read that follows stays aligned.
     */
    private constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.readString(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 a present one
        totalPoints.let { if (it == null) parcel.writeInt(0) else ParcelLongWriter.writeIntAndLong(parcel, 1, it) }
        parcel.writeString(totalPointsFmt)
    }
}
