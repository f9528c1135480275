/*
 * Holds seven optional lists of open and close entries, one for each day from sunday to saturday,
 * and copies them to and from an Android Parcel. writeToParcel writes the days in the fixed order
 * sunday through saturday. createFromParcel reads them back in that same order and passes them to
 * the constructor by position, so the write order, the read order and the parameter order must all
 * stay matched. A null list comes back as null, and an empty list comes back as an empty
 * ArrayList. Each entry is written and read by HotelRestaurantsHoursOfOperationDay itself.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class HotelRestaurantHoursOfOperation(
    val sunday: MutableList<HotelRestaurantsHoursOfOperationDay>? = null,
    val monday: MutableList<HotelRestaurantsHoursOfOperationDay>? = null,
    val tuesday: MutableList<HotelRestaurantsHoursOfOperationDay>? = null,
    val wednesday: MutableList<HotelRestaurantsHoursOfOperationDay>? = null,
    val thursday: MutableList<HotelRestaurantsHoursOfOperationDay>? = null,
    val friday: MutableList<HotelRestaurantsHoursOfOperationDay>? = null,
    val saturday: MutableList<HotelRestaurantsHoursOfOperationDay>? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only ints and strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // A null list is written as 0; otherwise 1, the size, then each day in turn.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a sunday list of two entries writes 1, then 2, then the close and open
        // strings of each entry. A null monday writes a single 0.
        if (sunday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sunday.size)
            for (day in sunday) {
                // Each entry writes its fields straight into the same parcel with no marker of its
                // own, so the reader must take exactly the same number of values for each entry.
                day.writeToParcel(dest, flags)
            }
        }
        // The remaining days repeat the sunday block. Reordering any of them shifts every later
        // read.
        if (monday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(monday.size)
            for (day in monday) {
                day.writeToParcel(dest, flags)
            }
        }
        if (tuesday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tuesday.size)
            for (day in tuesday) {
                day.writeToParcel(dest, flags)
            }
        }
        if (wednesday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wednesday.size)
            for (day in wednesday) {
                day.writeToParcel(dest, flags)
            }
        }
        if (thursday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(thursday.size)
            for (day in thursday) {
                day.writeToParcel(dest, flags)
            }
        }
        if (friday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(friday.size)
            for (day in friday) {
                day.writeToParcel(dest, flags)
            }
        }
        if (saturday == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(saturday.size)
            for (day in saturday) {
                day.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Android finds the creator through this companion, which has to be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<HotelRestaurantHoursOfOperation> {
        override fun createFromParcel(parcel: Parcel): HotelRestaurantHoursOfOperation {
            // The constructor arguments are given by position, so each block below fills sunday,
            // monday and so on in declaration order.
            return HotelRestaurantHoursOfOperation(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The size read from the parcel becomes the initial capacity. A negative size
                    // from a corrupt parcel makes the ArrayList constructor throw
                    // IllegalArgumentException.
                    ArrayList<HotelRestaurantsHoursOfOperationDay>(size).apply {
                        // Each entry is rebuilt by the day class's CREATOR, which reads two
                        // strings per entry.
                        repeat(size) { add(HotelRestaurantsHoursOfOperationDay.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<HotelRestaurantsHoursOfOperationDay>(size).apply {
                        repeat(size) { add(HotelRestaurantsHoursOfOperationDay.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<HotelRestaurantsHoursOfOperationDay>(size).apply {
                        repeat(size) { add(HotelRestaurantsHoursOfOperationDay.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<HotelRestaurantsHoursOfOperationDay>(size).apply {
                        repeat(size) { add(HotelRestaurantsHoursOfOperationDay.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<HotelRestaurantsHoursOfOperationDay>(size).apply {
                        repeat(size) { add(HotelRestaurantsHoursOfOperationDay.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<HotelRestaurantsHoursOfOperationDay>(size).apply {
                        repeat(size) { add(HotelRestaurantsHoursOfOperationDay.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    // This last block fills saturday. It must be the last read, to match the write
                    // order.
                    val size = parcel.readInt()
                    ArrayList<HotelRestaurantsHoursOfOperationDay>(size).apply {
                        repeat(size) { add(HotelRestaurantsHoursOfOperationDay.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        /**
         * Returns an array of the requested length with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<HotelRestaurantHoursOfOperation?> {
            return arrayOfNulls(size)
        }
    }
}
