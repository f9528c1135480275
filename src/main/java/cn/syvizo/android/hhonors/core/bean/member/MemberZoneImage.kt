/*
 * Carries a single optional URL string through a Parcel by writing and reading just that one
 * string, so a null URL comes back as null.
 */
package cn.syvizo.android.hhonors.core.bean.member

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
data class MemberZoneImage(val url: String? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.url)
    }

    class MemberZoneImageCreator : Parcelable.Creator<MemberZoneImage> {
        /**
         * Reads the only field that writeToParcel writes, so the two must stay in step.
         */
        override fun createFromParcel(parcel: Parcel) = MemberZoneImage(parcel.readString())

        fun createArray(size: Int) = arrayOfNulls<MemberZoneImage?>(size)

        override fun newArray(size: Int) = createArray(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberZoneImage> = MemberZoneImageCreator()
    }
}
