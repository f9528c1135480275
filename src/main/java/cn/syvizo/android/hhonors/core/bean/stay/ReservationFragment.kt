/*
 * Holds one reservation's summary fields and passes them between Android components as a
 * Parcelable. The parcel carries no field names, so writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and any added or reordered field has to change both.
 * Strings are written directly. Nullable booleans, the enum and nested objects are each preceded
 * by an int flag, 1 for present and 0 for null.
 */
package cn.syvizo.android.hhonors.core.bean.stay

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import kotlinx.parcelize.parcelableCreator
import unnamed.TypeMarker3

@Keep
@TypeMarker3
data class ReservationFragment(
    // 抵达日期
    val arrivalDate: String? = null,
    // 附属房间
    val adjoiningRoomStay: Boolean? = null,
    // 品牌代码
    val brandCode: String? = null,
    // 取消资格
    val cancelEligible: Boolean? = null,
    // 确认号
    val confNumber: String? = null,
    // 证明书
    var certificates: Certificates? = null,
    // 取消号
    val cxlNumber: String? = null,
    // 预定状态
    val resStatus: ReservationResStatus? = null,
    // 出发日期
    val departureDate: String? = null,
    // 客人
    val guest: StayGuest? = null,
    // Hotel
    val hotel: HotelDetail? = null
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them. Each flag read decides whether a
     * value follows it: for a null field nothing after the 0 is consumed, so the next field still
     * starts at the right position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else Certificates.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else ReservationResStatus.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else StayGuest.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<HotelDetail>().createFromParcel(parcel) })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(arrivalDate)
        // Nullable booleans: presence flag, then the value as an int
        adjoiningRoomStay?.apply { dest.writeInt(1); dest.writeInt(if (this) 1 else 0) } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(brandCode)
        cancelEligible?.apply { dest.writeInt(1); dest.writeInt(if (this) 1 else 0) } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(confNumber)
        // apply returns its non-null receiver, so the elvis branch runs only when the field is
        // null. A present nested object writes its own fields directly after the 1 flag.
        certificates?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(cxlNumber)
        // The enum travels as its constant name and is rebuilt with valueOf, so the written name
        // must match a constant of ReservationResStatus on the reading side.
        resStatus?.apply { dest.writeInt(1); dest.writeString(resStatus.name) } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(departureDate)
        guest?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        hotel?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationFragment> = object : Parcelable.Creator<ReservationFragment> {
            override fun createFromParcel(parcel: Parcel): ReservationFragment {
                return ReservationFragment(parcel)
            }

            override fun newArray(size: Int): Array<ReservationFragment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
