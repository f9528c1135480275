/*
 * Layout card for a Starbucks campaign: it passes its campaign text and icon up to StayLayoutCard
 * and chooses between the joined text and the plain campaign text.
 */
package cn.syvizo.android.hhonors.core.bean.layoutconfig

import androidx.annotation.Keep
import cn.syvizo.android.hhonors.core.bean.starbucks.StarbucksMappingAndDoublePointsData

@Keep
class StayLayoutStarbucksCard(
    override var type: String,
    var sbuxCampaignIcon: String? = null,
    var sbuxCampaignText: String? = null,
    var sbuxCampaignJoinedText: String? = null,
    var sbuxMpRedirectLink: String? = null,
    var sbuxCampaignLink: String? = null,
) : StayLayoutCard(
    type,
    sbuxCampaignText,
    sbuxCampaignIcon,
    null
) {
    val displayIcon: String?
        get() {
            return sbuxCampaignIcon
        }

    fun getDisplayText(starbucksMapping: StarbucksMappingAndDoublePointsData?): Pair<Float, String> {
        // Only a non-null mapping with isRegisterDp and isBinding both true gives 11F with the
        // joined text. Every other case gives 14F with the campaign text, and a null text becomes
        // an empty string.
        return if (starbucksMapping != null && starbucksMapping.isRegisterDp() && starbucksMapping.isBinding()) {
            11F to (sbuxCampaignJoinedText.orEmpty())
        } else {
            14F to (sbuxCampaignText.orEmpty())
        }
    }

}
