/*
 * Shows the room rate rules of the current payment options as an expandable card in the form list.
 * Tapping the header toggles the list and swaps the arrow. On the first expansion it creates the
 * list adapter, then posts a scroll that brings the card near the top. Every toggle is reported to
 * the hotel tracker. bind returns the card to the collapsed state each time.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.view.View
import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelRateRulesScreenActivity
import unnamed.ServiceLocatorInstance
import unnamed.ItemViewHolder
import unnamed.ItemSearchReservationNonLoginReservePolicyBinding
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload
import unnamed.dpToPx
import unnamed.setClickListener

/**
 * ViewHolder for policy items in logged-out reservation flow
 */
class LoggedOutPolicyItemVH(
    parent: ViewGroup,
    layout: Int = R.layout.item_search_reservation_non_login_reserve_policy
) : ItemViewHolder<ReservationFormDelegate, ItemSearchReservationNonLoginReservePolicyBinding, Any?>(parent, layout) {

    companion object {

        /**
         * Create a default policy item payload
         */
        fun createPolicyItem(): TypedPayload {
            // The payload carries no data; bind ignores its item and reads everything from the
            // adapter's view model.
            return TypedPayload(
                type = 8
            )
        }
    }

    /**
     * Handle policy header click - expand/collapse policy details
     */
    private fun onPolicyHeaderClicked(adapter: ReservationFormDelegate, it: View) {
        // The card's selected state doubles as the expanded flag.
        val isSelect = binding.policyCard.isSelected
        binding.policyCard.isSelected = !isSelect
        if (!isSelect) {
            binding.policyList.visibility = View.VISIBLE
            binding.arrowIcon.setImageResource(R.drawable.ic_vec_up_grey)
            // Set adapter for policy items if not already set
            if (binding.policyList.adapter == null) {
                // Created only once per list view, so later expansions reuse the rates loaded the
                // first time; missing totals give an empty list.
                binding.policyList.adapter = SearchHotelRateRulesScreenActivity.RoomRateAdapter().apply {
                    addRates(adapter.formViewModel.shopPaymentOptions?.totals?.roomRates ?: emptyList())
                }
            }
            // Posted so that the layout change from the new visibility has finished before the
            // card's top is read.
            binding.root.post { scrollAfterExpand(adapter) }
        } else {
            binding.policyList.visibility = View.GONE
            binding.arrowIcon.setImageResource(R.drawable.ic_vec_down_grey)
            binding.root.post { scrollAfterCollapse(adapter) }
        }
        // Reported on both expand and collapse.
        ServiceLocatorInstance.getInstance().hotelTracker.trackPolicyToggle(adapter.formViewModel.hotelDetail)
    }

    /**
     * Scroll after expanding the policy
     */
    private fun scrollAfterExpand(adapter: ReservationFormDelegate) {
        // The target is the card's top minus 16dp, e.g. top 400px at density 2 gives 400 − 32 =
        // 368.
        val adapterHeight = binding.root.top
        adapter.scrollToBottom(adapterHeight - context.dpToPx(16f).toInt())
    }

    /**
     * Scroll after collapsing the policy
     */
    private fun scrollAfterCollapse(adapter: ReservationFormDelegate) {
        val top = binding.root.top
        val paddingDp = 16f
        // Works out the same offset as scrollAfterExpand.
        val adapterHeight = top - context.dpToPx(paddingDp).toInt()
        adapter.scrollToBottom(adapterHeight)
    }

    override fun bind(
        adapter: ReservationFormDelegate,
        position: Int,
        item: Any?
    ) {
        // Set form view model reference
        binding.setViewModel(adapter.formViewModel)

        // Initialize as unselected and hide details
        binding.policyCard.isSelected = false
        // Rebinding always collapses the card, but a list adapter set on an earlier expansion
        // stays attached.
        binding.policyList.visibility = View.GONE
        binding.arrowIcon.setImageResource(R.drawable.ic_vec_down_grey)

        // Click listener for policy header
        binding.policyCard.setClickListener {
            onPolicyHeaderClicked(adapter, it)
        }
    }
}
