/*
 * Bundles three observable resource holders, for guest activity summaries, a guest record and
 * HHonorsBenefits, each starting at IdleResource; the first two are SingleLiveEvent, the third a
 * plain MutableLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestActivitiesSummary
import cn.syvizo.android.hhonors.lib.tierjson.HHonorsBenefits

data class AccountScreenState(
    val pointsCheck: SingleLiveEvent<Resource<List<GuestActivitiesSummary>>> = SingleLiveEvent(IdleResource),
    val myWayCheck: SingleLiveEvent<Resource<Guest>> = SingleLiveEvent(IdleResource),
    val accountOnlineConfigurationCheck: MutableLiveData<Resource<HHonorsBenefits>> = MutableLiveData(IdleResource)
)
