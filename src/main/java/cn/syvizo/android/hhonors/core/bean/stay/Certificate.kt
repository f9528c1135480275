/*
 * Holds a certificate's type and point total for passing through an Android Parcel. The creator
 * reads the fields in the order writeToParcel writes them.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
class Certificate(
    val certType: CertType? = null,
    val totalPoints: Long? = null,
    val totalPointsFmt: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val certType = certType
        if (certType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by constant name, not by its value or JSON name, so renaming
            // CONFUPGRADE changes what parcels contain.
            dest.writeString(certType.name)
        }
        val totalPoints = totalPoints
        if (totalPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(totalPoints)
        }
        dest.writeString(totalPointsFmt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Certificate> = CertificateCreator()
    }

    class CertificateCreator : Parcelable.Creator<Certificate> {

        override fun createFromParcel(parcel: Parcel): Certificate {
            // valueOf throws IllegalArgumentException if the stored name no longer matches a
            // constant. totalPointsFmt needs no flag because readString returns null for a string
            // written as null.
            return Certificate(
                if (parcel.readInt() == 0) null else CertType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Certificate?> {
            return arrayOfNulls(size)
        }
    }
}
