/*
 * Wraps a single required description string so it can be passed through an Android Parcel.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class ServiceDetail(
    val description: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceDetail> = object :
            Parcelable.Creator<ServiceDetail> {
            // The !! assumes the parcel holds the non-null string written by writeToParcel; a null
            // in that position throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): ServiceDetail {
                return ServiceDetail(
                    description = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ServiceDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
    }
}
