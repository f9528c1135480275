/*
 * Holds the full detail of one hotel stay reservation: booking identity, dates, guests, hotel,
 * price or points, payment, room preferences, policies, location and add-ons. Most values are
 * passed up to ReservationDetailsItem, and this class adds rate detail building, the points check
 * and a hand-written Parcelable form. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order and with the same encoding, because the parcel carries no field names.
 * Adding, removing or moving a field therefore means changing writeToParcel, createFromParcel and
 * the constructor call together.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType
import unnamed.orZero
import java.time.LocalDate

/**
 * cxlPolicyDesc and guarPolicyDesc are declared only in this class and are not forwarded to the
 * superclass call. isSupportDigitalKey has no default, so every caller must supply it. totalPrice,
 * totalCostPoints, totalPointsFmt, pets and addOnsUI are var and can be changed after
 * construction.
 */
data class StayReservationDetailItem(

    override val confNumber: String,

    override val ctyhocn: String,

    override val reservationRoomInfoList: ArrayList<ReservationRoomInfo>,
    override val departureDate: LocalDate,

    override val leaveDate: LocalDate,

    override val adultNum: Int,

    override val childNum: Int,

    override val hotelName: String?,

    override val hotelPhone: String?,

    override val hotelLocation: String,

    override val hotelAddress: String?,
    override val hotelCountry: String?,
    override val currencyCode: String?,
    override var totalPrice: Double?,

    override var totalCostPoints: Long?,

    override var totalPointsFmt: String?,

    override val checkInTime: String?,

    override val checkOutTime: String?,

    override val guestName: String?,

    override val guestPhone: String?,

    override val guestEmail: String?,

    override val paymentMethod: Int?,

    override val cardNumber: String?,

    override val cardCode: String?,
    override val zipcode: String?,

    override val isQuickEnroll: Boolean = false,
    override val amenities: List<HotelAmenity>? = null,

    override val servicePets: Boolean = false,

    override var pets: Boolean = false,

    override val petsDescription: String? = null,

    override val bedType: String? = null,

    override val smokingType: String? = null,

    override val accessible: Boolean = false,
    override val gnrNumber: Long? = null,

    override val adjoiningRoomStay: Boolean? = null,

    override val cancelEligible: Boolean? = null,

    override val corporateCode: List<String>? = null,
    val cxlPolicyDesc: String? = null,
    val guarPolicyDesc: String? = null,

    override val brandCode: String? = null,

    override val thumbImage: String? = null,
    override val priorRoomType: HotelRoomType? = null,

    override val upgradedStay: Boolean = false,

    override val coordinate: Coordinate? = null,

    override val chinaCoordinate: Coordinate? = null,

    override val isInChina: Boolean = false,

    override val isSupportDigitalKey: Boolean,

    override var addOnsUI: AddOnsUI? = null

) : ReservationDetailsItem(
    confNumber,
    ctyhocn,
    reservationRoomInfoList,
    departureDate,
    leaveDate,
    adultNum,
    childNum,
    hotelName,
    hotelPhone,
    hotelLocation,
    hotelAddress,
    hotelCountry,
    currencyCode,
    totalPrice,
    totalCostPoints,
    totalPointsFmt,
    checkInTime,
    checkOutTime,
    guestName,
    guestPhone,
    guestEmail,
    paymentMethod,
    cardNumber,
    cardCode,
    zipcode,
    isQuickEnroll,
    amenities,
    servicePets,
    pets,
    petsDescription,
    bedType,
    smokingType,
    accessible,
    gnrNumber,
    adjoiningRoomStay,
    cancelEligible,
    corporateCode,
    brandCode,
    addOnsUI = addOnsUI
) {
    // Builds one ReservationRateDetail per room info, in list order, giving each the same ctyhocn,
    // leaveDate and totalPointsFmt; an empty room list gives an empty result. The context is
    // handed through to fromReservationRoomInfo unchanged.
    fun getRateDetailList(context: Context): List<ReservationRateDetail> {
        return reservationRoomInfoList.map {
            ReservationRateDetail.fromReservationRoomInfo(ctyhocn, leaveDate, it, totalPointsFmt, context)
        }
    }

    // Decides points versus cash only from totalCostPoints after orZero, not from totalPrice: for
    // example 5000 points gives true, while 0 gives false even if a price is set.
    override fun isPointsReservation(): Boolean = totalCostPoints.orZero() > 0

    // Returns 0, meaning the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as an int flag, 1 when present and 0 when null, followed by the
    // value only when present. Non-null booleans are written as a single int, 1 or 0. Every write
    // here is matched by a read at the same position in createFromParcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(confNumber)
        dest.writeString(ctyhocn)
        // The count goes first so the reader knows how many ReservationRoomInfo entries to
        // rebuild; with an empty list only a 0 is written.
        dest.writeInt(reservationRoomInfoList.size)
        reservationRoomInfoList.forEach {
            it.writeToParcel(dest, flags)
        }
        // Both dates travel as Serializable objects and are cast back to LocalDate on read.
        dest.writeSerializable(departureDate)
        dest.writeSerializable(leaveDate)
        dest.writeInt(adultNum)
        dest.writeInt(childNum)
        dest.writeString(hotelName)
        dest.writeString(hotelPhone)
        dest.writeString(hotelLocation)
        dest.writeString(hotelAddress)
        dest.writeString(hotelCountry)
        dest.writeString(currencyCode)
        // For example, a price of 120.5 writes 1 then 120.5, while a null price writes only 0, so
        // a null value leaves no double in the parcel.
        totalPrice?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: run {
            dest.writeInt(0)
        }
        totalCostPoints?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(totalPointsFmt)
        dest.writeString(checkInTime)
        dest.writeString(checkOutTime)
        dest.writeString(guestName)
        dest.writeString(guestPhone)
        dest.writeString(guestEmail)
        paymentMethod?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(cardNumber)
        dest.writeString(cardCode)
        dest.writeString(zipcode)
        dest.writeInt(if (isQuickEnroll) 1 else 0)
        // presence flag, then size, then each item
        amenities?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { amenity ->
                amenity.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (servicePets) 1 else 0)
        dest.writeInt(if (pets) 1 else 0)
        dest.writeString(petsDescription)
        dest.writeString(bedType)
        dest.writeString(smokingType)
        dest.writeInt(if (accessible) 1 else 0)
        gnrNumber?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
        // A nullable Boolean takes two ints, flag then value, so null, false and true each read
        // back as written.
        adjoiningRoomStay?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
        cancelEligible?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: run {
            dest.writeInt(0)
        }
        // The string list is written in one call that also records a null list, and
        // createStringArrayList reads it back.
        dest.writeStringList(corporateCode)
        dest.writeString(cxlPolicyDesc)
        dest.writeString(guarPolicyDesc)
        dest.writeString(brandCode)
        dest.writeString(thumbImage)
        // Nested parcelables write themselves directly after their flag, and the reader rebuilds
        // them with each type's own CREATOR.
        priorRoomType?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (upgradedStay) 1 else 0)
        coordinate?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        chinaCoordinate?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (isInChina) 1 else 0)
        // This is the one boolean parameter without a default, and it is written just before the
        // add-ons entry, which comes last.
        dest.writeInt(if (isSupportDigitalKey) 1 else 0)
        // The reader checks this flag with != 0 rather than == 0; the meaning of 1 and 0 is
        // unchanged.
        addOnsUI?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where the Android
         * Parcelable system looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<StayReservationDetailItem> {
            override fun createFromParcel(parcel: Parcel): StayReservationDetailItem {
                // confNumber, ctyhocn and hotelLocation are non-null in the constructor, so a null
                // read here throws a NullPointerException instead of building a partial item.
                val confNumber = parcel.readString()!!
                val ctyhocn = parcel.readString()!!
                val roomInfoSize = parcel.readInt()
                // The list is sized from the written count, and exactly that many room infos are
                // read, one after another.
                val reservationRoomInfoList = ArrayList<ReservationRoomInfo>(roomInfoSize)
                repeat(roomInfoSize) {
                    reservationRoomInfoList.add(ReservationRoomInfo.CREATOR.createFromParcel(parcel))
                }
                // The cast is to a non-null LocalDate, so a null or any other serialized type
                // fails with an exception at this point.
                val departureDate = (parcel.readSerializable() as LocalDate)
                val leaveDate = (parcel.readSerializable() as LocalDate)
                val adultNum = parcel.readInt()
                val childNum = parcel.readInt()
                val hotelName = parcel.readString()
                val hotelPhone = parcel.readString()
                val hotelLocation = parcel.readString()!!
                val hotelAddress = parcel.readString()
                val hotelCountry = parcel.readString()
                val currencyCode = parcel.readString()
                // The flag int is read first, and the double is read only when the flag is
                // non-zero, matching the flag-then-value layout written for nullable values.
                val totalPrice = if (parcel.readInt() == 0) null else parcel.readDouble()
                val totalCostPoints = if (parcel.readInt() == 0) null else parcel.readLong()
                val totalPointsFmt = parcel.readString()
                val checkInTime = parcel.readString()
                val checkOutTime = parcel.readString()
                val guestName = parcel.readString()
                val guestPhone = parcel.readString()
                val guestEmail = parcel.readString()
                val paymentMethod = if (parcel.readInt() == 0) null else parcel.readInt()
                val cardNumber = parcel.readString()
                val cardCode = parcel.readString()
                val zipcode = parcel.readString()
                // Any non-zero int reads back as true, the same rule used for all boolean fields
                // below.
                val isQuickEnroll = parcel.readInt() != 0
                // A 0 flag gives null rather than an empty list, so a null list and an empty list
                // stay distinct after the round trip: an empty list writes 1 then 0.
                val amenities = if (parcel.readInt() == 0) {
                    null
                } else {
                    val amenitySize = parcel.readInt()
                    val amenityList = ArrayList<HotelAmenity>(amenitySize)
                    repeat(amenitySize) {
                        amenityList.add(HotelAmenity.CREATOR.createFromParcel(parcel))
                    }
                    amenityList
                }
                val servicePets = parcel.readInt() != 0
                val pets = parcel.readInt() != 0
                val petsDescription = parcel.readString()
                val bedType = parcel.readString()
                val smokingType = parcel.readString()
                val accessible = parcel.readInt() != 0
                val gnrNumber = if (parcel.readInt() == 0) null else parcel.readLong()
                // Reads the presence flag, then the value int only if the flag is set, giving
                // null, false or true.
                val adjoiningRoomStay = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val cancelEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val corporateCode = parcel.createStringArrayList()
                val cxlPolicyDesc = parcel.readString()
                val guarPolicyDesc = parcel.readString()
                val brandCode = parcel.readString()
                val thumbImage = parcel.readString()
                val priorRoomType = if (parcel.readInt() == 0) null else HotelRoomType.CREATOR.createFromParcel(parcel)
                val upgradedStay = parcel.readInt() != 0
                val coordinate = if (parcel.readInt() == 0) null else Coordinate.CREATOR.createFromParcel(parcel)
                val chinaCoordinate = if (parcel.readInt() == 0) null else Coordinate.CREATOR.createFromParcel(parcel)
                val isInChina = parcel.readInt() != 0
                val isSupportDigitalKey = parcel.readInt() != 0
                val addOnsUI = if (parcel.readInt() != 0) {
                    AddOnsUI.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                // Arguments are positional and follow the declared parameter order, with
                // cxlPolicyDesc and guarPolicyDesc placed after corporateCode. Moving a
                // constructor parameter without updating this call would silently put values in
                // the wrong fields wherever the types still match.
                return StayReservationDetailItem(
                    confNumber,
                    ctyhocn,
                    reservationRoomInfoList,
                    departureDate,
                    leaveDate,
                    adultNum,
                    childNum,
                    hotelName,
                    hotelPhone,
                    hotelLocation,
                    hotelAddress,
                    hotelCountry,
                    currencyCode,
                    totalPrice,
                    totalCostPoints,
                    totalPointsFmt,
                    checkInTime,
                    checkOutTime,
                    guestName,
                    guestPhone,
                    guestEmail,
                    paymentMethod,
                    cardNumber,
                    cardCode,
                    zipcode,
                    isQuickEnroll,
                    amenities,
                    servicePets,
                    pets,
                    petsDescription,
                    bedType,
                    smokingType,
                    accessible,
                    gnrNumber,
                    adjoiningRoomStay,
                    cancelEligible,
                    corporateCode,
                    cxlPolicyDesc,
                    guarPolicyDesc,
                    brandCode,
                    thumbImage,
                    priorRoomType,
                    upgradedStay,
                    coordinate,
                    chinaCoordinate,
                    isInChina,
                    isSupportDigitalKey,
                    addOnsUI
                )
            }

            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<StayReservationDetailItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
