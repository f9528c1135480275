/*
 * Carries a hotel's parking amenities as eight optional yes/no flags plus an optional EV charging
 * record, and flattens them to an Android Parcel and back. writeToParcel emits the flags in
 * declaration order followed by evCharging, and CREATOR.createFromParcel reads them back in that
 * exact order, so both sides must change together when a field is added, removed or reordered. A
 * null field costs one int and a present one costs two ints, so the reader must check each
 * presence flag before consuming a value.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Stops code shrinking tools from removing or renaming this class.
 */
@Keep
class HotelParking(
    val hasValetParking: Boolean? = null,
    val hasSelfParking: Boolean? = null,
    val hasFreeParking: Boolean? = null,
    val hasOnsiteParking: Boolean? = null, // Parking on site
    val hasSecuredParking: Boolean? = null, // Monitored parking area
    val hasCoveredParking: Boolean? = null, // Covered Parking
    val hasAccessibleParking: Boolean? = null, // Parking for guests with disabilities
    val hasParkingFacility: Boolean? = null, // Parking facility
    val evCharging: EvCharging? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Boolean is written as a presence flag followed by its value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
            if (hasValetParking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasValetParking) 1 else 0)
            }
            if (hasSelfParking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasSelfParking) 1 else 0)
            }
            if (hasFreeParking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasFreeParking) 1 else 0)
            }
            if (hasOnsiteParking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasOnsiteParking) 1 else 0)
            }
            if (hasSecuredParking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasSecuredParking) 1 else 0)
            }
            if (hasCoveredParking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasCoveredParking) 1 else 0)
            }
            if (hasAccessibleParking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasAccessibleParking) 1 else 0)
            }
            if (hasParkingFacility == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (hasParkingFacility) 1 else 0)
            }

            // The nested record writes itself into the same parcel right after its presence flag,
            // so EvCharging's own read must consume exactly what its writeToParcel produced.
            if (evCharging == null) {
                writeInt(0)
            } else {
                writeInt(1)
                evCharging.let {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HotelParking> {
        override fun createFromParcel(parcel: Parcel): HotelParking {
            // Kotlin evaluates these arguments left to right, which keeps the reads in write
            // order; a leading 0 yields null without reading a second int.
            return HotelParking(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) EvCharging.CREATOR.createFromParcel(parcel) else null,
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<HotelParking?> {
            return arrayOfNulls(size)
        }
    }
}
