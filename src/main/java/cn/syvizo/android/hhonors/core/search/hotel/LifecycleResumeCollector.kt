/*
 * Each time the activity reaches RESUMED, a fresh PendingSelectionCollector runs; leaving RESUMED
 * cancels that run.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleResumeCollector(private val activity: SearchHotelDetailScreenActivity) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { PendingSelectionCollector(activity).collect() }
    }
}
