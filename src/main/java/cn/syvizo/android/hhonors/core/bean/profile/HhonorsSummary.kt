package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.search.ReservationTier

/**
 * The points and tier summary of a guest's Honors membership: the tier, the points balance (raw and
 * formatted), the qualifying nights, stays and spend so far, what is still needed to keep the tier
 * (stays, nights and spend; 0 means that track is met), the nights and stays still needed for the
 * next tier, and the yearly milestone bonuses.
 */
@Keep
class HhonorsSummary(
    val tier: GuestTier? = null,
    var totalPoints: Long? = null,
    var totalPointsFmt: String? = null,
    val qualifiedNights: Int? = null,
    val qualifiedStaysMaint: Int? = null,
    val qualifiedNightsMaint: Int? = null,
    val qualifiedSpendMaint: Double? = null,
    val qualifiedStays: Int? = null,
    val qualifiedNightsNext: Int? = null,
    val qualifiedStaysNext: Int? = null,
    val qualifiedSpend: Double? = null,
    val milestones: Milestones? = null
) : Parcelable {

    /**
     * The tier as a reservation sends it; null for tiers that reservations don't know (X, P, LTP)
     * or when the tier is missing.
     */
    val reservationTier: ReservationTier?
        get() = ReservationTier.values().firstOrNull { it.name == tier?.name }

    override fun describeContents(): Int = 0

    /**
     * The tier goes by name after a 0/1 flag, the points string as it is, and each nullable number
     * after a 0/1 flag; createFromParcel reads in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val tier = tier
        if (tier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(tier.name)
        }
        val totalPoints = totalPoints
        if (totalPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(totalPoints)
        }
        dest.writeString(totalPointsFmt)
        for (value in listOf(qualifiedNights, qualifiedStaysMaint, qualifiedNightsMaint, qualifiedStays, qualifiedNightsNext, qualifiedStaysNext)) {
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(value)
            }
        }
        for (value in listOf(qualifiedSpendMaint, qualifiedSpend)) {
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(value)
            }
        }
        dest.writeParcelable(milestones, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HhonorsSummary> = object : Parcelable.Creator<HhonorsSummary> {
            override fun createFromParcel(parcel: Parcel): HhonorsSummary = HhonorsSummary(
                tier = if (parcel.readInt() == 0) null else GuestTier.valueOf(parcel.readString()!!),
                totalPoints = if (parcel.readInt() == 0) null else parcel.readLong(),
                totalPointsFmt = parcel.readString(),
                qualifiedNights = if (parcel.readInt() == 0) null else parcel.readInt(),
                qualifiedStaysMaint = if (parcel.readInt() == 0) null else parcel.readInt(),
                qualifiedNightsMaint = if (parcel.readInt() == 0) null else parcel.readInt(),
                qualifiedStays = if (parcel.readInt() == 0) null else parcel.readInt(),
                qualifiedNightsNext = if (parcel.readInt() == 0) null else parcel.readInt(),
                qualifiedStaysNext = if (parcel.readInt() == 0) null else parcel.readInt(),
                qualifiedSpendMaint = if (parcel.readInt() == 0) null else parcel.readDouble(),
                qualifiedSpend = if (parcel.readInt() == 0) null else parcel.readDouble(),
                milestones = parcel.readParcelable(Milestones::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<HhonorsSummary?> = arrayOfNulls(size)
        }
    }
}
