/*
 * Wraps a nullable list of available add-ons for parceling. writeToParcel emits a presence marker,
 * then the size and each item's own parcel form. createFromParcel mirrors this and rebuilds each
 * item through ShopAddOnAvailDetail.CREATOR, so both sides rely on that type reading exactly what
 * its writeToParcel wrote.
 */
package cn.syvizo.android.hhonors.core.bean.addons

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@TypeMarker3
@Keep
data class ShopAddOnAvailCategory(
    val addOns: List<ShopAddOnAvailDetail>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopAddOnAvailCategory> = object :
            Parcelable.Creator<ShopAddOnAvailCategory> {
            override fun createFromParcel(parcel: Parcel): ShopAddOnAvailCategory {
                return ShopAddOnAvailCategory(
                    addOns = if (parcel.readInt() == 0) null else {
                        // Size first, then the items back to back without per-item markers
                        val size = parcel.readInt()
                        // Presized to the written count; a list written with size 0 comes back
                        // empty, not null.
                        val list = ArrayList<ShopAddOnAvailDetail>(size)
                        repeat(size) {
                            list.add(ShopAddOnAvailDetail.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<ShopAddOnAvailCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val flag = 0
        // Null and empty stay distinct: null writes only 0, while an empty list writes 1 then 0.
        if (addOns == null) {
            dest.writeInt(flag)
        } else {
            dest.writeInt(flag + 1)
            dest.writeInt(addOns.size)
            for (v in addOns) {
                v.writeToParcel(dest, flags)
            }
        }
    }
}
