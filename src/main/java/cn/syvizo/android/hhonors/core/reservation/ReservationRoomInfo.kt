/*
 * Holds one booked room's occupancy, rate plan, pricing, policy texts, certificates and offers,
 * and carries them between Android components as a Parcelable. writeToParcel writes every field in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, because a Parcel
 * stores no field names. The two methods must therefore change together. Nested objects are
 * written by their own writeToParcel and rebuilt by their own creators, so those classes must also
 * keep their reads and writes symmetric.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.os.Parcel
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.bean.shopavail.RatePlanDisclaimer
import cn.syvizo.android.hhonors.core.bean.stay.Certificate
import cn.syvizo.android.hhonors.core.bean.stay.Offer
import kotlinx.parcelize.parcelableCreator

data class ReservationRoomInfo(
  // 入住人数
  var adultsNumber: Int = 0,
  // 入住儿童数
  var childrenNumber: Int = 0,
  // 房型 code
  var roomTypeCode: String? = null,
  // 房型名称
  var roomTypeName: String? = null,
  var roomTypeDesc: String? = null,
  // 房型价格 code
  var roomRateCode: String? = null,
  // 房型价格名称
  var ratePlanName: String? = null,
  // 房型价格 code
  var ratePlanCode: String? = null,
  // 房型价格描述
  var ratePlanDesc: String? = null,
  // 订单号
  var confNumber: String? = null,
  var gnrNumber: Long = 0,
  // 是否已取消
  var isCanceled: Boolean = false,
  var isAdvancedPurchase: Boolean = false,
  // 价格总数量
  var amountAfterTax: Double? = null,
  // 预定税收
  var totalTaxes: Double? = null,
  // 货币
  var currencyCode: String? = null,
  // 保留字段，已被 ReservationRoomCost 代替
  @Deprecated("Using cost instead")
  var pamRate: PamRate? = null,
  // 取消政策描述
  var cxlPolicyDesc: String? = null,
  var disclaimer: RatePlanDisclaimer? = null,
  // 担保
  var guarPolicyDesc: String? = null,
  // 法律用语
  var disclaimerLegal: String? = null,
  var cost: ReservationRoomCost? = null,
  var confidentialRates: Boolean = false,
  // 所有证件
  var certificates: List<Certificate>? = null,
  var offers: List<Offer>? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  // Nullable values are preceded by a 0/1 presence marker; list items carry no per-item marker.
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeInt(adultsNumber)
    writeInt(childrenNumber)
    writeString(roomTypeCode)
    writeString(roomTypeName)
    writeString(roomTypeDesc)
    writeString(roomRateCode)
    writeString(ratePlanName)
    writeString(ratePlanCode)
    writeString(ratePlanDesc)
    writeString(confNumber)
    writeLong(gnrNumber)
    // Booleans are stored as the ints 1 or 0, and the reader treats any nonzero value as true.
    writeInt(if (isCanceled) 1 else 0)
    writeInt(if (isAdvancedPurchase) 1 else 0)
    // For example, an amountAfterTax of 199.0 writes the int 1 and then the double 199.0. A null
    // value writes only the int 0, so the reader consumes one int and no double.
    amountAfterTax?.let {
      writeInt(1)
      writeDouble(it)
    } ?: writeInt(0)
    totalTaxes?.let {
      writeInt(1)
      writeDouble(it)
    } ?: writeInt(0)
    writeString(currencyCode)
    pamRate?.let {
      writeInt(1)
      it.writeToParcel(this, flags)
    } ?: writeInt(0)
    writeString(cxlPolicyDesc)
    disclaimer?.let {
      writeInt(1)
      it.writeToParcel(this, flags)
    } ?: writeInt(0)
    writeString(guarPolicyDesc)
    writeString(disclaimerLegal)
    cost?.let {
      writeInt(1)
      it.writeToParcel(this, flags)
    } ?: writeInt(0)
    writeInt(if (confidentialRates) 1 else 0)
    // A list of two certificates writes 1, then 2, then both items. An empty list writes 1 and
    // then 0, which reads back as an empty list rather than null.
    certificates?.let {
      writeInt(1)
      writeInt(it.size)
      it.forEach { item -> item.writeToParcel(this, flags) }
    } ?: writeInt(0)
    offers?.let {
      writeInt(1)
      writeInt(it.size)
      it.forEach { item -> item.writeToParcel(this, flags) }
    } ?: writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReservationRoomInfo> = object : Parcelable.Creator<ReservationRoomInfo> {
      // Kotlin evaluates these named arguments in source order, so each read matches the write at
      // the same position in writeToParcel. Moving or dropping one line shifts every later read
      // onto the wrong bytes.
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        ReservationRoomInfo(
          adultsNumber = readInt(),
          childrenNumber = readInt(),
          roomTypeCode = readString(),
          roomTypeName = readString(),
          roomTypeDesc = readString(),
          roomRateCode = readString(),
          ratePlanName = readString(),
          ratePlanCode = readString(),
          ratePlanDesc = readString(),
          confNumber = readString(),
          gnrNumber = readLong(),
          isCanceled = readInt() != 0,
          isAdvancedPurchase = readInt() != 0,
          amountAfterTax = if (readInt() == 0) null else readDouble(),
          totalTaxes = if (readInt() == 0) null else readDouble(),
          currencyCode = readString(),
          pamRate = if (readInt() == 0) null else PamRate.CREATOR.createFromParcel(parcel),
          cxlPolicyDesc = readString(),
          disclaimer = if (readInt() == 0) null else RatePlanDisclaimer.CREATOR.createFromParcel(parcel),
          guarPolicyDesc = readString(),
          disclaimerLegal = readString(),
          cost = if (readInt() == 0) null else parcelableCreator<ReservationRoomCost>().createFromParcel(parcel),
          confidentialRates = readInt() != 0,
          certificates = if (readInt() == 0) null else {
            // The size is taken from the stream and used to presize the ArrayList. If it disagreed
            // with the number of items written, every read after this list would be misaligned.
            val size = readInt()
            ArrayList<Certificate>(size).apply {
              repeat(size) { add(Certificate.CREATOR.createFromParcel(parcel)) }
            }
          },
          offers = if (readInt() == 0) null else {
            val size = readInt()
            ArrayList<Offer>(size).apply {
              repeat(size) { add(Offer.CREATOR.createFromParcel(parcel)) }
            }
          },
        )
      }

      // Returns an array of nulls of the requested size for the framework to fill.
      override fun newArray(size: Int) = arrayOfNulls<ReservationRoomInfo?>(size)
    }
  }
}
