/*
 * Carries one reservation returned by an order lookup and moves it between Android components as a
 * Parcelable. Most constructor values go up to ReservationDetailsItem, but coordinate,
 * chinaCoordinate, isInChina and isSupportDigitalKey are not in that argument list. writeToParcel
 * writes every field in a fixed order, and ParcelCreator.createFromParcel reads them back in that
 * same order. Nullable values are written as an int flag of 0 or 1, followed by the value only
 * when the flag is 1, and lists are written as a count followed by their elements.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.os.Parcel
import android.os.Parcelable

import cn.syvizo.android.hhonors.core.bean.addons.AddOnsUI
import cn.syvizo.android.hhonors.core.bean.hoteldetail.Coordinate
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelAmenity

import java.time.LocalDate

// 订单查询返回
class SearchReservationDetailItem(
    override val confNumber: String,//订单号
    override val ctyhocn: String,
    override val reservationRoomInfoList: ArrayList<ReservationRoomInfo>
    , override val departureDate: LocalDate, //入住时间
    override val leaveDate: LocalDate, //离店日期
    override val adultNum: Int, //几成人
    override val childNum: Int,//几孩子
    override val hotelName: String?, //酒店名字
    override val hotelPhone: String?,//酒店phone
    override val hotelLocation: String,//酒店地址
    override val hotelAddress: String?,//酒店地址
    override val hotelCountry: String?,//酒店国家缩写
    override val currencyCode: String?,//价格单位
    override var totalPrice: Double?, //总金额
    override var totalCostPoints: Long?,//总成本
    override var totalPointsFmt: String?, //总成本积分
    override val checkInTime: String?, //入住几点
    override val checkOutTime: String?, //离店几点
    override val guestName: String?, //住客人名字
    override val guestPhone: String?, //住客电话
    override val guestEmail: String?, //住客email
    override val paymentMethod: Int?, //支付方式
    override val cardNumber: String?, //卡号
    override val cardCode: String?,//支付方式，card类型
    override val zipcode: String?, //邮编
    override val isQuickEnroll: Boolean = false, //是否快速注册
    override val amenities: List<HotelAmenity>? = null,//设施信息
    override val servicePets: Boolean = false,
    override var pets: Boolean = false,//是否携带宠物
    override val petsDescription: String? = null,//宠物描述
    override val bedType: String? = null,//床的类型
    override val smokingType: String? = null,//是否开辟吸烟
    override val accessible: Boolean = false,//是否残障
    override val gnrNumber: Long? = null,
    override val adjoiningRoomStay: Boolean? = null, //是否定相邻房间
    override val cancelEligible: Boolean? = null,//是否可以取消
    override val corporateCode: List<String>? = null,
    override val thumbImage: String? = null, //缩略图
    override val brandCode: String? = null,//品牌名字
    override val coordinate: Coordinate? = null,//地理位置
    override val chinaCoordinate: Coordinate? = null,//中国地理位置
    override val isInChina: Boolean = false,//是否在中国
    override val isSupportDigitalKey: Boolean, //是否支持电子钥匙
    override var addOnsUI: AddOnsUI? = null//增值服务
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
    hotelAddress, hotelCountry,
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
    cardNumber, cardCode,
    zipcode,
    isQuickEnroll,
    amenities, servicePets, pets, petsDescription, bedType, smokingType, accessible, gnrNumber,
    adjoiningRoomStay, cancelEligible, corporateCode, thumbImage, brandCode, addOnsUI = addOnsUI
) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchReservationDetailItem> = ParcelCreator()
    }

    /**
     * 固定写法，CREATOR反序列化
     */
    class ParcelCreator : Parcelable.Creator<SearchReservationDetailItem> {
        /**
         * Every read here consumes the next bytes of the parcel, so the order must match
         * writeToParcel exactly; one read too many or too few shifts every later field.
         * confNumber, ctyhocn and hotelLocation use !!, so a null string in the parcel makes this
         * throw a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SearchReservationDetailItem {
            return SearchReservationDetailItem(
                confNumber = parcel.readString()!!, //订单号
                ctyhocn = parcel.readString()!!,
                reservationRoomInfoList = ArrayList<ReservationRoomInfo>().apply {
                    // The count is the size written before the room list; a count of 0 gives an
                    // empty list, and each pass hands the same parcel on to the room's own
                    // creator.
                    repeat(parcel.readInt()) {
                        add(ReservationRoomInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                departureDate = parcel.readSerializable() as LocalDate, //入住时间
                leaveDate = parcel.readSerializable() as LocalDate, //离店日期
                adultNum = parcel.readInt(), //几成人
                childNum = parcel.readInt(), //几孩子
                hotelName = parcel.readString(), //酒店名字
                hotelPhone = parcel.readString(), //酒店phone
                hotelLocation = parcel.readString()!!, //酒店地址
                hotelAddress = parcel.readString(), //酒店地址
                hotelCountry = parcel.readString(), //酒店国家缩写
                currencyCode = parcel.readString(), //价格单位
                totalPrice = if (parcel.readInt() == 0) null else parcel.readDouble(), //总金额
                totalCostPoints = if (parcel.readInt() == 0) null else parcel.readLong(),//总成本
                totalPointsFmt = parcel.readString(), //总成本积分
                checkInTime = parcel.readString(), //入住几点
                checkOutTime = parcel.readString(), //离店几点
                guestName = parcel.readString(), //住客人名字
                guestPhone = parcel.readString(), //住客电话
                guestEmail = parcel.readString(), //住客email
                paymentMethod = if (parcel.readInt() == 0) null else parcel.readInt(), //支付方式
                cardNumber = parcel.readString(), //卡号
                cardCode = parcel.readString(), //支付方式，card类型
                zipcode = parcel.readString(), //邮编
                isQuickEnroll = if (parcel.readInt() == 0) false else true,
                amenities = if (parcel.readInt() == 0) null else ArrayList<HotelAmenity>().apply {
                    // This is a two-level header: the first int is the null flag and the second is
                    // the element count. For example, 1, 2 and then two amenities gives a
                    // two-element list, while a lone 0 gives null and no count is read.
                    repeat(parcel.readInt()) {
                        add(HotelAmenity.CREATOR.createFromParcel(parcel))
                    }
                },
                servicePets = if (parcel.readInt() == 0) false else true,
                pets = if (parcel.readInt() == 0) false else true,
                petsDescription = parcel.readString(),
                bedType = parcel.readString(),
                smokingType = parcel.readString(),
                accessible = if (parcel.readInt() == 0) false else true,
                gnrNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
                adjoiningRoomStay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                cancelEligible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                corporateCode = parcel.createStringArrayList(),
                thumbImage = parcel.readString(),
                brandCode = parcel.readString(),
                coordinate = if (parcel.readInt() == 0) null else Coordinate.CREATOR.createFromParcel(
                    parcel
                ),
                chinaCoordinate = if (parcel.readInt() == 0) null else Coordinate.CREATOR.createFromParcel(
                    parcel
                ),
                isInChina = parcel.readInt() != 0,
                isSupportDigitalKey = parcel.readInt() != 0,
                addOnsUI = if (parcel.readInt() == 0) null else AddOnsUI.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        /**
         * Lets Parcel build typed arrays of this class; every slot starts as null.
         */
        override fun newArray(size: Int): Array<SearchReservationDetailItem?> = arrayOfNulls(size)
    }

    // Returns 0 because no field here is a file descriptor or another special object that would
    // need a flag bit.
    override fun describeContents(): Int {
        return 0
    }

    /**
     * 固定写法，CREATOR序列化
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of the writes below is the wire format. A new field has to go at the same
        // position in both this method and createFromParcel.
        parcel.writeString(this.confNumber)
        parcel.writeString(this.ctyhocn)
        // The size goes first so the reader knows how many ReservationRoomInfo records follow, and
        // each room writes itself into the same parcel.
        parcel.writeInt(this.reservationRoomInfoList.size)
        this.reservationRoomInfoList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // LocalDate goes through Java serialization, and the reader casts the result back to
        // LocalDate.
        parcel.writeSerializable(this.departureDate)
        parcel.writeSerializable(this.leaveDate)
        parcel.writeInt(this.adultNum)
        parcel.writeInt(this.childNum)
        parcel.writeString(this.hotelName)
        parcel.writeString(this.hotelPhone)
        parcel.writeString(this.hotelLocation)
        parcel.writeString(this.hotelAddress)
        parcel.writeString(this.hotelCountry)
        parcel.writeString(this.currencyCode)
        // For example, totalPrice 12.5 writes 1 and then 12.5, while null writes only 0. The
        // reader then skips readDouble and goes straight to the flag for totalCostPoints.
        this.totalPrice?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        this.totalCostPoints?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(this.totalPointsFmt)
        parcel.writeString(this.checkInTime)
        parcel.writeString(this.checkOutTime)
        parcel.writeString(this.guestName)
        parcel.writeString(this.guestPhone)
        parcel.writeString(this.guestEmail)
        // For a non-null paymentMethod, two ints are written: the flag 1 and then the value. The
        // reader checks the first int before reading the second.
        this.paymentMethod?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(this.cardNumber)
        parcel.writeString(this.cardCode)
        parcel.writeString(this.zipcode)
        // Non-null Booleans are written as a single 1 or 0 with no flag, because they cannot be
        // null.
        parcel.writeInt(if (this.isQuickEnroll) 1 else 0)
        this.amenities?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (this.servicePets) 1 else 0)
        parcel.writeInt(if (this.pets) 1 else 0)
        parcel.writeString(petsDescription)
        parcel.writeString(bedType)
        parcel.writeString(smokingType)
        parcel.writeInt(if (this.accessible) 1 else 0)
        this.gnrNumber?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // Writing this nullable Boolean as two ints keeps all three states: null is 0, false is 1
        // then 0, and true is 1 then 1.
        this.adjoiningRoomStay?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        this.cancelEligible?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
        // There is no flag here because writeStringList records a null list as -1, and
        // createStringArrayList turns that back into null.
        parcel.writeStringList(this.corporateCode)
        parcel.writeString(this.thumbImage)
        parcel.writeString(this.brandCode)
        // Each Coordinate writes itself only after flag 1, and the reader calls Coordinate.CREATOR
        // only when it sees that flag.
        this.coordinate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        this.chinaCoordinate?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        // These two Booleans are read back with != 0, so any non-zero int counts as true.
        parcel.writeInt(if (this.isInChina) 1 else 0)
        parcel.writeInt(if (this.isSupportDigitalKey) 1 else 0)
        // addOnsUI is a var, so the value written is the one held when writeToParcel runs. It is
        // the last item, so nothing is read after it.
        this.addOnsUI?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

}
