package cn.syvizo.android.hhonors.home

import unnamed.ServiceLocatorInstance

/**
 * The analytics of the legacy home's banner list: the list being shown and a banner being tapped.
 * Events are written to the log by the service locator's trackers; no analytics service is contacted.
 */
class HomeBannerPresenter {

    /** The banner list was shown. */
    fun load() = ServiceLocatorInstance.get().tracker.trackScreenView()

    /** The banner at [index] was tapped; -1 when it is no longer in the stored list. */
    fun trackBannerClick(index: Int) = ServiceLocatorInstance.get().homeTracker.trackBannerClick(index, null)
}
