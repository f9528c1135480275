/*
 * Carries an optional device id and device token through a Parcel as two strings in a row.
 * RenewLSNInputCreator reads them in the same order, so swapping the order on either side would
 * put the token into deviceId.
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
class RenewLSNInput(
    val deviceId: String? = null,
    val deviceToken: String? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<RenewLSNInput> = RenewLSNInputCreator()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is deviceId first and deviceToken second, and either one may be null.
        dest.writeString(this.deviceId)
        dest.writeString(this.deviceToken)
    }
    class RenewLSNInputCreator : Parcelable.Creator<RenewLSNInput> {
        override fun createFromParcel(parcel: Parcel): RenewLSNInput {
            return RenewLSNInput(deviceId = parcel.readString(), deviceToken = parcel.readString())
        }
        /**
         * newArray delegates here. The result has size slots that are all null, and a size of 0
         * gives an empty array.
         */
        fun createArray(size: Int): Array<RenewLSNInput?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<RenewLSNInput?> {
            return createArray(size)
        }
    }
}
