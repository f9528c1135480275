package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.LoadingView
import cn.syvizo.android.hhonors.core.profile.PaymentScreenViewModel
import com.google.android.material.button.MaterialButton

/**
 * The views of the payment-methods screen (payment_screen_activity) and their binding to the
 * screen's view model: once both [viewModel] and [lifecycleOwner] are set, the card number field
 * and the view model's card number follow each other, the expiry field shows the chosen expiry and
 * opens the picker, and the form message shows the view model's error text.
 */
class PaymentScreenBindingBase private constructor(val root: View) {
    val loadingView: LoadingView = root.findViewById(R.id.loadingView)
    val backButton: AppCompatImageView = root.findViewById(R.id.backButton)
    val addButton: AppCompatImageView = root.findViewById(R.id.addButton)
    val scrollView: NestedScrollView = root.findViewById(R.id.scrollView)
    val layoutContainer: LinearLayoutCompat = root.findViewById(R.id.layoutContainer)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val formWrapper: LinearLayoutCompat = root.findViewById(R.id.formWrapper)
    val formContainer: LinearLayout = root.findViewById(R.id.formContainer)
    val cardNumberInput: AppCompatEditText = root.findViewById(R.id.cardNumberInput)
    val expiryText: AppCompatTextView = root.findViewById(R.id.expiryText)
    val errorMessage: AppCompatTextView = root.findViewById(R.id.errorMessage)
    val cancelButton: MaterialButton = root.findViewById(R.id.cancelButton)
    val saveButton: MaterialButton = root.findViewById(R.id.saveButton)
    val footer: FrameLayout = root.findViewById(R.id.footer)
    val submitButton: MaterialButton = root.findViewById(R.id.submitButton)

    var viewModel: PaymentScreenViewModel? = null
        set(value) {
            field = value
            bind()
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    private var bound = false

    init {
        recyclerView.layoutManager = LinearLayoutManager(root.context)
    }

    private fun bind() {
        val vm = viewModel ?: return
        val owner = lifecycleOwner ?: return
        if (bound) return
        bound = true
        vm.cardNumber.observe(owner) { number ->
            if (cardNumberInput.text?.toString().orEmpty() != number.orEmpty()) cardNumberInput.setText(number)
        }
        cardNumberInput.doOnTextChanged { text, start, before, count ->
            val number = text?.toString().orEmpty()
            if (vm.cardNumber.value != number) vm.cardNumber.value = number
            vm.onCardNumberTextChanged(number, start, before, count)
        }
        cardNumberInput.setOnFocusChangeListener { _, hasFocus -> vm.onCardNumberFocusChanged(hasFocus) }
        vm.expireDisplay.observe(owner) { expiryText.text = it }
        expiryText.setOnClickListener { vm.openExpiryPicker() }
        vm.errorMessageState.observe(owner) { errorMessage.setText(it) }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentScreenBindingBase {
            val root = inflater.inflate(R.layout.payment_screen_activity, parent, false)
            if (attachToParent) parent?.addView(root)
            return PaymentScreenBindingBase(root)
        }
    }
}
