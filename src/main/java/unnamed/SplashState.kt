package unnamed

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity

/**
 * The splash screen's three loads, each with its own state: the startup config (upgrade notices
 * and the privacy terms), the splash ad, and the tier data. Each starts idle.
 */
class SplashState {
    val policyVersionAndAlerts = MutableLiveData<Resource<NoticesAndTerms>>(Idle)
    val ads = MutableLiveData<Resource<MarketingActivity>>(Idle)
    val tierJsonETag = MutableLiveData<Resource<Unit>>(Idle)
}
