/*
 * Maps the error code in a delete-guest-phone result to one view-model update: success posts true
 * to deleteResult, 996 shows the phone error through the navigator, and 995 and 1002 post their
 * matching PhoneErrorType events.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestPhoneData
import unnamed.GuestPhoneType2
import unnamed.PhoneErrorType

private class DeleteGuestPhoneResultHandler(
    val model: MobileScreenViewModel,
    val phoneItem: MobileScreenViewModel.PhoneItem?,
) {
    suspend operator fun invoke(data: DeleteGuestPhoneData?) {
        // A null data or deleteGuestPhone also gives null here, so an empty response counts as
        // success; unlisted codes post UNKNOWN.
        when (data?.deleteGuestPhone?.error?.code) {
            null -> model.deleteResult.postValue(true)
            996 -> model.navigator.showPhoneError(
                phoneItem,
                GuestPhoneType2.DELETE_MOBILE
            )

            995 -> model.events.postValue(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
            1002 -> model.events.postValue(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
            else -> model.events.postValue(PhoneErrorType.UNKNOWN)
        }
    }
}
