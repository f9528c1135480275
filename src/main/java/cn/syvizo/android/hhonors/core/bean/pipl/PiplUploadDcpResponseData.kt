/*
 * Wraps an optional PiplUploadDcpResponseDataData for Parcel transport. The nested object's data
 * is written by that class's own writeToParcel and read back by its CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.pipl

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import unnamed.ParcelMarker

@Keep
@StabilityInferred(parameters = 0)
@ParcelMarker
class PiplUploadDcpResponseData(

    val updateGuestTermResponses: PiplUploadDcpResponseDataData? = null,

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PiplUploadDcpResponseData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 marks a missing value; a 1 comes before the nested object's fields, which its
        // CREATOR must then read from the same position.
        updateGuestTermResponses.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PiplUploadDcpResponseData> {
        override fun createFromParcel(source: Parcel): PiplUploadDcpResponseData {
            return PiplUploadDcpResponseData(
                source.run {
                    // Any non-zero flag hands the same parcel to the nested CREATOR, which
                    // consumes the nested data in place.
                    if (readInt() == 0) null else PiplUploadDcpResponseDataData.CREATOR.createFromParcel(
                        source,
                    )
                },
            )
        }

        override fun newArray(size: Int): Array<PiplUploadDcpResponseData?> = arrayOfNulls(size)
    }
}
