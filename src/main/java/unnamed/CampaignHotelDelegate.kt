/*
 * Supplies CampaignSectionAdapter with a CampaignHotel click callback and a
 * CampaignHotelViewHolder constructor reference.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.latesthotel.CampaignHotel
import kotlin.reflect.KFunction

class CampaignHotelDelegate(private val onClick: (CampaignHotel) -> Unit)
    : CampaignSectionAdapter() {

    fun clicker() = onClick

    override val constructor: KFunction<*>
        get() = ::CampaignHotelViewHolder
}
