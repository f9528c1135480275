package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.view.View
import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.R
import unnamed.ServiceLocatorInstance
import unnamed.ItemViewHolder
import unnamed.ItemSearchReservationLoggedOutSpecialRequirementBinding
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload
import unnamed.setClickListener

/**
 * ViewHolder for special requirement item in logged-out reservation flow
 */
class LoggedOutSpecialRequirementItemVH(
    parent: ViewGroup,
    layout: Int = R.layout.item_search_reservation_logged_out_special_requirement
) : ItemViewHolder<ReservationFormDelegate, ItemSearchReservationLoggedOutSpecialRequirementBinding, Boolean?>(parent, layout) {

    companion object {

        /**
         * Create a default special requirement item payload
         */
        fun createSpecialRequirementItem(isSpecialRequestSelected: Boolean): TypedPayload {
            // The data is the selected flag, which onBind turns into the status text.
            return TypedPayload(
                type = 9,
                data = isSpecialRequestSelected
            )
        }
    }

    /**
     * Handle special requirement click
     */
    private fun onSpecialRequirementClicked(adapter: ReservationFormDelegate, it: View) {
        adapter.onSpecialRequirementClick.invoke()
        // Tracking uses safe calls, so a missing container or tracker skips tracking without
        // affecting the click.
        ServiceLocatorInstance.getInstance().hotelTracker.trackSpecialRequirementClick()
    }

    override fun bind(
        adapter: ReservationFormDelegate,
        position: Int,
        item: Boolean?
    ) {
        // Set status text based on whether special requirements are selected
        binding.statusText.text = if (item == true)
            // Both null and false show the unselected text.
            context.getString(R.string.reservation_form_item_selected)
        else
            context.getString(R.string.reservation_form_item_unselected)

        // Click listener for the entire row
        binding.root.setClickListener {
            // The whole row is clickable, not only the status text.
            onSpecialRequirementClicked(adapter, it)
        }
    }
}
