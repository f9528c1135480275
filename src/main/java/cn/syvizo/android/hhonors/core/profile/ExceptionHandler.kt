/*
 * Turns any failure of the create-email request into an UNKNOWN event on the view model.
 */
package cn.syvizo.android.hhonors.core.profile

import unnamed.PhoneErrorType

internal class ExceptionHandler(
  private val model: EmailScreenViewModel
) {

  suspend operator fun invoke(error: Exception) {
    model.events.postValue(PhoneErrorType.UNKNOWN)
  }
}
