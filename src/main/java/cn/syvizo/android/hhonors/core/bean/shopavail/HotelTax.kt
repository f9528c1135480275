/*
 * Groups the tax details that apply from one effective date and parcels them. The date string is
 * written first, then a presence flag for the list, then the list's size and each detail in order.
 * createFromParcel reads the same sequence back, so a null list returns as null and an empty one
 * as empty.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class HotelTax(
    @Nullable var effectiveDate: String? = null,
    @Nullable var taxes: List<HotelTaxDetail>? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(effectiveDate)
        if (taxes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            taxes?.apply {
                dest.writeInt(size)
                forEach { tax ->
                    tax.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @NonNull
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelTax> {
            override fun createFromParcel(parcel: Parcel): HotelTax {
                // Kotlin evaluates arguments left to right, so readString consumes the date before
                // readInt reads the presence flag, matching the write order.
                return HotelTax(parcel.readString(), if (parcel.readInt() == 0) null else mutableListOf<HotelTaxDetail>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(HotelTaxDetail.CREATOR.createFromParcel(parcel))
                    }
                })
            }

            override fun newArray(size: Int): Array<HotelTax?> {
                return arrayOfNulls(size)
            }
        }
    }

}
