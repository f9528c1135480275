package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The guest's Honors membership as the guest query returns it: the member number and enrollment
 * date, the team member and friends-and-family flags, the purchased packages (e.g. "LTD" for
 * lifetime Diamond), the promotions the guest joined or may join, the smart coupons, and the points
 * and tier summary.
 */
@Keep
class Hhonors(
    val hhonorsNumber: String? = null,
    val enrollmentDate: String? = null,
    val isFamilyAndFriends: Boolean? = null,
    val isTeamMember: Boolean? = null,
    val isTeamMemberSpouse: Boolean? = null,
    val packages: List<Package>? = null,
    val promotions: Promotions? = null,
    var smartCoupons: SmartCoupons? = null,
    val summary: HhonorsSummary? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Strings go as they are; every other nullable field is a 0/1 presence flag followed by its
     * value, a list by its size and items. createFromParcel reads in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hhonorsNumber)
        dest.writeString(enrollmentDate)
        writeFlag(dest, isFamilyAndFriends)
        writeFlag(dest, isTeamMember)
        writeFlag(dest, isTeamMemberSpouse)
        val packages = packages
        if (packages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packages.size)
            packages.forEach { it.writeToParcel(dest, flags) }
        }
        writeNested(dest, promotions, flags)
        writeNested(dest, smartCoupons, flags)
        writeNested(dest, summary, flags)
    }

    private fun writeFlag(dest: Parcel, value: Boolean?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (value) 1 else 0)
        }
    }

    private fun writeNested(dest: Parcel, value: Parcelable?, flags: Int) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            value.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Hhonors> = object : Parcelable.Creator<Hhonors> {
            override fun createFromParcel(parcel: Parcel): Hhonors {
                val hhonorsNumber = parcel.readString()
                val enrollmentDate = parcel.readString()
                val isFamilyAndFriends = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isTeamMember = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isTeamMemberSpouse = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val packages = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Package>(size).apply {
                        repeat(size) { add(Package.CREATOR.createFromParcel(parcel)) }
                    }
                }
                val promotions = if (parcel.readInt() == 0) null else Promotions.CREATOR.createFromParcel(parcel)
                val smartCoupons = if (parcel.readInt() == 0) null else SmartCoupons.CREATOR.createFromParcel(parcel)
                val summary = if (parcel.readInt() == 0) null else HhonorsSummary.CREATOR.createFromParcel(parcel)
                return Hhonors(
                    hhonorsNumber, enrollmentDate, isFamilyAndFriends, isTeamMember, isTeamMemberSpouse,
                    packages, promotions, smartCoupons, summary
                )
            }

            override fun newArray(size: Int): Array<Hhonors?> = arrayOfNulls(size)
        }
    }
}
