/*
 * Places a Compose terms card inside the form list. The type-0 payload carries an empty Data only
 * so the item can be found and bind does not skip it. The checked state comes from the reservation
 * view model's termsChecked flow, collected as state so the card recomposes when it changes. The
 * labels and links come from the same view model.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import cn.syvizo.android.hhonors.core.R
import unnamed.ItemViewHolder
import unnamed.ViewReservationTermsBinding
import unnamed.ReservationFormDelegate
import unnamed.ReservationTermsCard
import unnamed.TypedPayload
import unnamed.reservationViewModel

/**
 * ViewHolder for terms and conditions in logged-out reservation flow
 */
class LoggedOutTermsItemVH(
    parent: ViewGroup,
    layout: Int = R.layout.view_reservation_terms
) : ItemViewHolder<ReservationFormDelegate, ViewReservationTermsBinding, LoggedOutTermsItemVH.Data?>(parent, layout) {

    /**
     * Data for terms item
     */
    data class Data(
        val empty: String = ""
    )

    companion object {

        /**
         * Create a default terms item payload
         */
        fun createTermsItem(): TypedPayload {
            // Type 0 is the tag that findTermsData and indexOfTermsItem search for.
            return TypedPayload(
                data = Data(),
                type = 0
            )
        }

        /**
         * Find terms data from payloads list
         */
        fun findTermsData(payloads: List<TypedPayload>): Data? {
            // Null when no type-0 payload exists or its data is not Data.
            val payload = payloads.firstOrNull { it.type == 0 }
            return payload?.data as? Data
        }

        /**
         * Get terms item position, 0 if there is none
         */
        fun indexOfTermsItem(payloads: List<TypedPayload>): Int {
            // Gives 0 both when the terms item is first and when there is none.
            val payload = payloads.firstOrNull { it.type == 0 } ?: return 0
            return payloads.indexOf(payload)
        }
    }

    override fun bind(
        adapter: ReservationFormDelegate,
        position: Int,
        item: Data?
    ) {
        // createTermsItem always supplies Data, so this only skips payloads that were built
        // another way.
        if (item == null) {
            return
        }

        // Set compose content for terms display
        binding.composeView.setContent {
            // collectAsState subscribes while the content is composed, so each new termsChecked
            // value recomposes the card.
            val globalChecked = adapter.formActivity.reservationViewModel().termsChecked.collectAsState().value

            // The labels and links are read again on each recomposition but are not observed, so
            // changing them alone does not redraw the card.
            ReservationTermsCard(
                modifier = Modifier.fillMaxWidth(),
                hostActivityProvider = { adapter.formActivity },
                globalChecked = globalChecked,
                prefix = adapter.formActivity.reservationViewModel().prefix,
                termsLabel = adapter.formActivity.reservationViewModel().termsLabel,
                privacyLabel = adapter.formActivity.reservationViewModel().privacyLabel,
                andText = adapter.formActivity.reservationViewModel().andText,
                policiesLabel = adapter.formActivity.reservationViewModel().policiesLabel,
                termsLink = adapter.formActivity.reservationViewModel().termsLink,
                termsLabelLink = adapter.formActivity.reservationViewModel().termsLabelLink,
                privacyLink = adapter.formActivity.reservationViewModel().privacyLink,
                policiesLink = adapter.formActivity.reservationViewModel().policiesLink
            )
        }
    }
}
