/*
 * Wraps an optional RequestLSN so it can cross a Parcel. writeToParcel writes a 0 or 1 flag and,
 * when the flag is 1, writes the nested authCode string through RequestLSN's writer.
 * RequestLSNMutationDataCreator reads the flag and, if it is non-zero, lets RequestLSN.CREATOR
 * read the next string.
 */
package cn.syvizo.android.hhonors.core.bean.dk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.TypeMarker

@Keep
@StabilityInferred(parameters = 1)
@TypeMarker
class RequestLSNMutationData(
    val requestLSN: RequestLSN? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<RequestLSNMutationData> = RequestLSNMutationDataCreator()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        requestLSN.let {
            if (it==null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            }
        }
    }
    class RequestLSNMutationDataCreator : Parcelable.Creator<RequestLSNMutationData> {
        override fun createFromParcel(parcel: Parcel): RequestLSNMutationData {
            // When a value is present, the parcel holds 1 and then the authCode, so readInt
            // returns 1 and RequestLSN.CREATOR reads the string. A parcel that holds only 0 gives
            // requestLSN = null.
            return RequestLSNMutationData(requestLSN = parcel.let { if (parcel.readInt() == 0) null else RequestLSN.CREATOR.createFromParcel(parcel) })
        }
        fun createArray(size: Int): Array<RequestLSNMutationData?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<RequestLSNMutationData?> {
            return createArray(size)
        }
    }
}
