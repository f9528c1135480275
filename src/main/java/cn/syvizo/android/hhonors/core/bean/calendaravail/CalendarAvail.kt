/*
 * Groups one hotel's calendar availability, a string id plus five optional nested objects, and
 * flattens them into a Parcel. writeToParcel writes the string, then for each object an int flag
 * (0 absent, 1 present) followed by that object's own fields when present. createFromParcel reads
 * the same sequence back. The order display, extended, localization, shopAvail, shopCalendarAvail
 * must match on both sides, since the Parcel carries no field names.
 */
package cn.syvizo.android.hhonors.core.bean.calendaravail

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDisplay
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelExtended
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelShopAvail

@Keep
class CalendarAvail(
        val ctyhocn: String? = null,
        val display: HotelDisplay? = null,
        var extended: HotelExtended? = null,
        val localization: Localization? = null,
        val shopAvail: HotelShopAvail? = null,
        val shopCalendarAvail: ShopCalendarAvailData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ctyhocn)
        if (display == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            display.writeToParcel(dest, flags)
        }

        if (extended == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Because extended is a var, Kotlin gives no smart cast after the null check above,
            // hence the non-null assertion.
            extended!!.writeToParcel(dest, flags)
        }

        if (localization == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            localization.writeToParcel(dest, flags)
        }

        if (shopAvail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shopAvail.writeToParcel(dest, flags)
        }


        if (shopCalendarAvail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            shopCalendarAvail.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<CalendarAvail> {
        override fun createFromParcel(parcel: Parcel): CalendarAvail {
            // Kotlin evaluates arguments left to right, so each readInt flag is consumed just
            // before the nested object it guards, matching the write order. Moving an argument
            // would misalign every later read.
            return CalendarAvail(parcel.readString(),
                    if (parcel.readInt() == 0) null else HotelDisplay.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else HotelExtended.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Localization.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else HotelShopAvail.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ShopCalendarAvailData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<CalendarAvail?> {
            return arrayOfNulls(size)
        }
    }
}
