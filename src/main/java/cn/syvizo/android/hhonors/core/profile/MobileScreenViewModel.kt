package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhoneType
import unnamed.GuestPhoneType2
import unnamed.PhoneErrorType

class MobileScreenViewModel : BaseScreenViewModel() {

    inner class AddMobilePhone(private val phone: String, private val region: String) {
        suspend operator fun invoke() {
            // A phone added here is always MOBILE and never preferred.
            val guestPhone = GuestPhone(type = GuestPhoneType.MOBILE, phoneNumber = phone, phoneRegion = region, preferred = false)
            addPhone(guestPhone, null, onResponse = { addResult: CreateGuestPhoneData? ->
                when (addResult?.createGuestPhone?.error?.code) {
                    // A null code counts as success, and so does a null response or a null
                    // createGuestPhone, since the safe-call chain then yields null.
                    null -> {
                        phoneAdded.postValue(true)
                        navigator.onPhoneAdded()
                    }
                    // Code 996 raises no error event; it opens verification with the same phone
                    // and region.
                    996 -> {
                        navigator.showVerification(null, GuestPhoneType2.ADD_MOBILE, phone, region)
                    }
                    409 -> {
                        events.postValue(PhoneErrorType.PHONE_DUPLICATED_ERROR)
                    }
                    995 -> {
                        events.postValue(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
                    }
                    1002 -> {
                        events.postValue(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
                    }
                    else -> {
                        // Unlisted codes end as UNKNOWN, like onErrors and onFailed.
                        events.postValue(PhoneErrorType.UNKNOWN)
                    }
                }
            }, onErrors = {
                events.postValue(PhoneErrorType.UNKNOWN)
            }, onStart = {
                loading.postValue(true)
            }, onFailed = {
                events.postValue(PhoneErrorType.UNKNOWN)
            }) {
                // Clears the loading flag that onStart set.
                loading.postValue(false)
            }
        }
    }
}
