/*
 * Holds the click handlers that the points screen's layouts and adapters bind to, and forwards
 * each one to the Navigator that the activity assigns. It also offers two lookups: a hotel cache
 * entry by code, and a voucher background chosen from the stored guest's tier. Beyond the
 * navigator, the only state it keeps is the guest profile store, which it fetches once at
 * construction.
 */
package cn.syvizo.android.hhonors.core.account.pa

import androidx.annotation.DrawableRes
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelCache
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper
import cn.syvizo.android.hhonors.core.model.Tier
import unnamed.AuthTokenProvider
import unnamed.GuestProfileStore

class PointsActivityViewModel : BaseScreenViewModel() {

    /**
     * Must be assigned before any handler runs. Until then, each on* method throws on access.
     */
    lateinit var mNavigator: Navigator

    private val guestStore: GuestProfileStore = AuthTokenProvider.instance.guestProfileStore()

    /**
     * A null code returns null without touching the cache store. Otherwise it returns whatever the
     * store finds for that code.
     */
    fun hotelCache(cython: String?): HotelCache? = cython?.let {
        AuthTokenProvider.instance.hotelCacheStore().findHotelCache(it)
    }

    @DrawableRes
    fun voucherBackground(): Int {
        // With no stored guest, the plain voucher is used. Both diamond reserve tiers share one
        // drawable, and any tier not listed also gets the plain voucher.
        return guestStore.loadGuest()?.let {
            when (Tier.determineTier(it)) {
                Tier.BLUE -> R.drawable.bg_vec_voucher_blue
                Tier.SILVER -> R.drawable.bg_vec_voucher_silver
                Tier.GOLD -> R.drawable.bg_vec_voucher_gold
                Tier.DIAMOND -> R.drawable.bg_vec_voucher_diamond
                Tier.LIFETIME_DIAMOND -> R.drawable.bg_vec_voucher_lifetime
                Tier.DIAMOND_RESERVE -> R.drawable.bg_vec_voucher_diamond_reserve
                Tier.LIFETIME_DIAMOND_RESERVE -> R.drawable.bg_vec_voucher_diamond_reserve
                else -> R.drawable.bg_vec_voucher
            }
        } ?: R.drawable.bg_vec_voucher
    }

    fun onCannotDeliver() {
        mNavigator.showCannotDeliverDialog()
    }

    fun onHotelClick(item: GuestPointActivityItem) {
        mNavigator.openHotel(item.hotelName, item.ctyhocn)
    }

    fun onWrapperHotelClick(item: GuestPointActivityItemWrapper) {
        mNavigator.openHotel(item.hotelName, item.ctyhocn)
    }

    fun onSearch() {
        mNavigator.openSearch()
    }

    fun onItemClick(item: GuestPointActivityItem) {
        // The single item is wrapped in a list so that the default position 0 points at it.
        mNavigator.showPointDetails(arrayListOf(item))
    }

    fun onRoomsClick(item: GuestPointActivityItemWrapper, position: Int) {
        // Passes all of the wrapper's rooms, copied into an ArrayList, along with the tapped index
        // into that list.
        mNavigator.showPointDetails(ArrayList(item.rooms), position)
    }

    interface Navigator {

        fun showCannotDeliverDialog()

        /**
         * Defaults to 0 for callers that pass a one-element list.
         */
        fun showPointDetails(items: ArrayList<GuestPointActivityItem>, position: Int = 0)

        fun openSearch()

        fun openHotel(hotel: String, ctyhocn: String)
    }
}
