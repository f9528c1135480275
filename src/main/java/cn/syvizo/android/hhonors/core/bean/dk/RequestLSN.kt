/*
 * Holds an optional authCode and passes it through a Parcel as one string, and RequestLSNCreator
 * reads the same single string back. Its parcel layout matches RenewLSN field for field.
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
class RequestLSN(
    val authCode: String? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<RequestLSN> = RequestLSNCreator()
        }
    /**
     * Returns 0 because only a string is written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.authCode)
    }
    class RequestLSNCreator : Parcelable.Creator<RequestLSN> {
        override fun createFromParcel(parcel: Parcel): RequestLSN {
            // readString gives null when null was written, so an absent authCode stays absent.
            return RequestLSN(authCode = parcel.readString())
        }
        fun createArray(size: Int): Array<RequestLSN?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<RequestLSN?> {
            return createArray(size)
        }
    }
}
