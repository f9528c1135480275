package unnamed

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.bean.campaign.CampaignLanding

/**
 * The campaign landing page's state: the loading status of its campaign, which holds the campaign
 * once loaded (null when no campaign has the page's code).
 */
data class ScreenState(
    val status: MutableLiveData<Resource<CampaignLanding?>> = MutableLiveData(),
)
