/*
 * Callback that writes each received value into the shared int state.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.MutableIntState

class IntStateSetter(
    private val state: MutableIntState
) : (Int) -> Unit {
  operator override fun invoke(newIndex: Int) {
    state.intValue = newIndex
  }
}
