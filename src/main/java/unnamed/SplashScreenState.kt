package unnamed

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity

/**
 * Holds the three startup loads shown during the splash screen: policy version and alerts,
 * marketing ads, and the tier JSON ETag. Each load is a LiveData of Resource.
 */
data class SplashScreenState(
    val policyVersionAndAlerts: MutableLiveData<Resource<PolicyVersionAlerts>> = MutableLiveData(),
    val ads: MutableLiveData<Resource<MarketingActivity>> = MutableLiveData(),
    val tierJsonETag: MutableLiveData<Resource<Unit>> = MutableLiveData(),
) {

    /**
     * The state getters return the same LiveData instances as the constructor properties, so
     * observers of either see the same updates.
     */
    val adsState: MutableLiveData<Resource<MarketingActivity>>
        get() = ads

    val policyState: MutableLiveData<Resource<PolicyVersionAlerts>>
        get() = policyVersionAndAlerts

    val tierState: MutableLiveData<Resource<Unit>>
        get() = tierJsonETag
}
