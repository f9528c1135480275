package cn.syvizo.android.hhonors.search.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.app.NavGraphIds
import cn.syvizo.android.hhonors.core.base.BaseFragment2
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.model.Country
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.util.ArgumentDelegate
import cn.syvizo.android.hhonors.search.reservation.LinkClickHandler
import cn.syvizo.android.hhonors.search.reservation.SearchReservationNonLoginReserveScreenViewModel
import cn.syvizo.android.hhonors.search.reservation.SearchReservationScreenFragment
import cn.syvizo.android.hhonors.search.reservation.SearchReservationScreenViewModel

/**
 * The booking form's guest tab: the guest's name, mobile, e-mail and card, kept in the guest view model, from which
 * the form builds the booking or payment request.
 */
class GuestFormFragment : BaseFragment2(), SearchReservationNonLoginReserveScreenViewModel.Navigator {

    private val ctyhocn: String by ArgumentDelegate(this, CTYHOCN)
    private val searchParameters: SearchParameters by ArgumentDelegate(this, SEARCH_PARAMETERS)

    val vm: SearchReservationNonLoginReserveScreenViewModel by viewModels { viewModelFactory }

    private val formVm: SearchReservationScreenViewModel by viewModels({ requireParentFragment() }) { viewModelFactory }

    private val searchDialogViewModel: SearchDialogViewModel by viewModels({ accountActivity }) { viewModelFactory }

    /** The input that last took the focus, if any. */
    var focusedEditText: EditText? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.setNavigator(this)
        vm.initSearch(ctyhocn, searchParameters, searchDialogViewModel.guestRooms.value.orEmpty())
        vm.observeInputs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(field(R.string.last_name_pin_yin, vm.lastName))
            addView(field(R.string.first_name_pin_yin, vm.firstName))
            addView(field(R.string.hh_mobile_number, vm.phoneNumber))
            addView(field(R.string.hh_email_box, vm.email))
            addView(field(R.string.credit_card, vm.creditCardNumber))
            addView(field(R.string.credit_card_month, vm.cardExpiryMonth))
            addView(field(R.string.credit_card_year, vm.cardExpiryYear))
            addView(field(R.string.credit_card_cvv, vm.cardCvv))
        }

    /** An input showing and setting [value], with [hint] as its hint. */
    private fun field(hint: Int, value: MutableLiveData<String>): EditText = EditText(requireContext()).apply {
        setHint(hint)
        setText(value.value)
        doAfterTextChanged { value.value = it?.toString().orEmpty() }
        setOnFocusChangeListener { v, hasFocus -> if (hasFocus) focusedEditText = v as EditText }
    }

    fun hasFocusedInput(): Boolean = focusedEditText?.hasFocus() == true

    fun updateBillingCountry(country: Country) = vm.selectCountry(country.code)

    fun updateAddressCountry(country: Country) = vm.selectCountry(country.code)

    /** The card entered: its number, expiry month and expiry year. */
    fun readCardInfo(): Triple<String, String, String> =
        Triple(vm.creditCardNumber.value.orEmpty(), vm.cardExpiryMonth.value.orEmpty(), vm.cardExpiryYear.value.orEmpty())

    fun createPaymentInput(paymentMethod: Int): PaymentReservationInput = vm.createPaymentInput(paymentMethod)

    fun createReservationInput(cardInfo: Pair<String, String>, quickEnrollment: Boolean): ReservationInput =
        vm.createReservationInput(cardInfo, quickEnrollment, formVm)

    fun showPaymentError() = vm.showCardNumberError()

    fun showPaymentMethodError() = vm.showPaymentErrors()

    override fun openLogin() {
        accountActivity.performAction { accountActivity.navigateToLogin(NavGraphIds.FORWARD_NAV_OPTIONS_BUILDER.build()) }
    }

    override fun openTerms() = LinkClickHandler(form()).invoke("terms")

    override fun onEnrolled(hhonorsNumber: String, password: String) =
        accountActivity.signIn(hhonorsNumber, password, true, null)

    override fun goBack() = form().goBack()

    private fun form(): SearchReservationScreenFragment = requireParentFragment() as SearchReservationScreenFragment

    companion object {
        private const val CTYHOCN = "ctyhocn"
        private const val SEARCH_PARAMETERS = "searchParameters"

        fun newInstance(ctyhocn: String, searchParameters: SearchParameters): GuestFormFragment =
            GuestFormFragment().apply { arguments = bundleOf(CTYHOCN to ctyhocn, SEARCH_PARAMETERS to searchParameters) }
    }
}
