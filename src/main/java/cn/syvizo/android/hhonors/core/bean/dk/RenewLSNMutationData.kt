/*
 * Wraps an optional RenewLSN so it can cross a Parcel. writeToParcel writes a 0 or 1 flag and,
 * when the flag is 1, writes the nested authCode string through RenewLSN's own writer.
 * RenewLSNMutationDataCreator reads the flag and lets RenewLSN.CREATOR read the next string.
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
class RenewLSNMutationData(
    val renewLSN: RenewLSN? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<RenewLSNMutationData> = RenewLSNMutationDataCreator()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        renewLSN.let {
            // The flag tells a missing RenewLSN apart from a RenewLSN whose authCode is null. The
            // first writes only a 0, and the second writes a 1 followed by a null string.
            if (it==null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            }
        }
    }
    class RenewLSNMutationDataCreator : Parcelable.Creator<RenewLSNMutationData> {
        override fun createFromParcel(parcel: Parcel): RenewLSNMutationData {
            return RenewLSNMutationData(renewLSN = parcel.let { if (parcel.readInt() == 0) null else RenewLSN.CREATOR.createFromParcel(parcel) })
        }
        fun createArray(size: Int): Array<RenewLSNMutationData?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<RenewLSNMutationData?> {
            return createArray(size)
        }
    }
}
