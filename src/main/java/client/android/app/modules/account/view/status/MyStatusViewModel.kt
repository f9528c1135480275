package client.android.app.modules.account.view.status

import app.core.profile.ProfileResult
import cn.syvizo.android.hhonors.core.storage.StatusRecord
import org.json.JSONArray

/** The signed-in member's status as the account tab shows it: profile, points, and the nights and stays the tiers ask for. */
class MyStatusViewModel(
    val basicInfo: ProfileResult,
    val myWayPointsData: StatusRecord,
    val reqNightsQualified: String,
    val reqStaysQualified: String,
    val reqNightsMaintain: String,
    val reqStaysMaintain: String,
    val honorStatus: JSONArray?,
    val disableTouchesWhenLoading: Boolean
)
