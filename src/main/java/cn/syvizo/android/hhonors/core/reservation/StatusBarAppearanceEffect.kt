/*
 * Sets the status bar to light appearance (dark icons) when the state is true. The state is read
 * once per call, so the call must be repeated when the value changes.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.compose.runtime.State
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarAppearanceEffect {
    suspend fun StatusBarAppearanceEffect(
        controller: WindowInsetsControllerCompat,
        lightStatusBars: State<Boolean>
    ) {
        controller.setAppearanceLightStatusBars(lightStatusBars.value)
    }
}
