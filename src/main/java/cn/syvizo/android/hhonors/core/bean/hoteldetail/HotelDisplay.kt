/*
 * Holds a hotel's opening and reservation display state plus a list of treatment strings, and
 * moves them through a Parcel. Each of the two booleans goes out as an int marker, 0 for null,
 * with the value only when present. The strings and the list handle null on their own. The CREATOR
 * reads the five fields in the order they were written.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelBooleanWriter
import unnamed.TypeMarker3

@TypeMarker3
@Keep
class HotelDisplay(
    // 是否为开放的
    val open: Boolean? = null,
    // 开放日期
    val openDate: String? = null,
    // 预订是否可用？
    val resEnabled: Boolean? = null,
    // 预订可用的具体日期
    val resEnabledDate: String? = null,
    val treatments: List<String>? = null
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (open == null)
            dest.writeInt(0)
        else
            ParcelBooleanWriter.write(dest, 1, open)
        dest.writeString(openDate)
        if (resEnabled == null)
            dest.writeInt(0)
        else
            ParcelBooleanWriter.write(dest, 1, resEnabled)
        dest.writeString(resEnabledDate)
        // writeStringList stores a null list as length -1, which createStringArrayList turns back
        // into null, so null and empty lists stay distinct.
        dest.writeStringList(treatments)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelDisplay> {
            override fun createFromParcel(parcel: Parcel): HotelDisplay {
                return HotelDisplay(
                    open = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    openDate = parcel.readString(),
                    resEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    resEnabledDate = parcel.readString(),
                    treatments = parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<HotelDisplay?> = arrayOfNulls(size)
        }
    }
}
