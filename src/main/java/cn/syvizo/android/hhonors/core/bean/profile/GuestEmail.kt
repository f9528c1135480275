/*
 * Holds one guest email record, parcels it, and turns it into the shapes used by two-factor
 * verification and reservation input. Every conversion passes both the raw and the masked address
 * to PhoneFormatter.format, choosing its extra boolean arguments per use. The parcel layout is a
 * presence-flagged emailId, the address, preferred as 0/1, a presence-flagged validated, and then
 * the masked address.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.syvizo.android.hhonors.core.bean.search.ReservationEmailType
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayEmailInput
import cn.syvizo.android.hhonors.core.twofa.VerificationItem

import unnamed.PhoneFormatter
import unnamed.VerificationType
import unnamed.orZeroInt

@Keep
class GuestEmail(

    val emailId: Int? = null,
    val emailAddress: String? = null,
    val preferred: Boolean = false,
    val validated: Boolean? = null,
    val emailAddressMasked: String? = null

) : Parcelable {

    fun as2FaVerificationItem() = VerificationItem(VerificationType.EMAIL, emailId.orZeroInt(), PhoneFormatter.format(emailAddress, emailAddressMasked))

    override fun describeContents(): Int {
        return 0
    }

    /**
     * forceMask is passed through as the fourth argument, and the third is always true here,
     * whereas toReservationInput passes false for both.
     */
    fun emailDisplay(forceMask: Boolean = false) = PhoneFormatter.format(emailAddress, emailAddressMasked, true, forceMask)

    fun toReservationInput(): ReservationStayEmailInput {
        // Reservation input always uses the HOME email type, whatever this record's fields hold.
        return ReservationStayEmailInput(PhoneFormatter.format(emailAddress, emailAddressMasked, false, false), ReservationEmailType.HOME)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        emailId.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(it) } }
        dest.writeString(emailAddress)
        dest.writeInt(if (preferred) 1 else 0)
        validated.let { if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) } }
        dest.writeString(emailAddressMasked)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestEmail> = object : Parcelable.Creator<GuestEmail> {
            override fun createFromParcel(source: Parcel): GuestEmail {
                // Reading consumes the presence flag before each nullable value, so the field
                // order here must equal writeToParcel's.
                return GuestEmail(
                    emailId = source.readInt().let { if (it == 0) null else source.readInt() },
                    emailAddress = source.readString(),
                    preferred = source.readInt().let { it != 0 },
                    validated = source.readInt().let { if (it == 0) null else source.readInt().let { it != 0 } },
                    emailAddressMasked = source.readString()
                )
            }

            override fun newArray(size: Int): Array<GuestEmail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
