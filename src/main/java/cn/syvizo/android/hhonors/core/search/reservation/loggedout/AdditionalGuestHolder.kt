/*
 * Shows one read-only form row with the text stored in the payload of type 4, and opens the
 * additional-guests screen when the row is tapped. The companion functions let the form find that
 * row by its type tag, read its position and write new text into it. A later bind then shows that
 * text or a placeholder.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import cn.syvizo.android.hhonors.core.R
import unnamed.ItemSearchReservationNonLoginReserveAdditionalGuestBinding
import unnamed.ItemViewHolder
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload
import unnamed.setClickListener

@StabilityInferred(parameters = 0)
class AdditionalGuestHolder(
    parent: ViewGroup,
    layoutId: Int = R.layout.item_search_reservation_non_login_reserve_additional_guest,
) : ItemViewHolder<ReservationFormDelegate, ItemSearchReservationNonLoginReserveAdditionalGuestBinding, String>(
    parent, layoutId
) {
    override fun bind(adapter: ReservationFormDelegate, position: Int, data: String?) {
        // Both null and "" show the unselected placeholder, so setItemText(list, null) brings the
        // placeholder back on the next bind.
        binding.valueText.text = if (data.isNullOrEmpty()) {
            context.getString(R.string.reservation_form_item_unselected)
        } else {
            data
        }
        binding.root.setClickListener { onClearClick(adapter, it) }
    }

    companion object {

        private fun onClearClick(fr: ReservationFormDelegate, view: View) {
            fr.formActivity.openAdditionalGuests()
        }

        fun createItem(): TypedPayload = TypedPayload(
            4,
            "",
        )

        fun indexOfItem(list: List<TypedPayload>): Int {
            // When no type-4 item exists this returns 0 rather than -1, so callers always get a
            // usable position.
            val item = list.find { it.type == 4 } ?: return 0
            return list.indexOf(item)
        }

        fun setItemText(list: List<TypedPayload>, data: String?) {
            list.find { it.type == 4 }?.apply {
                this.data = data ?: ""
            }
        }
    }
}
