/*
 * Holds extended hotel detail data and lets it pass between Android components through a
 * Parcelable implemented field by field. writeToParcel writes the properties in constructor order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Each nullable value is preceded by an int flag: 0 means null, and 1 means the value
 * follows. Lists also carry their size before their items. The helper methods derive Android
 * payment options and pre-authorization flags from the payment property.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import unnamed.HotelStatus
import unnamed.PaymentChannel
import unnamed.isTrue
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and defaults to null, so an instance can be built from partial data.
 * Several properties are var and can be reassigned after construction, and the parcel then
 * captures whatever values they hold at write time.
 */
@Keep
data class HotelExtended(
    /**
     * 电子发票
     */
    val eFapiao: Boolean? = null,

    /**
     * 新酒店
     */
    val newHotel: Boolean? = null,

    /**
     * 坐标
     */
    var chinaCoordinate: ChinaCoordinate? = null,

    /**
     * 支付信息
     */
    val payment: HotelPayment? = null,

    /**
     * 酒店状态
     */
    val status: HotelStatus? = null,

    /**
     * 地铁站
     */
    var subways: List<HotelSubway>? = null,
    /**
     * 火车站
     */
    var trainStations: List<HotelTrainStation>? = null,
    /**
     * 功能开关状态
     */
    val appFeatureStates: List<HotelCoreHotelFeatureStates>? = null,

    var hotelExtension: HotelExtension? = null,
    var sellingPoints: List<SellingPoint>? = null,
    val source: String? = null,
    /**
     * 度假酒店
     */
    val resortHotel: Boolean? = null,
    val promotions: List<Promotion>? = null
) : Parcelable {

    /**
     * Android 渠道可用的电子支付方式
     */
    fun digitalPaymentOptions(): List<PaymentChannel> {
        // Each channel counts only when its list holds the exact entry "HCN_Android". A null
        // payment or a null list makes the chain yield null before isTrue() is applied.
        val ap = payment?.apChannels?.contains("HCN_Android").isTrue()
        val wx = payment?.wxChannels?.contains("HCN_Android").isTrue()
        // listOfNotNull drops the null placeholders, so the result has zero, one or two entries,
        // with AP always before WX. For example, apChannels ["HCN_Android"] with wxChannels null
        // gives [AP].
        return listOfNotNull(
            if (ap) PaymentChannel.AP else null,
            if (wx) PaymentChannel.WX else null
        )
    }

    fun preAuthEnable(): Boolean = payment?.apPreAuth?.enabled.isTrue()

    /**
     * Because preAuthEnable() is checked first, a showNotice flag without enabled
     * pre-authorization still returns false.
     */
    fun preAuthShowNotice(): Boolean =
        preAuthEnable() && payment?.apPreAuth?.showNotice.isTrue()

    override fun describeContents(): Int = 0

    // 可空字段先写入 0/1 标记，列表再写入长度
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Boolean? takes one or two ints: null writes 0, false writes 1,0 and true writes 1,1.
        if (eFapiao == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (eFapiao) 1 else 0)
        }
        if (newHotel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (newHotel) 1 else 0)
        }
        // The var property is copied into a local val so it can be smart-cast to non-null for the
        // write call.
        val coordinate = chinaCoordinate
        if (coordinate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coordinate.writeToParcel(dest, flags)
        }
        if (payment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payment.writeToParcel(dest, flags)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name, and the reader restores it with HotelStatus.valueOf, so
            // the written name must match a constant of that enum.
            dest.writeString(status.name)
        }
        val subwayList = subways
        if (subwayList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many elements to read back.
            dest.writeInt(subwayList.size)
            for (item in subwayList) {
                item.writeToParcel(dest, flags)
            }
        }
        val trainStationList = trainStations
        if (trainStationList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(trainStationList.size)
            for (item in trainStationList) {
                item.writeToParcel(dest, flags)
            }
        }
        if (appFeatureStates == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(appFeatureStates.size)
            for (item in appFeatureStates) {
                item.writeToParcel(dest, flags)
            }
        }
        val extension = hotelExtension
        if (extension == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extension.writeToParcel(dest, flags)
        }
        val sellingPointList = sellingPoints
        if (sellingPointList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sellingPointList.size)
            for (item in sellingPointList) {
                item.writeToParcel(dest, flags)
            }
        }
        // No presence flag is written here because Parcel.writeString accepts null itself, and
        // readString returns it as null.
        dest.writeString(source)
        if (resortHotel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (resortHotel) 1 else 0)
        }
        if (promotions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promotions.size)
            for (item in promotions) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        const val SOURCE_CP = "corePlus"
        const val SOURCE_ZP = "zeroPartner"

        @JvmField
        val CREATOR: Parcelable.Creator<HotelExtended> = object : Parcelable.Creator<HotelExtended> {
            override fun createFromParcel(parcel: Parcel): HotelExtended {
                // The second readInt runs only when the flag is non-zero, which mirrors the
                // one-or-two-int layout written for Boolean? values.
                val eFapiao = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val newHotel = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val chinaCoordinate =
                    if (parcel.readInt() == 0) null else ChinaCoordinate.CREATOR.createFromParcel(parcel)
                val payment =
                    if (parcel.readInt() == 0) null else HotelPayment.CREATOR.createFromParcel(parcel)
                // The !! relies on the writer having written a name whenever the flag is 1.
                val status = if (parcel.readInt() == 0) null else HotelStatus.valueOf(parcel.readString()!!)
                val subways = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The list is presized with the count the writer stored, and then exactly that
                    // many items are read in sequence.
                    val list = ArrayList<HotelSubway>(size)
                    repeat(size) { list.add(HotelSubway.CREATOR.createFromParcel(parcel)) }
                    list
                }
                val trainStations = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<HotelTrainStation>(size)
                    repeat(size) { list.add(HotelTrainStation.CREATOR.createFromParcel(parcel)) }
                    list
                }
                val appFeatureStates = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<HotelCoreHotelFeatureStates>(size)
                    repeat(size) { list.add(HotelCoreHotelFeatureStates.CREATOR.createFromParcel(parcel)) }
                    list
                }
                val hotelExtension =
                    if (parcel.readInt() == 0) null else HotelExtension.CREATOR.createFromParcel(parcel)
                val sellingPoints = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<SellingPoint>(size)
                    // Unlike the other lists, SellingPoint's creator is obtained by its reified
                    // type through parcelableCreator.
                    repeat(size) { list.add(parcelableCreator<SellingPoint>().createFromParcel(parcel)) }
                    list
                }
                val source = parcel.readString()
                val resortHotel = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val promotions = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Promotion>(size)
                    repeat(size) { list.add(Promotion.CREATOR.createFromParcel(parcel)) }
                    list
                }
                // The arguments are passed by position, so their order must match the
                // constructor's parameter order exactly.
                return HotelExtended(
                    eFapiao,
                    newHotel,
                    chinaCoordinate,
                    payment,
                    status,
                    subways,
                    trainStations,
                    appFeatureStates,
                    hotelExtension,
                    sellingPoints,
                    source,
                    resortHotel,
                    promotions
                )
            }

            // newArray returns an array of nulls, as the Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<HotelExtended?> = arrayOfNulls(size)
        }
    }
}
