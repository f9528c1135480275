/*
 * Bottom sheet that shows the logged-in guest's name, loyalty number, phone, email and first
 * address line. The name and number come from GuestHelper and AccountHelper, and the contact
 * fields come from the activity-scoped view model. Tapping a contact row or the close icon only
 * invokes the matching optional listener that the host sets. The dismiss button closes the sheet
 * itself. onCreateView must fill mBinding before onViewCreated and the bind methods use it.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import cn.syvizo.android.hhonors.core.R
import unnamed.FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AccountHelper
import unnamed.GuestHelper
import unnamed.PhoneFormatter
import unnamed.setClickListener
import unnamed.throttleClicks

@StabilityInferred(parameters = 0)
class ReservationLoggedInBasicInfoBottomSheetDialogFragment :
    BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ReservationLoggedInBasicInfoBottomSheetDialogFragment"
        fun create() = ReservationLoggedInBasicInfoBottomSheetDialogFragment()
    }

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentReservationFormLoggedInBasicInfoBottomSheetDialogBinding

    // Shared with the hosting activity
    private val viewModel by lazy {
        // Resolved on first use, so the fragment must be attached by then or requireActivity
        // throws.
        viewModels<SearchReservationScreenViewModel>(ownerProducer = { requireActivity() }).value
    }

    /**
     * These listeners live only on this instance. A recreated fragment starts with all four null,
     * so taps do nothing until the host sets them again.
     */
    var onCloseListener: (() -> Unit)? = null
    var onPhoneListener: (() -> Unit)? = null
    var onEmailListener: (() -> Unit)? = null
    var onAddressListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CoreBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_reservation_form_logged_in_basic_info_bottom_sheet_dialog,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val guest = GuestHelper.getGuest(AccountHelper)
        mBinding.guestNameText.text = guest?.displayGuestName
        // Falls back to an empty string when there is no guest or no loyalty number.
        mBinding.hhonorsNumberText.text =
            guest?.hhonors?.hhonorsNumber ?: ""

        // The close icon does not dismiss the sheet. It leaves that choice to onCloseListener.
        mBinding.closeIcon.setClickListener(::onCloseClick)

        bindPhone()
        bindEmail()
        bindAddress()

        mBinding.dismissButton.throttleClicks(
            lifecycleScope,
            action = ::onDismissClick
        )
    }

    fun bindPhone() {
        // The number, its country and its masked form all go to PhoneFormatter. With no phone the
        // text is set to an empty string, so a repeat call clears any earlier value.
        viewModel.getGuestPhone()?.let {
            mBinding.phoneText.text = PhoneFormatter.format(
                it.phoneNumber,
                it.phoneCountry,
                it.phoneNumberMasked
            )
        } ?: kotlin.run {
            mBinding.phoneText.text = ""
        }
        mBinding.phoneContainer.setClickListener(::onPhoneClick)
    }

    private fun onPhoneClick(view: View) {
        onPhoneListener?.invoke()
    }

    fun bindEmail() {
        // A missing email leaves the text null.
        mBinding.emailText.text = viewModel.getGuestEmail()?.emailDisplay()
        mBinding.emailContainer.setClickListener(::onEmailClick)
    }

    private fun onEmailClick(view: View) {
        onEmailListener?.invoke()
    }

    fun bindAddress() {
        // Only addressLine1 is shown, and a missing address leaves the text null.
        mBinding.addressText.text = viewModel.getGuestAddress()?.addressLine1
        mBinding.addressContainer.setClickListener(::onAddressClick)
    }

    private fun onAddressClick(view: View) {
        onAddressListener?.invoke()
    }

    private fun onCloseClick(view: View) {
        onCloseListener?.invoke()
    }

    private fun onDismissClick(view: View) {
        // Unlike dismiss, this still works after the fragment's state has been saved.
        dismissAllowingStateLoss()
    }
}
