/*
 * Holds a guest profile and copies it across a Parcel by hand. writeToParcel and the CREATOR
 * companion write and read the same fields in the same order, so a field added to one must go into
 * the other at the same position. Derived properties turn the nested name and loyalty summary into
 * display text, and the 2FA helpers scan personal info for validated emails or phones.
 * toReservationInput combines this profile with contacts the caller has already chosen to build a
 * reservation guest input.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayAddressInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayEmailInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayGuestInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayPhoneInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationTier

import java.util.ArrayList

import unnamed.PriceUtil
import unnamed.TextJoiner
import unnamed.TypeMarker3
import unnamed.isTrue
import kotlinx.parcelize.parcelableCreator

@TypeMarker3
@Keep
class Guest(
    val id: Long? = null,
    val hotelBenefitOptions: List<HotelBenefitOption>? = null,
    val profileStatus: String? = null,
    val guestId: Long? = null,
    val lastUpdate: LastUpdate? = null,
    val hhonors: Hhonors? = null,
    val personalinfo: Personalinfo? = null,
    val preferences: Preferences? = null,
    val collections: List<CollectionsItem>? = null,
    var fromManuallyLogin: Boolean = false
) : Parcelable {

    // Nullable values and lists are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        val hotelBenefitOptions = this.hotelBenefitOptions
        if (hotelBenefitOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count goes before the elements so that createFromParcel knows how many
            // items to read back.
            parcel.writeInt(hotelBenefitOptions.size)
            for (option in hotelBenefitOptions) {
                option.writeToParcel(parcel, flags)
            }
        }
        // There is no presence flag here because writeString itself carries a null string, and
        // readString returns it as null.
        parcel.writeString(profileStatus)
        val guestId = this.guestId
        if (guestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(guestId)
        }
        val lastUpdate = this.lastUpdate
        if (lastUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastUpdate.writeToParcel(parcel, flags)
        }
        val hhonors = this.hhonors
        if (hhonors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hhonors.writeToParcel(parcel, flags)
        }
        val personalinfo = this.personalinfo
        if (personalinfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personalinfo.writeToParcel(parcel, flags)
        }
        val preferences = this.preferences
        if (preferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferences.writeToParcel(parcel, flags)
        }
        val collections = this.collections
        if (collections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collections.size)
            for (item in collections) {
                item.writeToParcel(parcel, flags)
            }
        }
        // The boolean is stored as an int, 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (fromManuallyLogin) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Puts the last name before the first name with a space between them, both taken from
     * personalinfo.name.
     */
    val displayGuestName: String
        get() = TextJoiner.join(this.personalinfo?.name?.lastName, " ", this.personalinfo?.name?.firstName)

    fun getDisplayGuestPoints(context: Context): String {
        // Fills the localized template with the server-formatted totalPointsFmt, not with the
        // locally formatted guestPointsString.
        return String.format(context.getString(R.string.hh_pay_pam_t), this.guestPointsStringFmt)
    }

    val guestPointsString: String
        get() = PriceUtil.formatLong(hhonors?.summary?.totalPoints ?: 0L)

    val guestPointsStringFmt: String
        get() = hhonors?.summary?.totalPointsFmt ?: "0"

    val guestPointsStringNull: String?
        get() = if (hhonors?.summary?.totalPoints == null) null else guestPointsString

    val hasIncompleteHHonorsSummary: Boolean
        get() = hhonors?.summary?.run {
            totalPoints == null || qualifiedNights == null
        } ?: false

    fun getItem2FaEmail(): GuestEmail? {
        // Returns the first email whose validated flag equals true, so an email with a null or
        // false flag is skipped.
        return this.personalinfo?.emails?.firstOrNull { it.validated == true }
    }

    fun getItem2FaMobile(): GuestPhone? {
        return this.personalinfo?.phones?.firstOrNull { it.validated.isTrue() }
    }

    fun is2FaEnabled(): Boolean {
        // Applies the same tests as getItem2FaEmail and getItem2FaMobile, and returns true as soon
        // as either one finds a validated entry.
        if (this.personalinfo?.emails?.firstOrNull { it.validated == true } != null) {
            return true
        }
        if (this.personalinfo?.phones?.firstOrNull { it.validated.isTrue() } != null) {
            return true
        }
        return false
    }

    fun isFFTP(): Boolean {
        // Team members and team member spouses also count here, in addition to the family and
        // friends flag.
        return isTMFP() || this.hhonors?.isFamilyAndFriends.isTrue()
    }

    fun isTMFP(): Boolean {
        return this.hhonors?.isTeamMember.isTrue() || this.hhonors?.isTeamMemberSpouse.isTrue()
    }

    fun isTMFPOrFFTP(): Boolean {
        return isTMFP() || isFFTP()
    }

    fun toReservationInput(
        chosenEmail: ReservationStayEmailInput,
        chosenPhone: ReservationStayPhoneInput,
        chosenAddress: ReservationStayAddressInput
    ): ReservationStayGuestInput {
        val reservationStayEmailInputs = listOf(chosenEmail)
        val reservationStayPhoneInputs = listOf(chosenPhone)
        val reservationStayAddressInputs = listOf(chosenAddress)

        // hhonors must be non-null, because the !! on hhonorsNumber throws NullPointerException
        // otherwise. Each chosen contact becomes a one-item list.
        return ReservationStayGuestInput(
            addresses = reservationStayAddressInputs,
            emails = reservationStayEmailInputs,
            guestId = guestId,
            hhonorsNumber = hhonors!!.hhonorsNumber,
            phones = reservationStayPhoneInputs
        ).apply {
            // Name and tier are set only when this profile has them; otherwise the constructor's
            // values stay in place.
            personalinfo?.name?.let {
                this.name = it.toReservationInput()
            }
            hhonors!!.summary?.reservationTier?.let { tier: ReservationTier ->
                this.tier = tier
            }
        }
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. A 0 presence flag means the field
     * was null, and nothing more follows for it.
     */
    companion object CREATOR : Parcelable.Creator<Guest> {
        override fun createFromParcel(parcel: Parcel): Guest {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val hotelBenefitOptions: ArrayList<HotelBenefitOption>?
            if (parcel.readInt() == 0) {
                hotelBenefitOptions = null
            } else {
                val size = parcel.readInt()
                // The stored count sizes the list and bounds the loop, so exactly that many items
                // are read before the next field.
                hotelBenefitOptions = ArrayList(size)
                for (i in 0 until size) {
                    hotelBenefitOptions.add(parcelableCreator<HotelBenefitOption>().createFromParcel(parcel))
                }
            }
            val profileStatus = parcel.readString()
            val guestId = if (parcel.readInt() == 0) null else parcel.readLong()
            val lastUpdate = if (parcel.readInt() == 0) null else parcelableCreator<LastUpdate>().createFromParcel(parcel)
            val hhonors = if (parcel.readInt() == 0) null else Hhonors.CREATOR.createFromParcel(parcel)
            val personalinfo = if (parcel.readInt() == 0) null else Personalinfo.CREATOR.createFromParcel(parcel)
            val preferences = if (parcel.readInt() == 0) null else Preferences.CREATOR.createFromParcel(parcel)
            val collections: ArrayList<CollectionsItem>?
            if (parcel.readInt() == 0) {
                collections = null
            } else {
                val size = parcel.readInt()
                collections = ArrayList(size)
                for (i in 0 until size) {
                    collections.add(CollectionsItem.CREATOR.createFromParcel(parcel))
                }
            }
            val fromManuallyLogin = parcel.readInt() != 0
            return Guest(
                id,
                hotelBenefitOptions,
                profileStatus,
                guestId,
                lastUpdate,
                hhonors,
                personalinfo,
                preferences,
                collections,
                fromManuallyLogin
            )
        }

        override fun newArray(size: Int): Array<Guest?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
