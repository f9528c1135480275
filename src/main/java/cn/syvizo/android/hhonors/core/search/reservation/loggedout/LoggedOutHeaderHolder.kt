/*
 * Draws two tabs whose selected look follows a boolean payload of type 111: true selects
 * primaryText and false selects secondaryText. A tap updates the selection at once. It calls
 * switchTab only when the tapped tab differs from the value passed to bind, with true for the
 * primary tab and false for the secondary one.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import unnamed.ItemSearchReservationLoggedOutHeaderBinding
import unnamed.ItemViewHolder
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload
import unnamed.setClickListener

@StabilityInferred(parameters = 0)
class LoggedOutHeaderHolder(
    parent: ViewGroup,
    layoutId: Int = R.layout.item_search_reservation_logged_out_header,
) : ItemViewHolder<ReservationFormDelegate, ItemSearchReservationLoggedOutHeaderBinding, Boolean>(
    parent, layoutId
) {
    override fun bind(adapter: ReservationFormDelegate, position: Int, data: Boolean?) {
        // Color selector for the selected tab
        binding.run {
            // The selected entry must come before the empty state set, because ColorStateList uses
            // the first set that matches and the empty set matches every state.
            primaryText.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(
                        root.context.getColor(R.color.secondaryColor),
                        root.context.getColor(R.color.hh_grey)
                    )
                )
            )
            secondaryText.setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(
                        root.context.getColor(R.color.secondaryColor),
                        root.context.getColor(R.color.hh_grey)
                    )
                )
            )
            // A null payload leaves both selection states as they were.
            if (data == true) {
                primaryText.isSelected = true
                secondaryText.isSelected = false
            } else if (data == false) {
                primaryText.isSelected = false
                secondaryText.isSelected = true
            }

            primaryText.setClickListener { onLoginTabClick(data, adapter, it) }
            secondaryText.setClickListener { onGuestTabClick(data, adapter, it) }
        }
    }

    private fun onLoginTabClick(data: Boolean?, fr: ReservationFormDelegate, view: View) {
        binding.primaryText.isSelected = true
        binding.secondaryText.isSelected = false
        // Tapping the tab that matches the bound value only re-asserts its selection; switchTab is
        // not invoked.
        if (data == false) {
            fr.switchTab.invoke(true)
        }
    }

    private fun onGuestTabClick(data: Boolean?, fr: ReservationFormDelegate, view: View) {
        binding.primaryText.isSelected = false
        binding.secondaryText.isSelected = true
        if (data == true) {
            fr.switchTab.invoke(false)
        }
    }

    companion object {

        /**
         * isLoginTab becomes the payload that bind receives as data.
         */
        fun createHeaderItem(isLoginTab: Boolean) = TypedPayload(
            111,
            isLoginTab,
        )
    }
}
