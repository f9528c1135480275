/*
 * PamRoom holds one room's state for a slider that trades points against cash: the cash base
 * amount, the points of the last increment, the chosen points, the tentative price fields and the
 * slider's max, limit and progress. createRoom builds it from a GuestRoomInfo, copying the
 * tentative prices from its room rate and zeroing the slider fields. One of the reset overloads
 * then sets the points and slider state from the remaining points or from a saved room. Progress
 * maps to pamIncrements through pamIncrementIndex, with progress 0 meaning no increment, and this
 * drives priceLeft, sliderPoints and getMainRatePlanCode. Parceling writes the fields in a fixed
 * order, and createFromParcel reads them back in that same order.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.RoomRatePamIncrement
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import unnamed.RateType
import unnamed.rateType

/**
 * 临时预定数据
 * **/
data class PamRoom(
    val guestRoomInfo: GuestRoomInfo,
    var updatedRoomRate: HotelRoomRate?,
    var availRoomRate: HotelRoomRate?, //当前选中正在使用的房间Rate
    val rateAmount: Double,  //房费 未含税
    val ratePoints: Long,
    var points: Long,  //渗透积分
    var tempPrice: Double,  //临时选中房费,未含税
    var tempTax: Double, //临时选中税费
    var tempService: Double, //临时选中服务费
    var tempAmount: Double?, //临时选中房费 - 综合费用
    var tempPoints: Long?, //临时选中积分
    var max: Int, //pamIncrements的数量
    var limit: Int, //剩余积分时拖动最大值
    var progress: Int, //拖动条进度值
    var enabled: Boolean, //是否开启积分筛选
    val pamIncrements: List<RoomRatePamIncrement>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PamRoom> = object : Parcelable.Creator<PamRoom> {
            // Reads the fields in exactly the order writeToParcel writes them, so adding or moving
            // a field needs the same change in both places; each nullable value is preceded by an
            // int flag where 0 means null.
            override fun createFromParcel(parcel: Parcel): PamRoom {
                val guestRoomInfo = GuestRoomInfo.CREATOR.createFromParcel(parcel)
                val updatedRoomRate = if (parcel.readInt() == 0) null else HotelRoomRate.CREATOR.createFromParcel(parcel)
                val availRoomRate = if (parcel.readInt() == 0) null else HotelRoomRate.CREATOR.createFromParcel(parcel)
                val rateAmount = parcel.readDouble()
                val ratePoints = parcel.readLong()
                val points = parcel.readLong()
                val tempPrice = parcel.readDouble()
                val tempTax = parcel.readDouble()
                val tempService = parcel.readDouble()
                val tempAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
                val tempPoints = if ((parcel.readInt()) == 0) null else parcel.readLong()
                val max = parcel.readInt()
                val limit = parcel.readInt()
                val progress = parcel.readInt()
                val enabled = parcel.readInt() != 0
                // The element count is read first, then that many increments are parsed one after
                // another from the same parcel.
                val pamIncrements = List(parcel.readInt()) { RoomRatePamIncrement.CREATOR.createFromParcel(parcel) }
                return PamRoom(
                    guestRoomInfo = guestRoomInfo,
                    updatedRoomRate = updatedRoomRate,
                    availRoomRate = availRoomRate,
                    rateAmount = rateAmount,
                    ratePoints = ratePoints,
                    points = points,
                    tempPrice = tempPrice,
                    tempTax = tempTax,
                    tempService = tempService,
                    tempAmount = tempAmount,
                    tempPoints = tempPoints,
                    max = max,
                    limit = limit,
                    progress = progress,
                    enabled = enabled,
                    pamIncrements = pamIncrements
                )
            }

            override fun newArray(size: Int): Array<PamRoom?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * rateAmount falls back to 0.0 when pamCashValue is null, and ratePoints is taken from the
         * last increment, so an empty list gives 0; each tentative value falls back to zero when
         * the room rate or that field is null, and max, limit and progress stay 0 until reset is
         * called.
         */
        fun createRoom(
            guestRoomInfo: GuestRoomInfo, pamIncrements: List<RoomRatePamIncrement>,
            pamCashValue: Double?, enabled: Boolean
        ): PamRoom {
            val roomRate = guestRoomInfo.roomRate
            val rateAmountBase = pamCashValue ?: 0.0
            val lastCostPoints = this.lastCostPoints(pamIncrements)
            val tempPrice = roomRate?.amountBeforeTax ?: 0.0
            val tempTax = roomRate?.totalTaxes ?: 0.0
            val tempService = roomRate?.totalServiceCharges ?: 0.0
            val tempAmount = roomRate?.amountAfterTax ?: 0.0
            val tempPoints = (roomRate?.totalCostPoints ?: 0).toLong()
            return PamRoom(
                guestRoomInfo = guestRoomInfo,
                updatedRoomRate = guestRoomInfo.roomRate,
                availRoomRate = guestRoomInfo.roomRate,
                rateAmount = rateAmountBase, ratePoints = lastCostPoints, points = 0,
                tempPrice = tempPrice,
                tempTax = tempTax,
                tempService = tempService,
                tempAmount = tempAmount,
                tempPoints = tempPoints,
                max = 0,
                limit = 0,
                progress = 0,
                enabled = enabled,
                pamIncrements = pamIncrements
            )
        }

        /**
         * Takes the last element's totalCostPoints, relying on list order rather than a search for
         * the largest value; an empty list yields 0.
         */
        fun lastCostPoints(pamIncrements: List<RoomRatePamIncrement>): Long =
            if (pamIncrements.isNotEmpty()) pamIncrements.last().totalCostPoints else 0
    }

    /**
     * Converts a slider position to an increment position: progress 0 gives -1 for no increment,
     * and progress 3 gives 2; with no argument the stored progress is used.
     */
    fun pamIncrementIndex(progress: Int? = null): Int =
        (progress ?: this@PamRoom.progress) - 1

    /***
     * 获取房间ratePlanCode
     * isPamEligible ： PamRoom是否有PamIncrements
     * pamIncrementIndex() : 进度值减1，进度为0时是-1
     * 没有PamIncrements : 原始updatedRoomRate的ratePlanCode
     * 有PamIncrements : pamIncrementIndex() == -1 ? pamCashRatePlanCode() ：pamPointRatePlanCode()
     * **/
    fun getMainRatePlanCode(): String = when {
        // With increments present, progress 0 selects the cash rate plan code and any other
        // progress selects the points code; with none, the code comes from updatedRoomRate, or an
        // empty string if that is null.
        isPamEligible -> when (pamIncrementIndex()) {
            -1 -> pamCashRatePlanCode()
            else -> pamPointRatePlanCode()
        }
        else -> updatedRoomRate?.ratePlan?.ratePlanCode.orEmpty()
    }

    val isPamEligible get() = pamIncrements.isNotEmpty()

    /***
     * priceLeft:这个是拖动过程实时变化的显示的房费
     * sliderPoints:这个是拖动过程实时变化的显示的积分
     * **/
    val priceLeft: Double
        get() = when (val pamIncrementIndex = this@PamRoom.pamIncrementIndex()) {
            -1 -> rateAmount
            else -> pamIncrements[pamIncrementIndex].amountBeforeTax}

    /**
     * At progress 0 no points are shown; otherwise the value is the totalCostPoints of the
     * increment at progress - 1.
     */
    val sliderPoints: Long
        get() = when (val pamIncrementIndex = this@PamRoom.pamIncrementIndex()) {
            -1 -> 0
            else -> pamIncrements[pamIncrementIndex].totalCostPoints
        }

    //找出pamIncrements里最后一个不超过剩余积分的项，返回其index+1，如果没有，返回0
    fun limit(restPoints: Long): Int =
        pamIncrements.findLast { it.totalCostPoints <= restPoints }?.incrementIndex?.inc() ?: 0
    //找出同points Index的Progress，如果没有，返回0
    private fun findProgress(): Int =
        pamIncrements.find { it.totalCostPoints == points }?.incrementIndex?.inc() ?: 0


    //渗透setting的index list的size
    fun max(): Int = pamIncrements.size

    //房价单 的cashRatePlanCode
    fun pamCashRatePlanCode(): String = guestRoomInfo.roomRate?.pamCashRatePlanCode.orEmpty()

    //房价单 的pointRatePlanCode
    fun pamPointRatePlanCode(): String = guestRoomInfo.roomRate?.pamPointRatePlanCode.orEmpty()

    //根据Rate类型和剩余积分重置渗透积分及拖动条状态
    fun reset(restPoints: Long, cb: (Long) -> Unit) {
        // The ONLY_POINTS and PAM_POINTS branches do the same thing. If ratePoints exceeds
        // restPoints, points falls back to updatedRoomRate's totalCostPoints, but only when
        // restPoints is positive, and to 0 otherwise; for example, ratePoints 3000, restPoints
        // 2000 and a rate costing 1500 give 1500. cb receives the chosen value before it is
        // stored, and any other rate type gives 0 without calling cb.
        points = when {
            availRoomRate?.rateType() == RateType.ONLY_POINTS -> {
                if (ratePoints > restPoints) {
                    val nullPoint = ((if (restPoints > 0) updatedRoomRate?.totalCostPoints else null) ?: 0).toLong()
                    cb(nullPoint)
                    nullPoint
                } else {
                    cb(ratePoints)
                    ratePoints
                }
            }
            availRoomRate?.rateType() == RateType.PAM_POINTS -> {
                if (ratePoints > restPoints) {
                    val nullPoint = ((if (restPoints > 0) updatedRoomRate?.totalCostPoints else null) ?: 0).toLong()
                    cb(nullPoint)
                    nullPoint
                } else {
                    cb(ratePoints)
                    ratePoints
                }
            }
            else -> 0
        }
        max = max()
        // Must follow the points step only for the progress line below; limit itself depends only
        // on restPoints and the increments.
        limit = limit(restPoints)

        // Any nonzero points moves the slider to the highest affordable position rather than to
        // the position matching points.
        progress = if (points == 0L) 0 else limit
    }

    //有保存的PamRoom时恢复其临时选中信息，否则按剩余积分重置
    fun reset(restPoints: Long, roomSaved: PamRoom?, cb: (Long) -> Unit) {
        // A saved room restores the tentative prices and points, then progress is found by an
        // exact points match against the increments, so a value matching no increment leaves the
        // slider at 0; cb is always called here with the restored points.
        if (roomSaved == null) {
            reset(restPoints, cb)
        } else {
            tempPrice = roomSaved.tempPrice
            tempTax = roomSaved.tempTax
            tempService = roomSaved.tempService
            tempAmount = roomSaved.tempAmount
            tempPoints = roomSaved.tempPoints
            points = roomSaved.points
            cb(points)
            max = max()
            limit = limit(restPoints)
            progress = findProgress()
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order below is the wire format that createFromParcel reads, from the room info through
     * to the increment list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        guestRoomInfo.writeToParcel(dest, flags)
        // Writes 1 before a present rate and 0 for null, which is the flag createFromParcel tests
        // before parsing a rate.
        if (updatedRoomRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            updatedRoomRate?.writeToParcel(dest, flags)
        }

        if (availRoomRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            availRoomRate?.writeToParcel(dest, flags)
        }

        dest.writeDouble(rateAmount)
        dest.writeLong(ratePoints)

        dest.writeLong(points)

        dest.writeDouble(tempPrice)
        dest.writeDouble(tempTax)
        dest.writeDouble(tempService)

        // The nullable amount and points use the same 0/1 int flag before their value.
        if (tempAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tempAmount!!)
        }

        if (tempPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(tempPoints!!)
        }

        dest.writeInt(max)

        dest.writeInt(limit)

        dest.writeInt(progress)

        // The boolean is stored as an int, and any nonzero value reads back as true.
        dest.writeInt(if (enabled) 1 else 0)

        // The count goes first so that the reader can size the list before parsing the elements.
        dest.writeInt(pamIncrements.size)
        for (increment in pamIncrements) {
            increment.writeToParcel(dest, flags)
        }

    }
}
