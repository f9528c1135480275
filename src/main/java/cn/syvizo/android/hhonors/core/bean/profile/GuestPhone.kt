/*
 * Holds one phone record of a guest profile, converts it into the two-factor, bind-mobile,
 * phone-list and reservation objects, and flattens it through Android's Parcel. The converters
 * read only the constructor values and turn null strings into empty ones and a null validated into
 * false. writeToParcel and ParcelCreator.createFromParcel must keep the same field order, with a 0
 * or 1 flag before each nullable non-string value. verificationTypeValue is the only mutable
 * field.
 */
package cn.syvizo.android.hhonors.core.bean.profile

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayPhoneInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationStayPhoneType
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel
import cn.syvizo.android.hhonors.core.twofa.BindMobileItem
import cn.syvizo.android.hhonors.core.twofa.VerificationItem
import unnamed.PhoneFormatter
import unnamed.TextComparator
import unnamed.TypeMarker3
import unnamed.VerificationType
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.orZeroInt

@Keep
@TypeMarker3
class GuestPhone(
    /**
     * Unique identifier associated with phone record
     */
    val phoneId: Int? = null,
    /**
     * Phone type: business (Business phone number.) fax (Fax phone number.) home (Home phone number.) mobile (Mobile phone number.)
     */
    val phoneType: GuestPhoneType? = null,
    /**
     * Country code of phone (e.g. US, FR, CN)
     */
    val phoneCountry: String? = null,
    /**
     * Phone number
     */
    val phoneNumber: String? = null,
    /**
     * Masked Phone number
     */
    val phoneNumberMasked: String? = null,
    /**
     * Phone is preferred
     */
    val preferred: Boolean = false,
    /**
     * Has the phone number been validated
     */
    val validated: Boolean? = null,
    /**
     * phone number extension (digits)
     */
    val phoneExtension: String? = null,
) : Parcelable {

    /**
     * The change (GuestPhoneType2.value()) this phone was last verified for. Kept in memory only;
     * not parcelled.
     */
    var verificationTypeValue: String? = null

    /**
     * as check 2Fa verification Item
     */
    fun as2FaVerificationItem() = VerificationItem(
        type = VerificationType.MOBILE,
        id = phoneId.orZeroInt(),
        value = PhoneFormatter.formatPhone(phoneNumber, phoneNumberMasked),
    )

    /**
     * Null country, number and mask become empty strings, and the origin fields start equal to the
     * current country and number. phoneType passes the lowercase value (MOBILE gives "mobile") or
     * null, and isLinkedAccount is what TextComparator.PhoneEmailValidator.matches reports for
     * linkedAccountId with this country and number.
     */
    fun asBindMobileItem(linkedAccountId: String? = null) = BindMobileItem(
        id = phoneId.orZeroInt(),
        countryCode = phoneCountry ?: "",
        number =  phoneNumber ?: "",
        phoneNumberMasked = phoneNumberMasked ?: "",
        isPreferred = preferred,
        isValidated = validated.orFalse(),
        originCountryCode = phoneCountry ?: "",
        originNumber = phoneNumber ?: "",
        phoneType = phoneType?.value,
        isLinkedAccount = TextComparator.PhoneEmailValidator.matches( linkedAccountId, phoneCountry, phoneNumber),
    )

    /**
     * Same field mapping as asBindMobileItem, but into MobileScreenViewModel.PhoneItem.
     */
    fun asItem(linkedAccountId: String? = null): MobileScreenViewModel.PhoneItem {
        return try {
            MobileScreenViewModel.PhoneItem( // TODO GuestPhone -> MobileScreenViewModel.PhoneItem 存在异常的可能
                id = phoneId.orZeroInt(),
                countryCode = phoneCountry ?: "",
                number =  phoneNumber ?: "",
                phoneNumberMasked = phoneNumberMasked ?: "",
                isPreferred = preferred,
                isValidated = validated.orFalse(),
                originCountryCode = phoneCountry ?: "",
                originNumber = phoneNumber ?: "",
                phoneType = phoneType?.value,
                isLinkedAccount = TextComparator.PhoneEmailValidator.matches( linkedAccountId, phoneCountry, phoneNumber),
            )
        } catch (e: Exception) {
            // If building the item throws any Exception, a second item is built with both country
            // codes blank, phoneType defaulting to an empty string instead of null, and
            // isLinkedAccount forced to false, so the matcher is not called again.
            MobileScreenViewModel.PhoneItem( // TODO GuestPhone -> MobileScreenViewModel.PhoneItem 存在异常的可能
                id = phoneId.orZeroInt(),
                countryCode = "",
                number =  phoneNumber ?: "",
                phoneNumberMasked = phoneNumberMasked ?: "",
                isPreferred = preferred,
                isValidated = validated.orFalse(),
                originCountryCode = "",
                originNumber = phoneNumber ?: "",
                phoneType = phoneType?.value ?: "",
                isLinkedAccount = false,
            )
        }
    }

    /**
     * The reservation always gets the HOME type, whatever phoneType holds.
     */
    fun toReservationStayPhoneInput() = ReservationStayPhoneInput(
        phoneNumber = PhoneFormatter.formatFull(phoneNumber, phoneCountry, phoneNumberMasked),
        phoneType = ReservationStayPhoneType.HOME,
    )

    override fun describeContents(): Int = 0

    /**
     * Write order is the wire format: phoneId, phoneType, country, number, mask, preferred,
     * validated, extension. For example, a null phoneId and phoneType MOBILE write 0, then 1 and
     * "MOBILE".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (phoneId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(phoneId)
            }
        }
        when (phoneType) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // The enum name is written, not its lowercase value, because the reader rebuilds
                // it with GuestPhoneType.valueOf.
                dest.writeString(phoneType.name)
            }
        }
        dest.writeString(phoneCountry)
        dest.writeString(phoneNumber)
        dest.writeString(phoneNumberMasked)
        dest.writeInt(if (preferred) 1 else 0)
        // validated has three states, so it takes a 0 for null, or a 1 followed by 1 or 0.
        when (validated) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(if (validated) 1 else 0)
            }
        }
        dest.writeString(phoneExtension)
    }

    @SuppressLint("ParcelClassLoader")
    class ParcelCreator : Parcelable.Creator<GuestPhone> {

        /**
         * Kotlin evaluates named arguments in the order written, so this list must follow
         * writeToParcel's order. Each flag read decides whether the next read belongs to that
         * field, and valueOf throws IllegalArgumentException for an unknown name.
         */
        override fun createFromParcel(parcel: Parcel) = GuestPhone(
            phoneId = if (parcel.readInt() == 0) null else parcel.readInt(),
            phoneType = if (parcel.readInt() == 0) null else GuestPhoneType.valueOf(parcel.readString()!!),
            phoneCountry = parcel.readString(),
            phoneNumber = parcel.readString(),
            phoneNumberMasked = parcel.readString(),
            preferred = parcel.readInt() != 0,
            validated = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            phoneExtension = parcel.readString(),
        )

        override fun newArray(size: Int): Array<GuestPhone?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuestPhone> = ParcelCreator()
    }
}
