package cn.syvizo.android.hhonors.stays

import unnamed.ServiceLocatorInstance
import unnamed.trackCancelledTabSelected
import unnamed.trackPastTabSelected

/**
 * The analytics of the legacy stays tab's pages being selected. Events are written to the log by
 * the service locator's trackers; no analytics service is contacted.
 */
class StaysTabPresenter {

    fun onUpcomingSelected() = ServiceLocatorInstance.get().tracker.trackScreenView()

    fun onPastSelected() = ServiceLocatorInstance.get().tracker.trackPastTabSelected()

    fun onCancelledSelected() = ServiceLocatorInstance.get().tracker.trackCancelledTabSelected()
}
