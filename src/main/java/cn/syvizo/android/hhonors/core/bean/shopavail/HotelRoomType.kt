/*
 * Holds a hotel room type's descriptive fields, rates, offers, images and promotion, answers
 * simple questions about beds, accessibility and "cuc" offers, and turns itself into an Android
 * Parcel and back. writeToParcel and CREATOR.createFromParcel must visit the fields in the same
 * order. Strings go straight through writeString, and every other nullable field is preceded by a
 * 0/1 presence int. Lists also carry a count before their items. Nested images, rates, offers and
 * the promotion use their own Parcelable code, so the writer and reader of those types must also
 * match.
 */
package cn.syvizo.android.hhonors.core.bean.shopavail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelImage
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelPromotion
import unnamed.BeanModel
import unnamed.orZeroInt

@BeanModel
@Keep
data class HotelRoomType(
    var roomTypeCode: String? = null,
    var roomTypeName: String? = null,
    var roomTypeDesc: String? = null,
    var roomOccupancy: Int? = null,
    var numBeds: Int? = null,
    var smokingRoom: Boolean? = null,
    var adjoiningRoom: Boolean? = null,
    var adaAccessibleRoom: Boolean? = null,
    var serviceChargeDesc: String? = null,
    var carousel: List<HotelImage>? = null,
    var quickBookRate: HotelRoomRate? = null,
    var roomRates: List<HotelRoomRate>? = null,
    var roomTypeOffers: List<RoomTypeOffer>? = null,
    var recommendedSrpQuickBookRate: HotelRoomRate? = null,
    var hotelPromotion: HotelPromotion? = null,
) : Parcelable {

    /**
     * True when at least one offer has type "cuc" and more than zero room type codes. If
     * roomTypeOffers is null, the elvis operator gives false.
     */
    fun hasCUR() = roomTypeOffers?.any { it.offerType == "cuc" && it.roomTypeCodes?.size.orZeroInt() > 0 } ?: false

    /**
     * Takes the first code of the first offer that hasCUR matches. Returns null when there is no
     * such offer.
     */
    fun curRoomTypeCode() = roomTypeOffers?.firstOrNull { it.offerType == "cuc" && it.roomTypeCodes?.size.orZeroInt() > 0 }?.roomTypeCodes?.firstOrNull()

    /**
     * Only exactly one bed counts, so a null numBeds gives false.
     */
    fun isKingRoom(): Boolean {
        return numBeds == 1
    }

    /**
     * Counts two or more beds, so a room with 3 beds passes. A room that isKingRoom never passes.
     */
    fun isDoubleRoom(): Boolean {
        return numBeds.orZeroInt() >= 2
    }

    /**
     * The comparison with true makes a null flag read as false, and the same holds in
     * isAccessibleRoom.
     */
    fun isAdjoiningRoom(): Boolean {
        return adjoiningRoom == true
    }

    fun isAccessibleRoom(): Boolean {
        return adaAccessibleRoom == true
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelRoomType> {
            override fun createFromParcel(parcel: Parcel): HotelRoomType {
                // The named arguments are evaluated in source order, which is the same order
                // writeToParcel writes in. Each pair of "if (parcel.readInt() == 0) null else
                // parcel.readInt()" reads the presence flag first and the value only when the flag
                // is set.
                return HotelRoomType(
                    roomTypeCode = parcel.readString(),
                    roomTypeName = parcel.readString(),
                    roomTypeDesc = parcel.readString(),
                    roomOccupancy = if (parcel.readInt() == 0) null else parcel.readInt(),
                    numBeds = if (parcel.readInt() == 0) null else parcel.readInt(),
                    smokingRoom = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    adjoiningRoom = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    adaAccessibleRoom = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    serviceChargeDesc = parcel.readString(),
                    carousel = if (parcel.readInt() == 0) null else ArrayList<HotelImage>().also { list ->
                        for (i in 0 until parcel.readInt()) {
                            list += HotelImage.CREATOR.createFromParcel(parcel)
                        }
                    },
                    quickBookRate = if (parcel.readInt() == 0) null else HotelRoomRate.CREATOR.createFromParcel(parcel),
                    roomRates = if (parcel.readInt() == 0) null else ArrayList<HotelRoomRate>().also { list ->
                        for (i in 0 until parcel.readInt()) {
                            list += HotelRoomRate.CREATOR.createFromParcel(parcel)
                        }
                    },
                    roomTypeOffers = if (parcel.readInt() == 0) null else ArrayList<RoomTypeOffer>().also { list ->
                        for (i in 0 until parcel.readInt()) {
                            list += RoomTypeOffer.CREATOR.createFromParcel(parcel)
                        }
                    },
                    recommendedSrpQuickBookRate = if (parcel.readInt() == 0) null else HotelRoomRate.CREATOR.createFromParcel(parcel),
                    hotelPromotion = if (parcel.readInt() == 0) null else HotelPromotion.CREATOR.createFromParcel(parcel)
                )
            }

            // newArray supplies an array of nulls sized by the caller, for use when arrays of this
            // type are unparcelled.
            override fun newArray(size: Int): Array<HotelRoomType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0, meaning the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering any field here requires the same change in createFromParcel.
     * Otherwise every later read is shifted out of place.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomTypeCode)
        dest.writeString(roomTypeName)
        dest.writeString(roomTypeDesc)
        // A null value writes only the 0 flag. A set value writes 1 and then the value, so an
        // occupancy of 4 becomes the two ints 1, 4.
        if (roomOccupancy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roomOccupancy!!)
        }
        if (numBeds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numBeds!!)
        }
        // Booleans are stored as an int after the flag: true becomes 1, 1, false becomes 1, 0, and
        // null becomes a lone 0.
        if (smokingRoom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (smokingRoom!!) 1 else 0)
        }
        if (adjoiningRoom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (adjoiningRoom!!) 1 else 0)
        }
        if (adaAccessibleRoom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (adaAccessibleRoom!!) 1 else 0)
        }
        dest.writeString(serviceChargeDesc)
        // A null list writes only 0. An empty list writes 1 and then a count of 0, so null and
        // empty stay distinct after reading back.
        if (carousel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(carousel!!.size)
            for (i in carousel!!) {
                i.writeToParcel(dest, flags)
            }
        }
        // Nested objects write their own fields inline right after the presence flag, and are read
        // back at the same position through their CREATOR.
        if (quickBookRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            quickBookRate!!.writeToParcel(dest, flags)
        }
        if (roomRates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roomRates!!.size)
            for (i in roomRates!!) {
                i.writeToParcel(dest, flags)
            }
        }
        if (roomTypeOffers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roomTypeOffers!!.size)
            for (i in roomTypeOffers!!) {
                i.writeToParcel(dest, flags)
            }
        }
        if (recommendedSrpQuickBookRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            recommendedSrpQuickBookRate!!.writeToParcel(dest, flags)
        }
        if (hotelPromotion == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hotelPromotion!!.writeToParcel(dest, flags)
        }
    }
}
