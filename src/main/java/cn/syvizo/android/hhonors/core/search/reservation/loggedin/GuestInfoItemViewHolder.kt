/*
 * Shows the guest's display name in a list row and sends any tap on the row to the registry's
 * go2MoreInfoCb callback. The companion wraps a guest, which may be null, into the TypedPayload
 * that the list hands back to bind as GuestItemData.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedin

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import unnamed.ItemSearchReservationLoggedInBasicInfoBinding
import unnamed.ItemViewHolder
import unnamed.SearchReservationItemRegistry
import unnamed.TypedPayload
import unnamed.setClickListener

@StabilityInferred(parameters = 0)
class GuestInfoItemViewHolder :
    ItemViewHolder<SearchReservationItemRegistry, ItemSearchReservationLoggedInBasicInfoBinding, GuestInfoItemViewHolder.GuestItemData> {
    @StabilityInferred(parameters = 0)
    class GuestItemData(
        var guest: Guest?
    )

    companion object GuestInfoItemFactory {
        /**
         * The guest is wrapped as it is, so a null guest still gives a row, one whose name text is
         * null.
         */
        fun createItem(guest: Guest?): TypedPayload = TypedPayload(1111, GuestItemData(guest))
    }

    constructor(parent: ViewGroup) : super(
        parent,
        R.layout.item_search_reservation_logged_in_basic_info
    )

    constructor(parent: ViewGroup, layoutId: Int) : super(parent, layoutId)

    override fun bind(adapter: SearchReservationItemRegistry, position: Int, data: GuestItemData?) {
        // Any missing link (data, guest or display name) passes null through as the text instead
        // of failing.
        binding.guestNameText.text = data?.guest?.displayGuestName
        // The lambda captures the registry given to this bind, so a tap always reaches the
        // registry that last bound the row.
        binding.root.setClickListener { onBasicInfoClick(adapter, it) }
    }

    private fun onBasicInfoClick(adapter: SearchReservationItemRegistry, view: View) {
        adapter.go2MoreInfoCb()
    }
}
