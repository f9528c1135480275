/*
 * Carries the dates, guest counts and optional rate choices for an availability query over several
 * properties, and moves them through an Android Parcel by hand. writeToParcel writes the fields in
 * a fixed order, and CREATOR.createFromParcel reads them back in exactly that order, so any field
 * added or moved must change both sides together. Each nullable field is preceded by an int flag,
 * 0 for null and 1 for a value that follows.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import unnamed.DataMarker
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.search.ShopSpecialRateInput
import cn.syvizo.android.hhonors.core.graphql.type.ShopDisplayRateType

@DataMarker
@Keep
class ShopMultiPropAvailQueryInput(
    val arrivalDate: String,
    val departureDate: String,
    val displayRateType: ShopDisplayRateType? = null,
    var guestId: Long? = null,
    val numAdults: Int,
    val numChildren: Int? = null,
    val numRooms: Int? = null,
    var specialRates: ShopSpecialRateInput? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopMultiPropAvailQueryInput> = object : Parcelable.Creator<ShopMultiPropAvailQueryInput> {
            // The two dates and numAdults are non-null, so they are written without a flag, and
            // the !! throws if the parcel is read out of step.
            override fun createFromParcel(parcel: Parcel) = ShopMultiPropAvailQueryInput(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readString()!!.let { ShopDisplayRateType.valueOf(it) },
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ShopSpecialRateInput.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int) = arrayOfNulls<ShopMultiPropAvailQueryInput?>(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalDate)
        parcel.writeString(departureDate)
        // For example, a null displayRateType writes only 0, while a value writes 1 and then its
        // name, which is two entries.
        displayRateType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        guestId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        parcel.writeInt(numAdults)
        numChildren.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        numRooms.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        specialRates.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
