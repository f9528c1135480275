/*
 * Maps four integer view-type codes to factories that build the logged-in reservation screen's
 * item view holders, for use by the CampaignSectionAdapter base class. Each factory is a private
 * singleton that implements a one-argument function type. Its invoke takes the parent ViewGroup
 * and passes it, with one fixed layout resource, to a holder constructor. registerViewHolders puts
 * a reference to each invoke into the map it is given.
 */
package unnamed

import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import cn.syvizo.android.hhonors.core.search.reservation.loggedin.GuestInfoItemViewHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedin.PaymentMethodViewHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedin.SearchReservationAdditionalItemViewHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedin.SpecialRequirementViewHolder
import kotlin.reflect.KFunction

class SearchReservationItemRegistry(
    val viewModel: SearchReservationScreenViewModel,
    val go2MoreInfoCb: () -> Unit,
    val additionalCb: () -> Unit,
    val go2PaymentSelectDialogCb: () -> Unit,
    val go2CreditCardCb: () -> Unit,
    val go2SpecialRequirementCb: () -> Unit
) : CampaignSectionAdapter() {

    /**
     * Writes one entry per type code. Because the map is a HashMap, a code that is already present
     * has its factory replaced, not added to.
     */
    override fun registerViewHolders(map: HashMap<Int, KFunction<ItemViewHolder<*, *, *>>>) {
        map[LOGGED_IN_BASIC_INFO_TYPE] = BasicInfoHolderFactory::invoke
        map[PAYMENT_TYPE] = PaymentHolderFactory::invoke
        map[ADDITIONAL_TYPE] = AdditionalHolderFactory::invoke
        map[SPECIAL_REQUIREMENT_TYPE] = SpecialRequirementHolderFactory::invoke
    }

    /**
     * Implementing the function type gives the object an invoke method, so the bound reference
     * BasicInfoHolderFactory::invoke can be stored as a KFunction entry.
     */
    private object BasicInfoHolderFactory : (ViewGroup) -> GuestInfoItemViewHolder {
        override fun invoke(viewGroup: ViewGroup) =
            GuestInfoItemViewHolder(viewGroup, R.layout.item_search_reservation_logged_in_basic_info)
    }

    private object PaymentHolderFactory : (ViewGroup) -> PaymentMethodViewHolder {
        override fun invoke(viewGroup: ViewGroup) =
            PaymentMethodViewHolder(viewGroup, R.layout.item_search_reservation_logged_in_payment)
    }

    private object AdditionalHolderFactory : (ViewGroup) -> SearchReservationAdditionalItemViewHolder {
        override fun invoke(viewGroup: ViewGroup) =
            SearchReservationAdditionalItemViewHolder(
                viewGroup,
                R.layout.item_search_reservation_logged_in_additional
            )
    }

    private object SpecialRequirementHolderFactory : (ViewGroup) -> SpecialRequirementViewHolder {
        override fun invoke(viewGroup: ViewGroup) =
            SpecialRequirementViewHolder(viewGroup, R.layout.item_search_reservation_logged_in_special_requirement)
    }

    /**
     * The four codes are distinct, so registration yields four entries. Reusing one of these
     * values for a new type would overwrite an existing factory.
     */
    companion object {
        const val LOGGED_IN_BASIC_INFO_TYPE = 1111
        const val PAYMENT_TYPE = 2222
        const val ADDITIONAL_TYPE = 3333
        const val SPECIAL_REQUIREMENT_TYPE = 4444
    }
}
