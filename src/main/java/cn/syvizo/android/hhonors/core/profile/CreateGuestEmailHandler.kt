/*
 * Turns the error code of a create-email result into one view-model action: a dialog, an error
 * event, or a reset of the edit state when there is no error.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestEmailData
import unnamed.PhoneErrorType
import unnamed.GuestPhoneType2

internal class CreateGuestEmailHandler(
  private val model: EmailScreenViewModel,
  private val item: EmailScreenViewModel.EmailItem
) {

  suspend operator fun invoke(data: CreateGuestEmailData?) {
    // A missing result or error also yields null, so null data resets the edit state as well; for
    // example, code 409 posts EMAIL_DUPLICATED_ERROR.
    when (data?.createGuestEmail?.error?.code) {
      996 -> model.mNavigator.showErrorDialog(item, GuestPhoneType2.ADD_EMAIL)
      1002 -> model.events.postValue(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
      995 -> model.events.postValue(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
      409 -> model.events.postValue(PhoneErrorType.EMAIL_DUPLICATED_ERROR)
      null -> model.resetEditState()
      else -> {
        try {
          // A notification with code 34 means the address cannot be used
          val notification = data?.createGuestEmail?.error?.notifications?.firstOrNull {
            it.code == 34
          }
          if (notification != null) {
            model.events.postValue(PhoneErrorType.EMAIL_UNAVAILABILITY)
          } else {
            // Any other code without a code-34 notification ends as UNKNOWN.
            model.events.postValue(PhoneErrorType.UNKNOWN)
          }
        } catch (e: Exception) {
          model.events.postValue(PhoneErrorType.UNKNOWN)
        }
      }
    }
  }
}
