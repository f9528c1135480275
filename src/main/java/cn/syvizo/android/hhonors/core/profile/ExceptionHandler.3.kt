/*
 * Reports any exception as a PhoneErrorType.UNKNOWN event without reading the exception.
 */
package cn.syvizo.android.hhonors.core.profile

import unnamed.PhoneErrorType

private class ExceptionHandler(val model: MobileScreenViewModel) {
    suspend operator fun invoke(e: Exception) {
        model.events.postValue(PhoneErrorType.UNKNOWN)
    }
}
