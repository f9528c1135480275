/*
 * Creates a mobile guest phone from the contact info with a TOTP through the mobile screen model,
 * and wires the dialog model into each callback of the request.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhoneType
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.ContactInfo

class SendMobileCodeBlock(
    private val phoneInfo: ContactInfo,
    private val mobileModel: MobileScreenViewModel,
    private val totp: String,
    private val model: TwoFaDialogFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(cs: CoroutineScope) {
        // The new phone is always a non-preferred MOBILE entry built from the contact's country
        // code and number.
        mobileModel.createGuestPhone(input = GuestPhone(
            phoneType = GuestPhoneType.MOBILE,
            phoneCountry = phoneInfo.countryCode,
            phoneNumber = phoneInfo.phoneNumber,
            preferred = false
        ), totp = totp,
            onData = PhoneCreateResultHandler(model),
            onErrors = ErrorsUnknownHandler(model),
            preTry = LoadingOnCallback(model),
            onCatch = UnknownErrorHandler(model),
            onFinal = DismissHandler(model),
        )
    }

}
