/*
 * Runs a guest email deletion through the view model's deleteEmailWithTotp and turns each callback
 * into view model state. A success with no error code resets the edit state. Code 996 opens an
 * error dialog for the item, and other known codes post matching error events. Any other code, a
 * server error or an exception posts UNKNOWN. Loading is set true when the disposable is added and
 * false in doFinally.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmailData
import cn.syvizo.android.hhonors.core.profile.EmailScreenViewModel.EmailItem
import unnamed.PhoneErrorType
import unnamed.ProfileAction
import unnamed.orZero

/**
 * Deletes the given email and maps the returned error code, server errors,
 * exceptions and loading state onto the view model.
 */
suspend fun deleteEmail(model: EmailScreenViewModel, emailItem: EmailItem) {
    model.apply {

        val emailId = emailItem.emailId.orZero()
        deleteEmailWithTotp(
            emailId = emailId,
            error = null,
            success = { data: DeleteGuestEmailData? ->
                val errorCode = data?.deleteGuestEmail?.error?.code

                when (errorCode) {
                    // A null code also covers a null response or a missing error, since every step
                    // of the chain is a safe call.
                    null -> resetEditState()

                    996 -> {
                        mNavigator.showErrorDialog(emailItem, ProfileAction.DELETE_EMAIL)
                    }
                    409 -> events.postValue(PhoneErrorType.EMAIL_DUPLICATED_ERROR)
                    1002 -> events.postValue(PhoneErrorType.REACH_TWILIO_DAILY_LIMIT)
                    995 -> events.postValue(PhoneErrorType.TOO_MANY_TOTP_REQUEST_ATTEMPTS)
                    else -> events.postValue(PhoneErrorType.UNKNOWN)
                }
            },
            serverError = { events.postValue(PhoneErrorType.UNKNOWN) },
            addDisposableToSet = { loading.postValue(true) },
            throwable = { events.postValue(PhoneErrorType.UNKNOWN) },
            doFinally = { loading.postValue(false) }
        )
    }

}
