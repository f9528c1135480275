package cn.syvizo.android.hhonors.app

import analytics.AnalyticsTracker
import unnamed.Tracker

/** What the main screen and its fragments reach through their host: the analytics trackers. */
class Component {

    fun analytics(): AnalyticsTracker = AnalyticsTracker.getInstance()

    fun tracker(): Tracker = Tracker.get()
}
