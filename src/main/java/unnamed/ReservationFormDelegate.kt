package unnamed

import android.view.ViewGroup
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.AdditionalGuestHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.CreditCardPaymentHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.EmailHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.GuaranteeHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.LoggedOutHeaderHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.LoggedOutPhoneItemVH
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.LoggedOutPolicyItemVH
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.LoggedOutSpecialRequirementItemVH
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.LoggedOutTermsItemVH
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.LoginHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.NonLoginAddressDelegate
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.NonLoginLastNameViewHolder
import cn.syvizo.android.hhonors.core.search.reservation.loggedout.QuickEnrollHolder
import kotlin.reflect.KFunction

/**
 * The list adapter of the logged-out reservation form (ReservationFormLoggedOutView). Its rows are
 * TypedPayloads whose types are the ones the holders' create functions use; the holders reach the
 * screen, its view model and the form's callbacks through it.
 */
class ReservationFormDelegate(
    val formActivity: ReservationFormScreenActivity,
    val formViewModel: SearchReservationScreenViewModel,
    val onLoginClick: () -> Unit,
    val onPaymentSelectClick: () -> Unit,
    val onSpecialRequirementClick: () -> Unit,
    private val scrollToCb: (Int) -> Unit,
    /** Reports a tab switch; true for the first (log-in) tab. */
    val switchTab: (Boolean) -> Unit,
) : CampaignSectionAdapter() {

    /** The rows the payment holder searches for its own row. */
    val payments: List<TypedPayload>
        get() = items

    /** Scrolls the form to [position], in pixels from its top. */
    fun scrollToBottom(position: Int) = scrollToCb(position)

    override fun registerViewHolders(map: HashMap<Int, KFunction<ItemViewHolder<*, *, *>>>) {
        map[0] = TermsFactory::invoke
        map[1] = NameFactory::invoke
        map[2] = PhoneFactory::invoke
        map[3] = EmailFactory::invoke
        map[4] = AdditionalGuestFactory::invoke
        map[5] = PaymentFactory::invoke
        map[6] = AddressFactory::invoke
        map[7] = QuickEnrollFactory::invoke
        map[8] = PolicyFactory::invoke
        map[9] = SpecialRequirementFactory::invoke
        map[111] = HeaderFactory::invoke
        map[222] = LoginFactory::invoke
        map[333] = GuaranteeFactory::invoke
    }

    private object TermsFactory : (ViewGroup) -> LoggedOutTermsItemVH {
        override fun invoke(parent: ViewGroup) = LoggedOutTermsItemVH(parent)
    }

    private object NameFactory : (ViewGroup) -> NonLoginLastNameViewHolder {
        override fun invoke(parent: ViewGroup) =
            NonLoginLastNameViewHolder(parent, R.layout.item_search_reservation_non_login_reserve_last_name)
    }

    private object PhoneFactory : (ViewGroup) -> LoggedOutPhoneItemVH {
        override fun invoke(parent: ViewGroup) = LoggedOutPhoneItemVH(parent)
    }

    private object EmailFactory : (ViewGroup) -> EmailHolder {
        override fun invoke(parent: ViewGroup) = EmailHolder(parent)
    }

    private object AdditionalGuestFactory : (ViewGroup) -> AdditionalGuestHolder {
        override fun invoke(parent: ViewGroup) = AdditionalGuestHolder(parent)
    }

    private object PaymentFactory : (ViewGroup) -> CreditCardPaymentHolder {
        override fun invoke(parent: ViewGroup) = CreditCardPaymentHolder(parent)
    }

    private object AddressFactory : (ViewGroup) -> NonLoginAddressDelegate {
        override fun invoke(parent: ViewGroup) = NonLoginAddressDelegate(parent)
    }

    private object QuickEnrollFactory : (ViewGroup) -> QuickEnrollHolder {
        override fun invoke(parent: ViewGroup) = QuickEnrollHolder(parent)
    }

    private object PolicyFactory : (ViewGroup) -> LoggedOutPolicyItemVH {
        override fun invoke(parent: ViewGroup) = LoggedOutPolicyItemVH(parent)
    }

    private object SpecialRequirementFactory : (ViewGroup) -> LoggedOutSpecialRequirementItemVH {
        override fun invoke(parent: ViewGroup) = LoggedOutSpecialRequirementItemVH(parent)
    }

    private object HeaderFactory : (ViewGroup) -> LoggedOutHeaderHolder {
        override fun invoke(parent: ViewGroup) = LoggedOutHeaderHolder(parent)
    }

    private object LoginFactory : (ViewGroup) -> LoginHolder {
        override fun invoke(parent: ViewGroup) = LoginHolder(parent)
    }

    private object GuaranteeFactory : (ViewGroup) -> GuaranteeHolder {
        override fun invoke(parent: ViewGroup) = GuaranteeHolder(parent)
    }
}
