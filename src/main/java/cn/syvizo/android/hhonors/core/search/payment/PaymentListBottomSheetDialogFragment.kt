/*
 * Bottom sheet that lists payment methods and writes the chosen one to the reservation view model.
 * The view model is shared with the host activity. populatePayments rebuilds the list from the
 * current LiveData values and does not observe them, so later changes appear only when it runs
 * again. Each row shows an icon, a name and a selection mark. Tapping a row stores its code and
 * dismisses the sheet.
 */
package cn.syvizo.android.hhonors.core.search.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import unnamed.AlternativePaymentMapper
import unnamed.PaymentListBottomSheetBinding
import cn.syvizo.android.hhonors.core.pay.PaymentType
import unnamed.throttleClicks

class PaymentListBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: PaymentListBottomSheetBinding

    /**
     * Scoped to the activity, so the sheet reads and writes the same payment state as the
     * reservation screen.
     */
    val viewModel: SearchReservationScreenViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CoreBottomSheetDialog)
    }

    companion object {
        const val TAG = "PaymentList"

        fun newInstance() = PaymentListBottomSheetDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PaymentListBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populatePayments()
    }

    private fun refreshPayments() {
        populatePayments()
    }

    private fun selectPayMethod(payMethod: Int) {
        viewModel.setPaymentCode(payMethod)
        dismiss()
    }

    fun populatePayments() {
        // Clearing first keeps repeated calls from adding duplicate rows.
        binding.paymentGroup.removeAllViews()
        val inflater = LayoutInflater.from(binding.paymentGroup.context)
        // With nothing chosen yet, the UNSPECIFIED code is compared instead, so no option row
        // matches unless it carries that code.
        val selectedPayment = viewModel.paymentTypeLive.value ?: PaymentType.UNSPECIFIED.value
        // A null options list leaves the group empty.
        viewModel.paymentTypeOptionsLive.value?.forEach { payMethod ->
            addPaymentItem(payMethod, inflater, selectedPayment)
        }
    }

    fun addPaymentItem(payMethod: Int, layoutInflater: LayoutInflater, selectedPayment: Int) {
        // Inflated without attaching, then added to the group only after it is fully set up.
        val itemBinding = layoutInflater.inflate(R.layout.item_payment, binding.paymentGroup, false)
        val icon = AlternativePaymentMapper.getPaymentMethodIcon(payMethod)
        // Methods with no mapped icon keep the layout's default image.
        if (icon != null) {
            val imageView: ImageView = itemBinding.findViewById(R.id.paymentIcon)
            imageView.setImageResource(icon)
        }
        itemBinding.throttleClicks(lifecycleScope) {
            selectPayMethod(payMethod)
        }
        val textView: TextView = itemBinding.findViewById(R.id.paymentName)
        textView.text = AlternativePaymentMapper.getPaymentMethodName(requireContext(), payMethod)
        updateSelection(itemBinding, payMethod, selectedPayment)
        binding.paymentGroup.addView(itemBinding)
    }

    fun updateSelection(itemBinding: View, payMethod: Int, selectedPayment: Int) {
        val checkbox = itemBinding.findViewById<View>(R.id.paymentCheckBox)
        // For example, with selectedPayment 3, only the row for code 3 gets isSelected true. The
        // selected look comes from the checkbox view's state.
        val selected = selectedPayment == payMethod
        checkbox.isSelected = selected
    }
}
