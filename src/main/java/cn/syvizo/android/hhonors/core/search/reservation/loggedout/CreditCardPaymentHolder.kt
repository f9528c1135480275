/*
 * Runs one row of a reservation form list that shows the chosen payment method and, for credit
 * card, the card number, expiry and CVV inputs, all backed by a mutable PaymentData carried in a
 * TypedPayload of type 5. bind picks a branch per selectedPayment; the credit-card branch calls
 * bindCardNumberField, which shows either the editable number in g or a collapsed view with the
 * last four digits, expiry and CVV. Text watchers write typed input back into PaymentData and call
 * validateCardNumber, which can call bindCardNumberField again, so each watcher is detached before
 * text is set. validatePayment and buildGuaranteeInput read the same payload, found by
 * findPaymentData, to set error flags and to build the guarantee input.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelCreditCardType
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.search.ReservationResGuaranteeInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationResPaymentCardInput
import cn.syvizo.android.hhonors.core.custom.CoreMaterialDialog
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenizeResult
import cn.syvizo.android.hhonors.core.search.reservation.ReservationFormScreenActivity
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

import com.google.android.material.datepicker.MaterialStyledDatePickerDialog

import java.time.LocalDate
import java.time.ZoneOffset

import unnamed.CardBrandResolver
import unnamed.CardUtils
import unnamed.ContextUtils
import unnamed.CreditCardPaymentBinding
import unnamed.ItemViewHolder
import cn.syvizo.android.hhonors.core.pay.PaymentType
import unnamed.ReservationFormDelegate
import unnamed.TypedPayload
import unnamed.concat
import unnamed.setClickListener

/**
 * The one-argument constructor uses the default row layout; the two-argument one lets a caller
 * supply another layout that must still match CreditCardPaymentBinding.
 */
internal class CreditCardPaymentHolder : ItemViewHolder<ReservationFormDelegate, CreditCardPaymentBinding, CreditCardPaymentHolder.PaymentData> {

    constructor(parent: ViewGroup) : super(parent, R.layout.item_search_reservation_non_login_reserve_pay)

    constructor(parent: ViewGroup, layoutId: Int) : super(parent, layoutId)

    /**
     * Kept so bindCvvField can remove the previous watcher before adding a new one; without that,
     * every rebind would stack another watcher writing into PaymentData.
     */
    private var cvvTextWatcher: TextWatcher? = null

    /**
     * Set by CardNumberTextWatcher on every text change and consumed by validateCardNumber. Once
     * the edited number validates, the expiry month and year are cleared one time and the flag is
     * reset, so an expiry picked for an earlier number is not kept.
     */
    private var cardNumberEdited = false

    companion object {
        /**
         * Stored in g's tag under R.id.creditCardNewEdit while g has focus, and replaced by an
         * empty string when focus leaves.
         */
        const val TAG_CHECK_ITEM_EXTERNAL_CLICK = "TAG_CHECK_ITEM_EXTERNAL_CLICK"

        /**
         * Wraps a new PaymentData in a TypedPayload of type 5, the type that findPaymentData and
         * findSelectedPaymentIndex search for. A null selectedPayment becomes 0 and a null
         * supportPayments becomes an empty list, so bind's size checks never see null;
         * isShowPayment always starts true.
         */
        fun create(
            selectedPayment: Int?, supportPayments: List<Int>?, showCvv: Boolean, needRadius: Boolean
        ): TypedPayload {
            return TypedPayload(
                5,
                PaymentData(true, selectedPayment ?: 0, supportPayments ?: listOf(), showCvv = showCvv, needRadius = needRadius)
            )
        }

        /**
         * Next, Done and unspecified (0, the same value IME_NULL has for a hardware Enter key)
         * validate the number, hide the keyboard, clear focus and return true to consume the
         * action; any other action returns false. When no type-5 payload exists, validation is
         * skipped but the keyboard is still hidden.
         */
        private fun onCardEditorAction(
            adapter: ReservationFormDelegate,
            holder: CreditCardPaymentHolder,
            view: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                val activity = adapter.formActivity as Activity
                val data = findPaymentData(adapter.payments)
                if (data != null) {
                    holder.validateCardNumber(adapter, data)
                }
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(holder.binding.g.getWindowToken(), 0)
                holder.binding.g.clearFocus()
                return true
            }
            return false
        }

        /**
         * Companion handlers take the holder and delegate as arguments because the companion has
         * no holder instance. formActivity is cast to ReservationFormScreenActivity, so any other
         * activity type throws ClassCastException.
         */
        private fun onSupportedCardsClick(
            holder: CreditCardPaymentHolder,
            fr: ReservationFormDelegate,
            view: View?
        ) {
            holder.showSupportedCardsDialog(
                fr.formActivity as ReservationFormScreenActivity, fr.formViewModel.hotelDetail
            )
        }

        /**
         * Every payment row's click handler below ends in the same delegate call,
         * onPaymentSelectClick, whichever payment is currently shown.
         */
        private fun onCreditCardPaymentClick(fr: ReservationFormDelegate, view: View?) {
            fr.onPaymentSelectClick()
        }

        private fun onWeChatPayClick(fr: ReservationFormDelegate, view: View?) {
            fr.onPaymentSelectClick()
        }

        private fun onAliPayClick(fr: ReservationFormDelegate, view: View?) {
            fr.onPaymentSelectClick()
        }

        private fun onAliPayPreAuthClick(fr: ReservationFormDelegate, view: View?) {
            fr.onPaymentSelectClick()
        }

        private fun onUnspecifiedPaymentClick(fr: ReservationFormDelegate, view: View?) {

            fr.onPaymentSelectClick()
        }

        /**
         * Both this handler and onLast4DigitsClick rebind with fromClickInEdit true, which shows g
         * and requests focus even when the stored number is complete.
         */
        private fun onEditCardClick(
            holder: CreditCardPaymentHolder,
            fr: ReservationFormDelegate,
            data: PaymentData,
            view: View?
        ) {
            holder.bindCardNumberField(fr, data, true)
        }

        private fun onLast4DigitsClick(
            holder: CreditCardPaymentHolder,
            fr: ReservationFormDelegate,
            data: PaymentData,
            view: View?
        ) {
            holder.bindCardNumberField(fr, data, true)
        }

        /**
         * Returns true when it found a problem, false otherwise; the flags it sets only show on
         * the next bind. It returns false at once when ratePlanLive is true or no type-5 payload
         * exists. UNSPECIFIED sets checkSelectedPaymentIsUnspecified and returns true. Credit card
         * is checked only when isNotFourOrSixPerson is true; any other payment code passes.
         */
        fun validatePayment(
            payments: List<TypedPayload>, viewModel: SearchReservationScreenViewModel
        ): Boolean {
            if (viewModel.ratePlanLive.value == true) {
                return false
            }
            val data = findPaymentData(payments) ?: return false
            when (data.selectedPayment) {
                PaymentType.UNSPECIFIED.code -> {
                    data.checkSelectedPaymentIsUnspecified = true
                    return true
                }
                PaymentType.CREDIT_CARD.code -> {
                    if (viewModel.isNotFourOrSixPerson()) {
                        // Each flag is overwritten, not only set, so a field the user has since
                        // corrected loses its error here.
                        data.showCardNumberError = data.cardNumber.isNullOrBlank() || !CardBrandResolver.isCardNumberComplete(data.cardNumber)
                        data.showCardDateMonthError = data.cardMonth.isNullOrBlank()
                        data.showCardDateYearError = data.cardYear.isNullOrBlank()
                        // CVV is checked only when enrollEnabledLive is true. Example: "12" has
                        // length 2, so showCvv and showCvvError become true and the field appears
                        // on the next bind; "123" and "1234" pass; null fails. showCvvError is not
                        // cleared here; CvvTextWatcher clears it.
                        if (viewModel.enrollEnabledLive.value == true) {
                            val len = data.cvvStr?.length
                            if (len == null || len !in 3..4) {
                                data.showCvv = true
                                data.showCvvError = true
                            }
                        }

                        // Field errors return before the brand check, so the brand is only looked
                        // up for a number that is complete and has a full expiry.
                        if (data.showCardNumberError || data.showCardDateMonthError || data.showCardDateYearError || data.showCvvError) {
                            return true
                        }

                        // A complete number whose brand the hotel does not accept marks the number
                        // and both date fields as errors. A number with no resolvable brand is
                        // checked as "".
                        val hotelDetail = viewModel.hotelDetail
                        val brandCode = CardBrandResolver.toBrandCode(data.cardNumber)
                        if (hotelDetail.isCcSupported(brandCode ?: "")) {
                            return false
                        }

                        data.showCardNumberError = true
                        data.showCardDateMonthError = true
                        data.showCardDateYearError = true
                        return true
                    }
                }
                else -> {}
            }
            return false
        }

        /**
         * Returns the index of the first type-5 payload, and 0 also when no payload has type 5.
         */
        fun findSelectedPaymentIndex(payments: List<TypedPayload>): Int {
            for (empty in payments) {
                if (empty.type == 5) {
                    return payments.indexOf(empty)
                }
            }
            return 0
        }

        /**
         * guarMethodCode comes from cardTypeLive, or "" when it is null. A payment card is
         * attached only when isNotFourOrSixPerson is true, the payload exists and selectedCard is
         * non-null; otherwise the guarantee carries no paymentCard. The card number sent is the
         * tokenize result's token, not data.cardNumber.
         */
        fun buildGuaranteeInput(
            selectedCard: CreditCardTokenizeResult?, adapter: ReservationFormDelegate
        ): ReservationResGuaranteeInput {
            val cardCvc = adapter.formViewModel.cardTypeLive.value.orEmpty()
            val guarantee = ReservationResGuaranteeInput(guarMethodCode = cardCvc)
            val data = findPaymentData(adapter.payments)
            if (adapter.formViewModel.isNotFourOrSixPerson() && data != null && selectedCard != null) {
                val card = with(selectedCard) {
                    // substring(2) cuts a four-digit year such as "2029" to "29", which concat
                    // receives after the month, for example "07" and "29". A null year passes
                    // null.
                    ReservationResPaymentCardInput(
                        cardCode = brandCode,
                        cardExpireDate = concat(data.cardMonth, data.cardYear?.substring(2)),
                        cardNumber = token
                    )
                }
                // CVV is sent only when the CVV field was in use. A cleared field sends none.
                if (data.showCvv) {
                    // toIntOrNull gives null for text that is not an integer, such as "12a".
                    card.cvv = data.cvvStr?.toIntOrNull()
                }
                guarantee.paymentCard = card
            }
            return guarantee
        }

        /**
         * DatePicker months are zero-based, so month 0 becomes "01" and 11 becomes "12" through
         * %02d. The year is stored in full and buildGuaranteeInput later cuts it to two digits.
         * The day is ignored. doDateOK then refreshes the display.
         */
        private fun onDateSet(
            data: PaymentData,
            doDateOK: () -> Unit,
            picker: DatePicker?,
            year: Int,
            month: Int,
            dayOfMonth: Int
        ) {
            data.cardYear = year.toString()
            val monthValue = 1 + month
            data.cardMonth = String.format("%02d", monthValue)
            doDateOK()
        }

        /**
         * The OK callback passes the holder's binding to resetDateDisplay so the expiry text
         * updates at once, without a full rebind.
         */
        private fun onDateFieldClick(
            holder: CreditCardPaymentHolder,
            fr: ReservationFormDelegate,
            data: PaymentData,
            binding: CreditCardPaymentBinding,
            v: View
        ) {
            holder.showDatePicker(fr.formActivity as ReservationFormScreenActivity, data) {
                resetDateDisplay(data, binding, holder)
            }
        }

        /**
         * Runs after a date is picked. It clears both date error flags, restores normal colors,
         * shows the joined month and year (using "" for a null part) and hides r.
         */
        private fun resetDateDisplay(
            data: PaymentData,
            binding: CreditCardPaymentBinding,
            holder: CreditCardPaymentHolder
        ) {
            data.showCardDateMonthError = false
            data.showCardDateYearError = false
            binding.h.setTextColor(holder.context.getColor(R.color.hh_black))
            binding.h.setHintTextColor(holder.context.getColor(R.color.hh_lightGrey))
            binding.h.text = CardUtils.joinMonthYear(data.cardMonth ?: "", data.cardYear ?: "")
            binding.r.visibility = View.GONE
        }

        /**
         * Fills in a dialog builder supplied by the caller. Names are deduplicated with toSet
         * after null nameEx values are dropped, then joined by newlines: ["A", "A", null, "B"]
         * gives "A\nB". A null or empty list shows the ppm_s9_3 string instead of the custom view.
         */
        fun showSupportedCardNames(
            formScreenActivity: ReservationFormScreenActivity,
            creditCardTypes: List<HotelCreditCardType>?,
            dialogBuilder: CoreMaterialDialog.DialogBuilder
        ) {
            dialogBuilder.autoDismiss(true)
            dialogBuilder.title(R.string.ppm_s9_2)
            dialogBuilder.positiveColor(formScreenActivity.getColor(R.color.secondaryColor))
            if (creditCardTypes != null && !creditCardTypes.isEmpty()) {
                val namesView = LayoutInflater.from(formScreenActivity).inflate(R.layout.view_supported_creditcard_names_screen, null, false)
                namesView.findViewById<AppCompatTextView>(R.id.subtitle).visibility = View.GONE
                val tvContent = namesView.findViewById<AppCompatTextView>(R.id.content)
                tvContent.text = SpannableString(
                    creditCardTypes.mapNotNull { it.nameEx }.toSet().joinToString("\n")
                )
                dialogBuilder.customView(namesView, true)
            } else {
                dialogBuilder.content(R.string.ppm_s9_3)
            }
        }

        /**
         * Stops at the first type-5 payload. The safe cast returns null when that payload's data
         * is not PaymentData, and the search does not continue past it.
         */
        fun findPaymentData(payments: List<TypedPayload>): PaymentData? {
            for (element in payments) {
                if (element.type == 5) {
                    return element.data as? CreditCardPaymentHolder.PaymentData
                }
            }
            return null
        }

    }

    /**
     * Mutable state shared by the holder, both text watchers and the companion's validation.
     * Watchers change fields and some views directly, while flags set by validatePayment only show
     * when the row is bound again.
     */
    internal data class PaymentData(
        var isShowPayment: Boolean,
        var selectedPayment: Int,
        var supportPayments: List<Int>,
        var cardNumber: String? = null,
        var cardMonth: String? = null,
        var cardYear: String? = null,
        var checkSelectedPaymentIsUnspecified: Boolean = false,
        var showCardNumberError: Boolean = false,
        var showCardDateMonthError: Boolean = false,
        var showCardDateYearError: Boolean = false,
        var showCvvError: Boolean = false,
        var showCvv: Boolean = false,
        var cvvStr: String? = null,
        var needRadius: Boolean = false,
    ) {
        /**
         * Recomputed from cardNumber on every read. It falls back to "" when no brand is resolved,
         * so callers always pass a non-null code.
         */
        val cardBrandCode: String
            get() = CardBrandResolver.toBrandCode(cardNumber) ?: ""
    }

    /**
     * Colors g and i together: the error color for text and hint when error is true; black text
     * with a light-grey hint otherwise.
     */
    fun applyErrorState(error: Boolean) {
        if (error) {
            with(binding.g) {
                setTextColor(binding.root.context.getColor(R.color.hh_error))
                setHintTextColor(binding.root.context.getColor(R.color.hh_error))
            }
            with(binding.i) {
                setTextColor(binding.root.context.getColor(R.color.hh_error))
                setHintTextColor(binding.root.context.getColor(R.color.hh_error))
            }
        } else {
            with(binding.g) {
                setTextColor(binding.root.context.getColor(R.color.hh_black))
                setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
            }
            with(binding.i) {
                setTextColor(binding.root.context.getColor(R.color.hh_black))
                setHintTextColor(binding.root.context.getColor(R.color.hh_lightGrey))
            }
        }
    }

    /**
     * Called on each keystroke from CardNumberTextWatcher and on editor actions. Empty number:
     * colors follow the existing flag, and a message appears only when flagged. Known brand the
     * hotel rejects: flag set, not-supported message. Known brand, valid number: flag cleared, row
     * rebound, keyboard hidden. Anything else: flag set and error colors, but r hidden, so no text
     * message.
     */
    fun validateCardNumber(adapter: ReservationFormDelegate, data: PaymentData) {
        val binding = this@CreditCardPaymentHolder.binding

        if (data.cardNumber.isNullOrEmpty()) {
            applyErrorState(data.showCardNumberError)
            if (data.showCardNumberError) {
                binding.r.visibility = View.VISIBLE
                binding.r.text = context.getString(R.string.search_reservation_payment_invalid)
                return
            }

            binding.r.visibility = View.GONE
        } else if (CardUtils.isKnownCardCode(data.cardBrandCode) && !adapter.formViewModel.hotelDetail.isCcSupported(data.cardBrandCode)) {
            data.showCardNumberError = true
            applyErrorState(true)
            binding.r.visibility = View.VISIBLE
            binding.r.text = context.getString(R.string.hh_not_supported_cc)
        } else if (CardUtils.isKnownCardCode(data.cardBrandCode) && CardBrandResolver.isValidForBrand(
                data.cardNumber ?: "", data.cardBrandCode
            )
        ) {
            data.showCardNumberError = false
            applyErrorState(false)
            binding.r.visibility = View.GONE

            // Clears the expiry once after an edit so a date picked for the previous number is not
            // sent with the new one.
            if (cardNumberEdited) {
                cardNumberEdited = false
                data.cardMonth = null
                data.cardYear = null
                binding.h.text = null
            }

            // bindCardNumberField detaches the current watcher before any setText and attaches a
            // new one afterwards, so calling it from inside the watcher does not trigger
            // validation again.
            bindCardNumberField(adapter, data)

            ContextUtils.hideKeyboard(adapter.formActivity as Activity, binding.g)
            binding.g.clearFocus()
        } else {
            data.showCardNumberError = true
            applyErrorState(true)
            binding.r.visibility = View.GONE
        }
    }

    /**
     * Month and year are shown only when both are non-empty. With either date flag set, h turns to
     * the error color, and the invalid message is written only if r is not already visible, so an
     * earlier message such as not-supported is kept. The click listener is set again on each call
     * so it captures the current data.
     */
    fun bindExpiryField(adapter: ReservationFormDelegate, data: PaymentData) {
        val binding = this@CreditCardPaymentHolder.binding
        binding.h.text = if (data.cardMonth.isNullOrEmpty() || data.cardYear.isNullOrEmpty()) {
            null
        } else {
            CardUtils.joinMonthYear(data.cardMonth ?: "", data.cardYear ?: "")
        }
        if (data.showCardDateMonthError || data.showCardDateYearError) {
            binding.h.setTextColor(context.getColor(R.color.hh_error))
            binding.h.setHintTextColor(context.getColor(R.color.hh_error))
            if (binding.r.visibility != View.VISIBLE) {
                binding.r.text = context.getString(R.string.search_reservation_payment_invalid)
                binding.r.visibility = View.VISIBLE
            }
        } else {
            binding.h.setTextColor(context.getColor(R.color.hh_black))
            binding.h.setHintTextColor(context.getColor(R.color.hh_lightGrey))
        }

        binding.h.setClickListener {
            onDateFieldClick(this, adapter, data, binding, it)
        }
    }

    /**
     * When shown, the old watcher is swapped for a new one bound to the current data. When hidden,
     * INVISIBLE keeps k's space in the layout, unlike GONE.
     */
    fun bindCvvField(data: PaymentData) {
        val binding = this@CreditCardPaymentHolder.binding
        if (data.showCvv) {
            binding.k.visibility = View.VISIBLE
            cvvTextWatcher?.let {
                binding.k.removeTextChangedListener(it)
            }
            cvvTextWatcher = CvvTextWatcher(data, binding).also {
                binding.k.addTextChangedListener(it)
            }
            if (data.showCvvError) {
                binding.k.setTextColor(binding.root.context.getColor(R.color.hh_error))
                binding.k.setHintTextColor(binding.root.context.getColor(R.color.hh_error))
            } else {
                binding.k.setTextColor(binding.root.context.getColor(R.color.hh_black))
                binding.k.setHintTextColor(binding.root.context.getColor(R.color.hh_grey))
            }
        } else {
            binding.k.visibility = View.INVISIBLE
        }
    }

    /**
     * Null data returns without touching views. A hidden payment gets zero width and height plus
     * GONE so the list row takes no space. Otherwise one branch per selectedPayment sets which of
     * u, c, b, F and f is visible; a code matching none of the five branches leaves the views as
     * previously bound.
     */
    override fun bind(adapter: ReservationFormDelegate, position: Int, data: PaymentData?) {
        val binding = binding
        if (data == null) {
            return
        }

        val holderLp = itemView.layoutParams as RecyclerView.LayoutParams
        if (!data.isShowPayment) {
            holderLp.height = 0
            holderLp.width = 0
            itemView.visibility = View.GONE
            return
        }

        holderLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        holderLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        itemView.visibility = View.VISIBLE
        // Rows with needRadius use the rounded bottom background and 16dp bottom padding; the
        // others use plain white and 8dp.
        if (data.needRadius) {
            binding.d.setBackgroundResource(R.drawable.shape_reservation_form_logged_out_list_bottom_bg)
            binding.d.setPadding(binding.d.paddingLeft, binding.d.paddingTop, binding.d.paddingRight, ContextUtils.dpToPx(context, 16f).toInt())
        } else {
            binding.d.setBackgroundResource(R.color.hh_white)
            binding.d.setPadding(binding.d.paddingLeft, binding.d.paddingTop, binding.d.paddingRight, ContextUtils.dpToPx(context, 8f).toInt())
        }
        when (data.selectedPayment) {
            PaymentType.UNSPECIFIED.code -> {
                binding.u.visibility = View.VISIBLE
                binding.c.visibility = View.GONE
                binding.b.visibility = View.GONE
                binding.F.visibility = View.GONE
                binding.f.visibility = View.GONE
                binding.r.visibility = View.GONE
                binding.A.visibility = View.VISIBLE

                // In the unspecified branch, C, B and E each appear only when their payment code
                // is in supportPayments.
                if (data.supportPayments.contains(PaymentType.ALI_PAY_PRE_AUTH.code)) {
                    binding.C.visibility = View.VISIBLE
                } else {
                    binding.C.visibility = View.GONE
                }

                if (data.supportPayments.contains(PaymentType.ALI_PAY.code)) {
                    binding.B.visibility = View.VISIBLE
                } else {
                    binding.B.visibility = View.GONE
                }

                if (data.supportPayments.contains(PaymentType.WECHAT_PAY.code)) {
                    binding.E.visibility = View.VISIBLE
                } else {
                    binding.E.visibility = View.GONE
                }

                // Switching payment is possible only when more than one payment is supported; with
                // one or none, no click listener is set and m becomes INVISIBLE.
                if (data.supportPayments.size > 1) {
                    binding.u.setClickListener {
                        onUnspecifiedPaymentClick(adapter, it)
                    }
                    binding.m.visibility = View.VISIBLE
                } else {
                    binding.m.visibility = View.INVISIBLE
                }
                // The flag is consumed here: s is red on this bind only and returns to black on
                // later binds unless validatePayment sets the flag again.
                if (data.checkSelectedPaymentIsUnspecified) {
                    data.checkSelectedPaymentIsUnspecified = false
                    binding.s.setTextColor(context.getColor(R.color.hh_error))
                } else {
                    binding.s.setTextColor(context.getColor(R.color.hh_black))
                }
            }
            PaymentType.ALI_PAY_PRE_AUTH.code -> {
                binding.u.visibility = View.GONE
                binding.c.visibility = View.VISIBLE
                binding.b.visibility = View.GONE
                binding.F.visibility = View.GONE
                binding.f.visibility = View.GONE
                binding.r.visibility = View.GONE
                binding.A.visibility = View.GONE

                if (data.supportPayments.size > 1) {
                    binding.c.setClickListener {
                        onAliPayPreAuthClick(adapter, it)
                    }
                    binding.o.setVisibility(View.VISIBLE)
                } else {
                    binding.o.setVisibility(View.INVISIBLE)
                }
            }
            PaymentType.ALI_PAY.code -> {
                binding.u.visibility = View.GONE
                binding.c.visibility = View.GONE
                binding.b.visibility = View.VISIBLE
                binding.F.visibility = View.GONE
                binding.f.visibility = View.GONE
                binding.r.visibility = View.GONE
                binding.A.visibility = View.GONE

                if (data.supportPayments.size > 1) {
                    binding.b.setClickListener {
                        onAliPayClick(adapter, it)
                    }
                    binding.n.visibility = View.VISIBLE
                } else {
                    binding.n.visibility = View.INVISIBLE
                }
            }
            PaymentType.WECHAT_PAY.code -> {
                binding.u.visibility = View.GONE
                binding.c.visibility = View.GONE
                binding.b.visibility = View.GONE
                binding.F.visibility = View.VISIBLE
                binding.f.visibility = View.GONE
                binding.r.visibility = View.GONE
                binding.A.visibility = View.GONE

                if (data.supportPayments.size > 1) {
                    binding.F.setClickListener {
                        onWeChatPayClick(adapter, it)
                    }
                    binding.q.visibility = View.VISIBLE
                } else {
                    binding.q.visibility = View.INVISIBLE
                }
            }
            PaymentType.CREDIT_CARD.code -> {
                binding.u.visibility = View.GONE
                binding.c.visibility = View.GONE
                binding.b.visibility = View.GONE
                binding.F.visibility = View.GONE
                binding.f.visibility = View.VISIBLE
                binding.A.visibility = View.VISIBLE

                if (data.supportPayments.size > 1) {
                    binding.j.setClickListener {
                        onCreditCardPaymentClick(adapter, it)
                    }
                    binding.p.visibility = View.VISIBLE
                } else {
                    binding.p.visibility = View.INVISIBLE
                }
                // The title text and p's visibility both follow the same count rule, so a single
                // supported payment shows the plain title without p.
                binding.t.text = if (data.supportPayments.size > 1) {
                    binding.p.visibility = View.VISIBLE
                    binding.root.context.getString(R.string.hh_choose_payment_method)
                } else {
                    binding.p.visibility = View.INVISIBLE
                    binding.root.context.getString(R.string.hh_payment_method)
                }
                // Card number, expiry and CVV are bound only in the credit-card branch.
                bindCardNumberField(adapter, data)
            }
        }

        // These two listeners are set for every payment type that reaches this point.
        binding.A.setClickListener {
            onSupportedCardsClick(this, adapter, it)
        }

        binding.g.setOnEditorActionListener { v, action, event ->
            onCardEditorAction(adapter, this, v, action, event)
        }
    }

    /**
     * Branch order matters. fromClickInEdit shows g and focuses it without resetting its text. An
     * empty number shows g. A number longer than 12 characters whose brand is not accepted shows
     * not-supported. A complete number collapses to e with brand icon, last four digits, expiry
     * and CVV. Anything else shows g with the invalid message. A new watcher is attached only
     * after all of these.
     */
    fun bindCardNumberField(
        adapter: ReservationFormDelegate, data: PaymentData, fromClickInEdit: Boolean = false
    ) {

        val binding = this@CreditCardPaymentHolder.binding

        (binding.g.tag as? TextWatcher)?.let {
            binding.g.removeTextChangedListener(it)
        }

        val cardNumber = data.cardNumber

        if (fromClickInEdit) {
            binding.g.visibility = View.VISIBLE
            binding.e.visibility = View.GONE
            binding.g.requestFocus()
        } else if (cardNumber.isNullOrEmpty()) {
            binding.g.visibility = View.VISIBLE
            binding.e.visibility = View.GONE
            binding.g.setText(cardNumber)
            applyErrorState(data.showCardNumberError)
            binding.r.visibility = View.GONE
        } else if (cardNumber.length > 12 && !adapter.formViewModel.hotelDetail.isCcSupported(data.cardBrandCode)) {
            binding.g.visibility = View.VISIBLE
            binding.e.visibility = View.GONE
            binding.g.setText(cardNumber)
            applyErrorState(true)
            binding.r.visibility = View.VISIBLE
            binding.r.text = context.getString(R.string.hh_not_supported_cc)
        } else if (CardBrandResolver.isCardNumberComplete(data.cardNumber)) {
            binding.g.visibility = View.GONE
            binding.e.visibility = View.VISIBLE
            binding.x.setBackgroundResource(CardUtils.getCardIconRes(data.cardBrandCode))
            binding.r.visibility = View.GONE
            applyErrorState(data.showCardNumberError)
            // Takes the last four characters: "1234567890123456" shows "3456".
            binding.i.text = cardNumber.substring(cardNumber.length - 4, cardNumber.length)
            binding.i.setClickListener {
                onLast4DigitsClick(this, adapter, data, it)
            }

            bindExpiryField(adapter, data)
            bindCvvField(data)
        } else {
            binding.g.visibility = View.VISIBLE
            binding.e.visibility = View.GONE
            binding.g.setText(cardNumber)
            applyErrorState(true)
            binding.r.visibility = View.VISIBLE
            binding.r.text = context.getString(R.string.search_reservation_payment_invalid)
        }

        // A new watcher is built on each call and stored in g's tag so the next call can find and
        // remove it.
        val cardNumberTextWatcher = CardNumberTextWatcher(data, binding, this, adapter)
        binding.g.addTextChangedListener(cardNumberTextWatcher)
        binding.g.setTag(cardNumberTextWatcher)
        // Gaining focus scrolls the form so g stays visible.
        binding.g.setOnFocusChangeListener { view, b ->
            if (b) {
                binding.g.setTag(R.id.creditCardNewEdit, TAG_CHECK_ITEM_EXTERNAL_CLICK)
                adapter.formActivity.scrollToView(view)
            } else {
                binding.g.setTag(R.id.creditCardNewEdit, "")
            }
        }
    }

    /**
     * Writes g's text into data.cardNumber after each change and re-runs validation through the
     * holder.
     */
    private class CardNumberTextWatcher(
        private val data: PaymentData,
        private val binding: CreditCardPaymentBinding,
        private val holder: CreditCardPaymentHolder,
        private val adapter: ReservationFormDelegate
    ) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            data.cardNumber = s?.toString()
            // Fewer than 4 characters shows the generic card icon; from 4 on, the icon follows
            // cardBrandCode.
            if ((data.cardNumber?.length ?: 0) >= 4) {
                binding.x.setBackgroundResource(
                    CardUtils.getCardIconRes(data.cardBrandCode)
                )
            } else {
                binding.x.setBackgroundResource(R.drawable.ic_vec_info_credit_card)
            }
            // validateCardNumber may rebind the field, which removes this watcher and attaches a
            // new one.
            holder.cardNumberEdited = true
            holder.validateCardNumber(adapter, data)
        }
    }

    /**
     * The picker starts at tomorrow's date, and the day column is hidden through the system "day"
     * id when it exists (getIdentifier returns 0 when it does not). The selectable range runs from
     * the start of tomorrow to December ten years later. okCb runs only after onDateSet has stored
     * month and year.
     */
    @SuppressLint("RestrictedApi", "PrivateResource")
    fun showDatePicker(activity: ReservationFormScreenActivity, data: PaymentData, okCb: () -> Unit) {
        val today = LocalDate.now().plusDays(1).atStartOfDay()
        val builder = MaterialStyledDatePickerDialog(
            activity,
            R.style.MyDatePickerDialogTheme,
            { picker, year, month, dayOfMonth -> onDateSet(data, okCb, picker, year, month, dayOfMonth) },
            today.year,
            today.monthValue - 1,
            today.dayOfMonth - 1
        )
        // Hide the day column so only month and year are picked
        val identifier = Resources.getSystem().getIdentifier("day", "id", "android")
        if (identifier != 0) {
            val findViewById: NumberPicker? = builder.datePicker.findViewById(identifier)
            if (findViewById != null) {
                findViewById.visibility = View.GONE
            }
        }

        val datePicker = builder.datePicker
        // Blocking focus on the inner number pickers stops their text from being edited by
        // keyboard, so values change only by scrolling.
        datePicker.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS

        // Both bounds are taken as UTC epoch milliseconds. The maximum keeps tomorrow's day and
        // time but moves to month 12 of the year ten years ahead.
        builder.datePicker.minDate = today.toInstant(ZoneOffset.UTC).toEpochMilli()
        builder.datePicker.maxDate = today.plusYears(10).withMonth(12).toInstant(ZoneOffset.UTC).toEpochMilli()

        builder.setTitle("")
        // The dialog itself is passed as the positive button's listener, so its own click handling
        // runs on OK and reports the date to the callback.
        builder.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.hh_OK), builder)
        builder.setCustomTitle(null)

        builder.show()
    }

    /**
     * Each change clears showCvvError, resets the text color to black and stores the text. The
     * hint color is left as bindCvvField set it.
     */
    private class CvvTextWatcher(private val data: PaymentData, private val binding: CreditCardPaymentBinding) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            data.showCvvError = false
            binding.k.setTextColor(binding.root.context.getColor(R.color.hh_black))
            data.cvvStr = s.toString()

        }
    }

    /**
     * Reads the hotel's accepted card types and lets showSupportedCardNames configure the builder
     * that showMaterialDialog supplies.
     */
    fun showSupportedCardsDialog(formScreenActivity: ReservationFormScreenActivity, hotelDetail: HotelDetail) {
        val creditCardTypes = hotelDetail.creditCardTypes
        formScreenActivity.showMaterialDialog { dialogBuilder ->
            showSupportedCardNames(formScreenActivity, creditCardTypes, dialogBuilder)
        }
    }
}
