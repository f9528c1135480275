/*
 * Builds the callback for an updateGuestPhone result. With no error code it posts success. Code
 * 996 sends the same update again through accountApi. Other codes map to a PhoneErrorType that is
 * posted on _events, and any code not listed posts UNKNOWN.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPhoneData
import unnamed.GuestPhoneType2
import unnamed.PhoneErrorType

/**
 * updateGuestPhone result
 */
fun MobileScreenViewModel.UpdateGuestPhoneResultHandler(
    item: MobileScreenViewModel.PhoneItem?,
    type: GuestPhoneType2?,
    phone: String?,
    countryCode: String?,
): suspend (UpdateGuestPhoneData?) -> Unit = { updateData ->
    val error = updateData?.updateGuestPhone?.error
    val code = error?.code
    var event: PhoneErrorType? = null
    if (code == null) {
        // A null updateData or a missing error also takes this branch and counts as success.
        _updateSuccess.postValue(true)
    } else {
        when (code) {
            // This re-sends the update with the same item, type, phone and country code and leaves
            // event null.
            996 -> {
                accountApi.updateGuestPhone(
                    item = item,
                    type = type,
                    phone = phone,
                    countryCode = countryCode,
                )
            }
            409 -> {
                event = PhoneErrorType.PHONE_DUPLICATED_ERROR
            }
            995 -> {
                event = PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS
            }
            1002 -> {
                event = PhoneErrorType.REACH_TWILIO_DAILY_LIMIT
            }
            else -> {
                event = PhoneErrorType.UNKNOWN
            }
        }
        // Event is null only after the 996 retry, so that path posts nothing to _events.
        if (event != null) {
            _events.postValue(event)
        }
    }
}
