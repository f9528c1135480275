/*
 * Campaign card that passes its campaign text, icon and link to the base card; didiRedirectLink
 * stays only on this class.
 */
package cn.syvizo.android.hhonors.core.bean.layoutconfig

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class StayLayoutDidiCard(
    override var type: String,
    var didiCampaignIcon: String? = null,
    var didiCampaignLink: String? = null,
    var didiCampaignText: String? = null,
    var didiRedirectLink: String? = null,
    // 已绑定时使用
    var didiCampaignJoinedIcon: String? = null,
    var didiCampaignJoinedText: String? = null,
) : StayLayoutCard(type, didiCampaignText, didiCampaignIcon, didiCampaignLink) {

    /**
     * Picks didiCampaignJoinedIcon when isJoined is true, otherwise didiCampaignIcon; a null falls
     * back to an empty string.
     */
    fun getDisplayIcon(isJoined: Boolean): String? {
        return if (isJoined) {
            didiCampaignJoinedIcon ?: ""
        } else {
            this.didiCampaignIcon ?: ""
        }
    }

    /**
     * Makes the same choice as the icon, so isJoined true with a null joined text yields an empty
     * string.
     */
    fun getDisplayText(isJoined: Boolean): String {
        return if (isJoined) {
            didiCampaignJoinedText ?: ""
        } else {
            this.didiCampaignText ?: ""
        }
    }

}
