package unnamed

import cn.syvizo.android.hhonors.core.bean.latesthotel.SCLPDate
import cn.syvizo.android.hhonors.core.home.seasonal.SeasonalHotelLandingPageUIState

/**
 * A loaded seasonal landing page: the campaign's content as the API sent it (title, sharing link,
 * key visuals, tabs) and the state of each tab shown (at most three), with its hotels and filters.
 */
data class SeasonalLandingContent(
    val originalCampaignContent: SCLPDate,
    val tabStates: List<SeasonalHotelLandingPageUIState>,
)
