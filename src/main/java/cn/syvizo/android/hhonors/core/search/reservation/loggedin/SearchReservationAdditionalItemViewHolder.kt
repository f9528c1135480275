/*
 * Shows the chosen additional value in a list row, or a placeholder string when nothing is chosen,
 * and sends taps to the registry's additionalCb. The companion builds the row's payload with an
 * empty string.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedin

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import unnamed.ItemSearchReservationLoggedInAdditionalBinding
import unnamed.ItemViewHolder
import unnamed.SearchReservationItemRegistry
import unnamed.TypedPayload
import unnamed.setClickListener

@StabilityInferred(parameters = 0)
class SearchReservationAdditionalItemViewHolder :
    ItemViewHolder<SearchReservationItemRegistry, ItemSearchReservationLoggedInAdditionalBinding, String> {
    companion object AdditionalItemFactory {
        /**
         * The empty string makes bind show the placeholder until real data is supplied.
         */
        fun createItem(): TypedPayload = TypedPayload(3333, "")
    }

    constructor(parent: ViewGroup) : super(
        parent,
        R.layout.item_search_reservation_logged_in_additional
    )

    constructor(parent: ViewGroup, layoutId: Int) : super(parent, layoutId)

    override fun bind(adapter: SearchReservationItemRegistry, position: Int, data: String?) {
        this.binding.valueText.text =
            if (data.isNullOrEmpty()) context.getString(R.string.reservation_form_item_unselected) else data
        // The captured registry is the one passed to this bind.
        this.binding.root.setClickListener { onAddClick(adapter, it) }
    }

    private fun onAddClick(adapter: SearchReservationItemRegistry, view: View) {
        adapter.additionalCb()
    }
}
