/*
 * Publishes the given string to the view model's UI state as a Success value.
 */
package cn.syvizo.android.hhonors.core.stay

import unnamed.Success

class ResultEmitter(
  private val model: StaysScreenViewModel,
  private val value: String
) {
  suspend operator fun invoke() {
    // Setting value directly must happen on the main thread.
    model.uiState.liveData.value = Success(value)
  }
}
