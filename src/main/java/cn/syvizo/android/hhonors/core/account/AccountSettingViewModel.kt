package cn.syvizo.android.hhonors.core.account

import androidx.lifecycle.ViewModel
import cn.syvizo.android.hhonors.core.graphql.type.ShopHHonorsTier
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import unnamed.AccountHelper

/**
 * The signed-in member's settings that the legacy search screens price with: the member's tier as the rate
 * option, and the guest limit of one booking.
 */
class AccountSettingViewModel : ViewModel() {

    fun isLoggedIn(): Boolean = AccountHelper.getInstance().isLoggedIn

    /** The member's tier, for the tier's rates; null when nobody is signed in or the tier is unknown. */
    fun rateOption(): ShopHHonorsTier? =
        if (!isLoggedIn()) null
        else AccountHelper.getInstance().tier.takeIf { it != Tier.UNKNOWN }
            ?.let { ShopHHonorsTier.safeValueOf(it.tierLevel) }?.takeIf { it != ShopHHonorsTier.`$UNKNOWN` }

    /** No setting of the app turns the guest limit on, so a booking of any size goes on. */
    fun isGuestLimitCheckEnabled(): Boolean = false

    /** The most guests of one booking: four rooms of four. */
    fun maxGuestCount(): Int = 16

    /** Whether the search asks for more than one room. */
    fun isMultiRoom(): Boolean = SearchHelper.getInstance().getOrCreateRooms().size > 1

    /** The most rooms of one booking. */
    fun maxRooms(): Int = 4
}
