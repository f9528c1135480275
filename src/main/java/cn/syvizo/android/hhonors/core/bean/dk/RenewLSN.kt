/*
 * Holds an optional authCode and moves it through a Parcel as a single string, and RenewLSNCreator
 * reads exactly that string back. It is a plain class rather than a data class, so it has no
 * generated equals, copy or toString.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker

@Keep
@StabilityInferred(parameters = 0)
@TypeMarker
class RenewLSN(
    val authCode: String? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<RenewLSN> = RenewLSNCreator()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null authCode survives the round trip because writeString and readString both handle
        // null.
        dest.writeString(this.authCode)
    }
    class RenewLSNCreator : Parcelable.Creator<RenewLSN> {
        override fun createFromParcel(parcel: Parcel): RenewLSN {
            return RenewLSN(authCode = parcel.readString())
        }
        fun createArray(size: Int): Array<RenewLSN?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<RenewLSN?> {
            return createArray(size)
        }
    }
}
