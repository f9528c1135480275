/*
 * Interprets the mutation result's error code: every branch clears loading, success codes also
 * call onSuccess, and code 1002 or any other code posts a general error event.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData

import unnamed.ErrorKind

internal inline fun VerifyTotpResultCoroutine(
    model: SearchReservationScreenViewModel,
    onSuccess: () -> Unit,
    result: CreateGuest2FATotpMutationData?,
) {
    // A null result, or a missing createGuest2FATotp or error object, also yields null here, so it
    // counts as success.
    when (result?.createGuest2FATotp?.error?.code) {
        // No error code, or code 996, counts as success
        996, null -> {
            model.loading.postValue(false)
            onSuccess.invoke()
        }
        1002 -> {
            model.loading.postValue(false)
            model.events.postValue(ErrorKind.GENERAL)
        }
        else -> {
            model.loading.postValue(false)
            model.events.postValue(ErrorKind.GENERAL)
        }
    }
}
