/*
 * Turns an update-email result into a screen reaction chosen by its error code. A null code, which
 * also covers null data, resets the edit state. Code 996 shows an error dialog for the item, and
 * 409, 1002 and 995 each post their own event. Any other code falls back to the error's
 * notifications.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestEmailData
import unnamed.GuestPhoneType2
import unnamed.PhoneErrorType

class UpdateGuestEmailHandler(private val model: EmailScreenViewModel, private val item: EmailScreenViewModel.EmailItem) {

  suspend operator fun invoke(data: UpdateGuestEmailData?) {
      when (data?.updateGuestEmail?.error?.code) {
        null -> model.resetEditState()
        996 -> model.mNavigator.showErrorDialog(item, GuestPhoneType2.UPDATE_EMAIL)
        409 -> model.events.postValue(PhoneErrorType.EMAIL_DUPLICATED_ERROR)
        1002 -> model.events.postValue(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
        995 -> model.events.postValue(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
        else -> {
          try {
            val notifications = data?.updateGuestEmail?.error?.notifications
            // Only a notification with code 34 gives EMAIL_UNAVAILABILITY; a null or empty list,
            // or no match, posts UNKNOWN.
            if (notifications?.isNotEmpty() == true) {
              // notification code 34 marks the address as unavailable
              val notification = notifications?.firstOrNull {
                it.code == 34
              }

              if (notification != null) {
                model.events.postValue(PhoneErrorType.EMAIL_UNAVAILABILITY)
              } else {
                model.events.postValue(PhoneErrorType.UNKNOWN)
              }
            } else {
              model.events.postValue(PhoneErrorType.UNKNOWN)
            }

          } catch (e: Exception) {
            // Any exception in this fallback branch also ends as UNKNOWN.
            model.events.postValue(PhoneErrorType.UNKNOWN)
          }
        }
      }
  }
}
