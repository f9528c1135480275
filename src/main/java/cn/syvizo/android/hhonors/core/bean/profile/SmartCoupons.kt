/*
 * Holds the list of issued SmartCoupon entries and reports whether any exist. The list is
 * parcelled as a 0 when null, or as a ParcelListWriter header followed by each coupon's payload.
 * CREATOR reverses this with ParcelListReader and SmartCoupon.CREATOR.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.ParcelListReader
import unnamed.ParcelListWriter

@Keep
class SmartCoupons(
    val issued: List<SmartCoupon>? = null
) : Parcelable {
    /**
     * A null list counts as empty, so null or an empty list gives false, while a single entry
     * gives true even if that entry's coupon is null; only the count is checked, not the contents.
     */
    fun anyAvailable(): Boolean {
        return (this.issued ?: listOf<Any>()).isNotEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.issued == null) {
            parcel.writeInt(0)
            return
        }
        val issuedIterator = ParcelListWriter.writeListHeader(parcel, 1, this.issued)
        while (issuedIterator.hasNext()) {
            (issuedIterator.next() as SmartCoupon).writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartCoupons> =
            object : Parcelable.Creator<SmartCoupons> {
                override fun createFromParcel(parcel: Parcel): SmartCoupons {
                    // A count of 0 gives an empty list, which anyAvailable reports as false, just
                    // as it does for null.
                    val issued: ArrayList<SmartCoupon>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<SmartCoupon>(size)
                        var index = 0
                        while (index != size) {
                            index = ParcelListReader.readItem(SmartCoupon.CREATOR, parcel, list, index, 1)
                        }
                        list
                    }
                    return SmartCoupons(issued)
                }

                override fun newArray(size: Int): Array<SmartCoupons?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
