/*
 * Co-brand card that maps its own fields onto the base card's text, icon and link, and picks the
 * joined or unjoined icon and text on demand.
 */
package cn.syvizo.android.hhonors.core.bean.layoutconfig

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred

@Keep
@StabilityInferred(parameters = 0)
class StayLayoutCoBrandCard(
    override var type: String,
    var coBrandIcon: String? = null,
    var coBrandLink: String? = null,
    var coBrandText: String? = null,
    // 已绑定时使用
    var coBrandJoinedIcon: String? = null,
    var coBrandJoinedText: String? = null,
) : StayLayoutCard(type, coBrandText, coBrandIcon, coBrandLink) {

    /**
     * Returns the joined icon when isJoined is true, otherwise the normal icon; a null becomes an
     * empty string, so it never returns null.
     */
    fun getDisplayIcon(isJoined: Boolean): String? {
        return if (isJoined) {
            coBrandJoinedIcon ?: ""
        } else {
            this.coBrandIcon ?: ""
        }
    }

    fun getDisplayText(isJoined: Boolean): String {
        return if (isJoined) {
            coBrandJoinedText ?: ""
        } else {
            this.coBrandText ?: ""
        }
    }

}
