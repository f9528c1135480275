/*
 * Binds the special-requirement item of the logged-in reservation list. The companion wraps the
 * selected flag in a TypedPayload of view type 4444, and bind shows the matching hint text.
 * Tapping the row calls the registry's special requirement callback and then records a tracking
 * event.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedin

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import cn.syvizo.android.hhonors.core.R
import unnamed.ServiceLocatorInstance
import unnamed.ItemSearchReservationLoggedInSpecialRequirementBinding
import unnamed.ItemViewHolder
import unnamed.SearchReservationItemRegistry
import unnamed.TypedPayload
import unnamed.setClickListener

class SpecialRequirementViewHolder : ItemViewHolder<SearchReservationItemRegistry, ItemSearchReservationLoggedInSpecialRequirementBinding, Boolean> {

    companion object {
        fun createSpecialRequirement(isSpecialRequestSelected: Boolean): TypedPayload {
            // 4444 is the view type of the special requirement item
            return TypedPayload(
                4444,
                isSpecialRequestSelected
            )
        }
    }

    constructor(parent: ViewGroup) : super(
        parent,
        R.layout.item_search_reservation_logged_in_special_requirement
    )

    constructor(parent: ViewGroup, @LayoutRes id: Int) : super(parent, id)

    override fun bind(adapter: SearchReservationItemRegistry, position: Int, data: Boolean?) {

        binding.run {
            // A null value shows the same unselected text as false.
            if (data == true) {
                tvSpecialRequestHint.text = context.getString(R.string.reservation_form_item_selected)
            } else {
                tvSpecialRequestHint.text =
                    context.getString(R.string.reservation_form_item_unselected)
            }
            // The listener is set on every bind, whatever the data value is.
            root.setClickListener { onSpecialRequirementClick(adapter, it) }
        }
    }

    private fun onSpecialRequirementClick(registry: SearchReservationItemRegistry, view: View) {
        // The navigation callback runs before the tracker records the click.
        registry.go2SpecialRequirementCb.invoke()
        ServiceLocatorInstance.getInstance().hotelTracker.trackSpecialRequirementClick()
    }
}
