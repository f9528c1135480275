/*
 * Wraps an optional HMSLogin so it can cross a Parcel. writeToParcel writes a presence flag and
 * then, when the value is present, the nested object's own fields. HMSLoginDataCreator reads the
 * flag and passes the rest of the parcel to HMSLogin.CREATOR, so the writer and the reader must
 * keep the same order.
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
data class HMSLoginData(
    val hmsLogin: HMSLogin? = null,
) : Parcelable {
    companion object {
        @JvmField val CREATOR : Parcelable.Creator<HMSLoginData> = HMSLoginDataCreator()
        }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        hmsLogin.let {
            // A 0 marks null and a 1 marks a nested object that follows; the reader treats any
            // non-zero value as present.
            if (it==null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            }
        }
    }
    class HMSLoginDataCreator : Parcelable.Creator<HMSLoginData> {
        override fun createFromParcel(parcel: Parcel): HMSLoginData {
            return HMSLoginData(hmsLogin = parcel.let { if (parcel.readInt() == 0) null else HMSLogin.CREATOR.createFromParcel(parcel) })
        }
        fun createArray(size: Int): Array<HMSLoginData?> {
            return arrayOfNulls(size)
        }
        override fun newArray(size: Int): Array<HMSLoginData?> {
            return createArray(size)
        }
    }
}
