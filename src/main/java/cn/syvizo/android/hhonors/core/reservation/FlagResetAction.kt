/*
 * Callback that clears a shared Boolean state by setting it to false.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.compose.runtime.MutableState

class FlagResetAction(
    val flag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        flag.value = false
    }
}
