/*
 * Carries an optional SpecialRequests value through an Android Parcel. An int presence flag is
 * written before the nested object so the reader knows whether to build one.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker

@Keep
@TypeMarker
class Requests(val specialRequests: SpecialRequests? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Requests> = object : Parcelable.Creator<Requests> {
            override fun createFromParcel(parcel: Parcel): Requests {
                return Requests(
                    if (parcel.readInt() == 0) null else SpecialRequests.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Requests?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (specialRequests == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialRequests.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
