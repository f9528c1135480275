/*
 * Binds the payment-method item of the logged-in reservation list. The companion builds a
 * TypedPayload of view type 2222 that wraps a Data from the guest's chosen payment method, and
 * bind reads that Data to show one of five rows for the selected payment type. Each row's click
 * opens the payment selection callback when more than one method is supported. For a credit card,
 * bind shows the last four digits, the expiry date, an expired or not-supported error and an
 * optional CVV field. A TextWatcher writes the CVV back into the same Data, so the typed value and
 * the one-shot check flags live in Data across rebinds.
 */
package cn.syvizo.android.hhonors.core.search.reservation.loggedin

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.util.BooleanUtils
import unnamed.CardUtils
import unnamed.ItemSearchReservationLoggedInPaymentBinding
import unnamed.ItemViewHolder
import cn.syvizo.android.hhonors.core.pay.PaymentType
import unnamed.SearchReservationItemRegistry
import unnamed.TypedPayload
import unnamed.setClickListener

class PaymentMethodViewHolder : ItemViewHolder<SearchReservationItemRegistry, ItemSearchReservationLoggedInPaymentBinding, PaymentMethodViewHolder.Data> {
    /**
     * The watcher attached to the cvv field by the last bind, kept so the next bind can detach it
     * before attaching one tied to the new Data.
     */
    private var cvvWatcher: TextWatcher? = null

    /**
     * Fields are mutable because bind and CvvTextWatcher write cvvStr, checkCvv and
     * checkSelectedPaymentIsUnspecified back into the instance. selectedPayment is matched against
     * PaymentType codes, and the size of supportPayments decides whether rows can be tapped.
     */
    data class Data(
        var isShowPayment: Boolean = true,
        var selectedPayment: Int,
        var supportPayments: List<Int>,
        var chosenPaymentCardCode: String?,
        var chosenPaymentCardNumber: String?,
        var chosenPaymentCardDate: String?,
        var chosenPaymentExpired: Boolean?,
        var checkSelectedPaymentIsUnspecified: Boolean,
        var showCvv: Boolean,
        var cvvStr: String?,
        var checkCvv: Boolean,
    )

    companion object {
        /**
         * A null selectedPayment becomes 0 and null supportPayments an empty list. With no payment
         * method the card fields stay null, which bind shows as the choose-a-card prompt. Each
         * payload starts with the item shown, no entered CVV and both check flags off.
         */
        fun createPayment(
            chosenCreditCardMode: GuestPaymentMethod?,
            selectedPayment: Int?,
            supportPayments: List<Int>?,
            showCvv: Boolean?
        ): TypedPayload {
            // 2222 is the view type of the payment item
            return TypedPayload(
                2222,
                Data(
                    true,
                    selectedPayment ?: 0,
                    supportPayments ?: emptyList(),
                    chosenCreditCardMode?.cardCode,
                    chosenCreditCardMode?.cardNumber(),
                    chosenCreditCardMode?.cardExpireDate,
                    chosenCreditCardMode?.isExpired(),
                    checkSelectedPaymentIsUnspecified = false,
                    showCvv = BooleanUtils.toPrimitive(showCvv),
                    cvvStr = null,
                    checkCvv = false
                )
            )
        }
    }

    constructor(parent: ViewGroup) : super(parent, R.layout.item_search_reservation_logged_in_payment)
    constructor(parent: ViewGroup, @LayoutRes id: Int) : super(parent, id)

    override fun bind(adapter: SearchReservationItemRegistry, position: Int, data: Data?) {
        binding.run {
            // A null payload leaves the views exactly as the previous bind left them.
            data ?: return

            (itemView.layoutParams as RecyclerView.LayoutParams).run {
                if (data.isShowPayment) {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    itemView.isVisible = true
                } else {
                    height = 0
                    width = 0
                    itemView.isGone = true
                    return
                }
            }
            // For each known code exactly one of row1 to row5 is made visible and the rest gone.
            // Any other code falls into the empty else branch and leaves the rows as they were.
            when (data.selectedPayment) {
                PaymentType.UNSPECIFIED.code -> {
                    row1.isVisible = true
                    row2.isGone = true
                    row3.isGone = true
                    row4.isGone = true
                    row5.isGone = true
                    tvErrMsg.isGone = true
                    // The unspecified row shows an icon for each wallet method present in
                    // supportPayments and hides the others.
                    if (data.supportPayments.contains(PaymentType.ALI_PAY_PRE_AUTH.code)) {
                        aliPayPreAuth.isVisible = true
                    } else {
                        aliPayPreAuth.isGone = true
                    }
                    if (data.supportPayments.contains(PaymentType.ALI_PAY.code)) {
                        aliPay.isVisible = true
                    } else {
                        aliPay.isGone = true
                    }
                    if (data.supportPayments.contains(PaymentType.WECHAT_PAY.code)) {
                        wechatPay.isVisible = true
                    } else {
                        wechatPay.isGone = true
                    }

                    // With zero or one supported method there is nothing to switch to, so the
                    // click listener is removed and the arrow is made invisible rather than gone,
                    // keeping its space. The other four branches follow the same rule.
                    if (data.supportPayments.size > 1) {
                        row1.setClickListener { onUnspecifiedRowClick(adapter, it) }
                        arrowUnsepecified.isVisible = true
                    } else {
                        row1.setOnClickListener(null)
                        arrowUnsepecified.isInvisible = true
                    }
                    // A one-shot flag: the hint is drawn in the error color on this bind and the
                    // flag is cleared, so the next bind draws it black again unless the flag is
                    // set once more.
                    if (data.checkSelectedPaymentIsUnspecified) {
                        data.checkSelectedPaymentIsUnspecified = false
                        tvUnspecifiedHint.setTextColor(context.getColor(R.color.hh_error))
                    } else {
                        tvUnspecifiedHint.setTextColor(context.getColor(R.color.hh_black))
                    }
                }

                PaymentType.ALI_PAY_PRE_AUTH.code -> {
                    row1.isGone = true
                    row2.isVisible = true
                    row3.isGone = true
                    row4.isGone = true
                    row5.isGone = true
                    tvErrMsg.isGone = true

                    if (data.supportPayments.size > 1) {
                        row2.setClickListener { onAliPayPreAuthRowClick(adapter, it) }
                        arrowAliPayPreAuth.isVisible = true
                    } else {
                        row2.setOnClickListener(null)
                        arrowAliPayPreAuth.isInvisible = true
                    }
                }

                PaymentType.ALI_PAY.code -> {
                    row1.isGone = true
                    row2.isGone = true
                    row3.isVisible = true
                    row4.isGone = true
                    row5.isGone = true
                    tvErrMsg.isGone = true

                    if (data.supportPayments.size > 1) {
                        row3.setClickListener { onAliPayRowClick(adapter, it) }
                        arrowAliPay.isVisible = true
                    } else {
                        row3.setOnClickListener(null)
                        arrowAliPay.isInvisible = true
                    }
                }

                PaymentType.WECHAT_PAY.code -> {
                    row1.isGone = true
                    row2.isGone = true
                    row3.isGone = true
                    row4.isVisible = true
                    row5.isGone = true
                    tvErrMsg.isGone = true

                    if (data.supportPayments.size > 1) {
                        row4.setClickListener { onWechatPayRowClick(adapter, it) }
                        arrowWechatPay.isVisible = true
                    } else {
                        row4.setOnClickListener(null)
                        arrowWechatPay.isInvisible = true
                    }
                }

                // tvErrMsg is not reset here, because the card checks below decide whether it
                // shows.
                PaymentType.CREDIT_CARD.code -> {
                    row1.isGone = true
                    row2.isGone = true
                    row3.isGone = true
                    row4.isGone = true
                    row5.isVisible = true

                    if (data.supportPayments.size > 1) {
                        creditCardRow.setClickListener { onCreditCardRowClick(adapter, it) }
                        arrowCreditCard.isVisible = true
                    } else {
                        creditCardRow.setOnClickListener(null)
                        arrowCreditCard.isInvisible = true
                    }

                    // The hint text follows the same more-than-one-method rule as the arrow and
                    // the click listener.
                    tvPaymentMethodHint.text = if (data.supportPayments.size > 1) {
                        arrowCreditCard.isVisible = true
                        root.context.getString(R.string.hh_choose_payment_method)
                    } else {
                        arrowCreditCard.isInvisible = true
                        root.context.getString(R.string.hh_payment_method)
                    }

                    // The help button calls the registry's credit card callback, not the payment
                    // selection callback.
                    btnHelp.setClickListener { onCvvHelpClick(adapter, it) }
                    creditCardIcon.setBackgroundResource(
                        CardUtils.getCardIconRes(data.chosenPaymentCardCode)
                    )

                    val cardNo = data.chosenPaymentCardNumber
                    // With no card number, a grey prompt replaces the digits and the expiry, error
                    // and CVV views are hidden. The showCvv block below then sets the CVV field to
                    // invisible.
                    if (cardNo.isNullOrEmpty()) {
                        tvCardLastDigit.text = root.context.getString(R.string.hh_pls_choose_credit_card)
                        tvCardLastDigit.setTextColor(root.context.getColor(R.color.hh_grey))
                        tvExpDate.isGone = true
                        tvErrMsg.isGone = true
                        cvv.isGone = true
                    } else {
                        // Only the last four characters are shown, for example "4111111111111111"
                        // gives "1111". A number shorter than four characters shows four spaces.
                        if (cardNo.length >= 4) {
                            tvCardLastDigit.text =
                                cardNo.substring(cardNo.length - 4, cardNo.length)
                        } else {
                            tvCardLastDigit.text = "    "
                        }

                        val expDate = data.chosenPaymentCardDate
                        tvExpDate.isVisible = true
                        // An expiry date longer than three characters is formatted by CardUtils,
                        // and anything shorter shows four spaces.
                        if (!expDate.isNullOrEmpty() && expDate.length > 3) {
                            tvExpDate.text = CardUtils.formatExpireDateSpaced(expDate)
                        } else {
                            tvExpDate.text = "    "
                        }

                        // The expired check wins over the supported check, and a null expired
                        // value counts as not expired. A null card code is passed to the hotel's
                        // support check as an empty string.
                        if (data.chosenPaymentExpired == true) {
                            tvErrMsg.isVisible = true
                            tvErrMsg.text = root.context.getString(R.string.hh_cc_expired)
                            tvCardLastDigit.setTextColor(root.context.getColor(R.color.hh_error))
                            tvExpDate.setTextColor(root.context.getColor(R.color.hh_error))
                        } else {
                            if (!adapter.viewModel.hotelDetail.isCcSupported(data.chosenPaymentCardCode ?: "")) {
                                tvErrMsg.isVisible = true
                                tvErrMsg.text = root.context.getString(R.string.hh_not_supported_cc)
                                tvCardLastDigit.setTextColor(root.context.getColor(R.color.hh_error))
                                tvExpDate.setTextColor(root.context.getColor(R.color.hh_error))
                            } else {
                                tvErrMsg.isGone = true
                                tvCardLastDigit.setTextColor(root.context.getColor(R.color.hh_black))
                                tvExpDate.setTextColor(root.context.getColor(R.color.hh_black))
                            }
                        }
                    }
                    // The CVV field is shown only when showCvv is set and a card is chosen.
                    // Otherwise cvvStr is cleared so that no earlier CVV stays in Data.
                    if (data.showCvv) {
                        if (cardNo.isNullOrEmpty()) {
                            data.cvvStr = null
                            cvv.isInvisible = true
                        } else {
                            cvv.isVisible = true
                            // The old watcher is removed before setText, so restoring this item's
                            // text does not fire it and write into the Data of the item this view
                            // last showed. The new watcher is attached after setText, so restoring
                            // does not clear checkCvv before the check below.
                            cvvWatcher?.let { cvv.removeTextChangedListener(it) }
                            cvv.setText(data.cvvStr ?: "")
                            cvvWatcher = CvvTextWatcher(data, this@PaymentMethodViewHolder, this)
                            cvv.addTextChangedListener(cvvWatcher)

                            // checkCvv asks for validation colors on this bind. Once the user
                            // types, the watcher clears the flag and colors the text itself.
                            if (data.checkCvv) {
                                applyCvvTextColor(data, cvv)
                            }
                        }
                    } else {
                        data.cvvStr = null
                        cvv.isInvisible = true
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Tied to the Data instance from the bind that created it. Each edit stores the text as
     * cvvStr, turns checkCvv off and recolors the field at once.
     */
    internal class CvvTextWatcher(
        private val data: Data,
        private val holder: PaymentMethodViewHolder,
        private val binding: ItemSearchReservationLoggedInPaymentBinding

    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            data.checkCvv = false
            data.cvvStr = s.toString()
            holder.applyCvvTextColor(data, binding.cvv)
        }
    }

    // A CVV of 3 or 4 characters is shown in normal colors, anything else as an error
    private fun applyCvvTextColor(data: Data, cvvEt: TextView) {
        // A null cvvStr counts as length 0 and so shows the error color. For example "12" is red
        // and "123" or "1234" is black.
        if ((data.cvvStr?.length ?: 0) in 3..4) {
            cvvEt.setTextColor(cvvEt.context.getColor(R.color.hh_black))
            cvvEt.setHintTextColor(cvvEt.context.getColor(R.color.hh_grey))
        } else {
            cvvEt.setTextColor(cvvEt.context.getColor(R.color.hh_error))
            cvvEt.setHintTextColor(cvvEt.context.getColor(R.color.hh_error))
        }
    }

    /**
     * The unspecified, wallet and credit card rows all call the same payment selection callback on
     * the registry.
     */
    private fun onUnspecifiedRowClick(registry: SearchReservationItemRegistry, view: View) {
        registry.go2PaymentSelectDialogCb.invoke()
    }

    private fun onAliPayPreAuthRowClick(registry: SearchReservationItemRegistry, view: View) {
        registry.go2PaymentSelectDialogCb.invoke()
    }

    private fun onAliPayRowClick(registry: SearchReservationItemRegistry, view: View) {
        registry.go2PaymentSelectDialogCb.invoke()
    }

    private fun onWechatPayRowClick(registry: SearchReservationItemRegistry, view: View) {
        registry.go2PaymentSelectDialogCb.invoke()
    }

    private fun onCreditCardRowClick(registry: SearchReservationItemRegistry, view: View) {
        registry.go2PaymentSelectDialogCb.invoke()
    }

    /**
     * Calls the registry's credit card callback.
     */
    private fun onCvvHelpClick(registry: SearchReservationItemRegistry, view: View) {
        registry.go2CreditCardCb.invoke()
    }
}
