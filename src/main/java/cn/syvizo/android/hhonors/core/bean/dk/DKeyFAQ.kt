/*
 * Holds one question-and-answer entry, made of four nullable strings, and copies it into and out
 * of an Android Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker

@TypeMarker
@Keep
@StabilityInferred(parameters = 0)
data class DKeyFAQ(
    val id:String? = null,
    val order:String? = null,
    val question:String? = null,
    val answer:String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written in declaration order, and createFromParcel reads them back in that
     * order. A null string round-trips as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.order)
        dest.writeString(this.question)
        dest.writeString(this.answer)
    }

    companion object CREATOR : Parcelable.Creator<DKeyFAQ> {
        override fun createFromParcel(parcel: Parcel): DKeyFAQ {
            // The argument order has to match writeToParcel, or the fields would be swapped.
            return DKeyFAQ(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DKeyFAQ?> {
            return arrayOfNulls(size)
        }
    }
}
