/*
 * Builds a mobile GuestPhone from the form and sends it through
 * MobileScreenViewModel.updateGuestPhone. The callbacks passed with it route the result, errors
 * and loading state to TwoFaDialogFragmentViewModel. The LaunchScope argument is not used.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhoneType
import cn.syvizo.android.hhonors.core.profile.MobileScreenViewModel
import unnamed.LaunchScope
import unnamed.PhoneFormData
import unnamed.PhoneFormType
import cn.syvizo.android.hhonors.core.extension.orFalse

class SubmitPhoneCoroutine(
    private val phoneItem: MobileScreenViewModel.PhoneItem?,
    private val phoneForm: PhoneFormData,
    private val model: MobileScreenViewModel,
    private val label: String,
    private val viewModel: TwoFaDialogFragmentViewModel
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // Only a mobile update keeps the existing primary flag; otherwise the phone becomes primary
        val primaryPayload = if (phoneForm.type == PhoneFormType.UPDATE_MOBILE) {
            // With phoneItem null, the safe call gives null, which orFalse receives.
            phoneItem?.isPreferred.orFalse()
        } else {
            true
        }
        // A null phoneItem sends a null id.
        GuestPhone(
            phoneItem?.id,
            GuestPhoneType.MOBILE,
            phoneForm.countryCode,
            phoneForm.phoneNumber,
            preferred = primaryPayload
        ).run {
            // Each call gets fresh callback instances that share the one viewModel;
            // updateGuestPhone decides when each one fires.
            model.updateGuestPhone(
                this,
                label,
                PhoneUpdateResultHandler(viewModel),
                ErrorsCallback(viewModel),
                ShowInputCallback(viewModel),
                ExceptionCallback(viewModel),
                HideInputCallback(viewModel)
            )
        }
    }
}
