package cn.syvizo.android.hhonors.app

import analytics.AnalyticsTracker
import cn.syvizo.android.hhonors.core.tracking.AllocateRepository
import cn.syvizo.android.hhonors.home.HomeBannerPresenter
import cn.syvizo.android.hhonors.login.LoginPresenter
import cn.syvizo.android.hhonors.stays.StaysTabPresenter
import unnamed.Tracker

/** What the main screen and its fragments reach through their host: the analytics trackers and presenters. */
class Component {

    fun analytics(): AnalyticsTracker = AnalyticsTracker.getInstance()

    fun tracker(): Tracker = Tracker.get()

    fun allocateRepository(): AllocateRepository = AllocateRepository()

    /** Whether the search pages' optional analytics hooks run: they are on in every build. */
    fun isEnabled(): Boolean = true

    fun getAccount(): Tracker.AccountTracker = tracker().account

    fun bannerPresenter(): HomeBannerPresenter = HomeBannerPresenter()

    fun loginPresenter(): LoginPresenter = LoginPresenter()

    fun staysTabListener(): StaysTabPresenter = StaysTabPresenter()
}
