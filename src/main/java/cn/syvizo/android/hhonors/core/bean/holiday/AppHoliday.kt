/*
 * Holds one holiday's date, name and color as nullable strings and moves them through an Android
 * Parcel. writeToParcel and the CREATOR must agree on field order, so the three strings are
 * written and read back as date, name, color.
 */
package cn.syvizo.android.hhonors.core.bean.holiday

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
class AppHoliday(
        val date: String? = null,
        val name: String? = null,
        val color: String? = null
) : Parcelable {
    override fun describeContents(): Int  = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(name)
        dest.writeString(color)
    }
    companion object CREATOR: Creator<AppHoliday> {
        override fun createFromParcel(`in`: Parcel): AppHoliday = AppHoliday(`in`.readString(), `in`.readString(), `in`.readString())
        override fun newArray(size: Int): Array<AppHoliday?> = arrayOfNulls(size)
    }
}
