/*
 * Maps every exception, whatever its type, to an UNKNOWN error event posted on the model.
 */
package cn.syvizo.android.hhonors.core.profile

import unnamed.PhoneErrorType

class ExceptionHandler(private val model: EmailScreenViewModel) {

  suspend operator fun invoke(e: Exception) {
    model.events.postValue(PhoneErrorType.UNKNOWN)
  }

}
