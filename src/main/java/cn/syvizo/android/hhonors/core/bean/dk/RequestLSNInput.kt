/*
 * Moves an optional device id through a Parcel as a single string, and RequestLSNInputCreator
 * reads that one string back. The writer and the reader must change together if a field is added.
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
class RequestLSNInput(
    val deviceId: String? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<RequestLSNInput> = RequestLSNInputCreator()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.deviceId)
    }
    class RequestLSNInputCreator : Parcelable.Creator<RequestLSNInput> {
        override fun createFromParcel(parcel: Parcel): RequestLSNInput {
            // A parcel that holds one device id string gives a RequestLSNInput with that id, and a
            // written null gives a null deviceId.
            return RequestLSNInput(deviceId = parcel.readString())
        }
        fun createArray(size: Int): Array<RequestLSNInput?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<RequestLSNInput?> {
            return createArray(size)
        }
    }
}
