/*
 * Carries stay dates, an optional guest id and optional rate plan and room type codes for an
 * add-on availability query, parceled field by field. Its properties are var, so callers can
 * change them before writing. createFromParcel reads back in writeToParcel's order, with both
 * dates required and guestId behind an int presence marker.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class ShopAddOnAvailCategoryQueryInput(
    var arrivalDate: String,
    var departureDate: String,
    var guestId: Long?,
    var ratePlanCode: String?,
    var roomTypeCode: String?
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopAddOnAvailCategoryQueryInput> = object :
            Parcelable.Creator<ShopAddOnAvailCategoryQueryInput> {
            override fun createFromParcel(parcel: Parcel): ShopAddOnAvailCategoryQueryInput {
                // Both dates use !!, so a parcel holding null in either date position throws
                // NullPointerException.
                return ShopAddOnAvailCategoryQueryInput(
                    arrivalDate = parcel.readString()!!,
                    departureDate = parcel.readString()!!,
                    guestId = if (parcel.readInt() == 0) null else parcel.readLong(),
                    ratePlanCode = parcel.readString(),
                    roomTypeCode = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ShopAddOnAvailCategoryQueryInput?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(arrivalDate)
        dest.writeString(departureDate)
        val flag = 0
        // A present guestId is written as 1 followed by the long; null writes only 0.
        if (guestId == null) {
            dest.writeInt(flag)
        } else {
            dest.writeInt(flag + 1)
            // The !! is needed because guestId is a mutable property, which Kotlin will not
            // smart-cast after the null check.
            dest.writeLong(guestId!!)
        }
        dest.writeString(ratePlanCode)
        dest.writeString(roomTypeCode)
    }
}
