package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhoneType
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel
import cn.syvizo.android.hhonors.core.twofa.BindMobileItem
import cn.syvizo.android.hhonors.core.twofa.VerificationItem

/**
 * What the two-factor dialog verifies: the scene, the item the code goes to, and the phone, email,
 * mobile binding or reservation the verified change applies to. Built with [Builder].
 */
class TwoFaModel(builder: Builder) {

    class Builder {
        var title: String? = null
        var subTitle: String? = null
        var message: String? = null
        var headlineContent: String? = null
        var type: GuestPhoneType2? = null
        var scene: GuestPhoneType2? = null
        var verificationItem: VerificationItem? = null
        var bindMobileItem: BindMobileItem? = null
        var emailItem: EmailScreenViewModel.EmailItem? = null
        var countryCode: String? = null
        var number: String? = null
        var reservationInput: ReservationInput? = null
        var mfa: String? = null

        /** The reservation to submit again once verified, and the MFA state the backend sent. */
        fun setReservation(input: ReservationInput, mfa: String) {
            reservationInput = input
            this.mfa = mfa
        }
    }

    val title: String? = builder.title ?: builder.headlineContent ?: builder.subTitle
    val subTitle: String? = builder.subTitle ?: builder.message
    val scene: GuestPhoneType2? = builder.scene ?: builder.type

    /** The phone or email the code is sent to; an empty item with id 0 when none is known. */
    val item: VerificationItem = builder.verificationItem ?: VerificationItem(VerificationType.MOBILE, 0, "")
    val bindMobileItem: BindMobileItem? = builder.bindMobileItem
    val emailItem: EmailScreenViewModel.EmailItem? = builder.emailItem
    val countryCode: String? = builder.countryCode
    val number: String? = builder.number
    val reservationInput: ReservationInput? = builder.reservationInput
    val mfa: String? = builder.mfa

    val type: GuestPhoneType2? get() = scene
    val email: EmailScreenViewModel.EmailItem? get() = emailItem
    val phoneNumber: String? get() = number

    /** The stored mobile phone the verified change applies to. */
    val guestPhone: GuestPhone
        get() = GuestPhone(
            phoneId = bindMobileItem?.id,
            phoneType = GuestPhoneType.MOBILE,
            phoneCountry = bindMobileItem?.countryCode ?: countryCode,
            phoneNumber = bindMobileItem?.number ?: number,
            preferred = bindMobileItem?.isPreferred ?: false,
        )
}

typealias TwoFaArguments = TwoFaModel
typealias TwoFaDialogArgs = TwoFaModel
typealias ContactInfo = TwoFaModel
typealias MobileItem = TwoFaModel
typealias PhoneFormData = TwoFaModel
typealias EmailFormState = TwoFaModel
typealias VerificationRequest = TwoFaModel
