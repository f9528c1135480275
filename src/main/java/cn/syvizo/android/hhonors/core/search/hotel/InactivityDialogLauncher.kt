/*
 * Shows the inactivity dialog each time the activity reaches RESUMED, cancelling it whenever the
 * activity drops below that state.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class InactivityDialogLauncher(private val activity: SearchHotelDetailScreenActivity) {
    suspend fun launch() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { InactivityDialogShower(activity)() }
    }
}
