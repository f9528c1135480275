/*
 * Backs a screen that lists a guest's saved payment cards and offers a form for adding a new card.
 * The form fields are LiveData that the view writes into, and the text and focus callbacks clear
 * error colours. validateAndSubmit checks the fields locally, tokenizes the card in a coroutine,
 * rejects duplicates and unaccepted brands, then creates the payment method through a GraphQL
 * call. Create, update and delete results replace the payment methods in guestProfileStore on the
 * main thread, and guestState reads from that same store. configure sets chosenMode and the
 * accepted card types before the support checks are used. setNavigator must be called before any
 * method that delegates to the listener.
 */
package cn.syvizo.android.hhonors.core.profile

import android.app.DatePickerDialog
import android.widget.DatePicker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.profile.PaymentScreenActivity.HotelCreditCardTypeItem
import cn.syvizo.android.hhonors.core.reservation.CreditCardTokenizeException

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CardBinPatterns
import unnamed.CardBrandResolver
import unnamed.CardUtils
import unnamed.CreditCardTokenizer
import unnamed.GuestProfileStore
import unnamed.LiveDataUtils
import unnamed.Logger2
import unnamed.PhoneErrorType
import unnamed.PiplTermsManager
import unnamed.PrefsHolder
import unnamed.RequestHelper
import unnamed.StoreLiveData
import unnamed.getGuestId

/**
 * Implements OnDateSetListener so the expiry picker reports straight into this model, which fills
 * expireYear, expireMonth and expireDisplay.
 */
class PaymentScreenViewModel : BaseScreenViewModel(), DatePickerDialog.OnDateSetListener, Logger2 {
    /**
     * lateinit, so resetForm, cancelRequested, paymentSelected and the other delegating calls
     * throw UninitializedPropertyAccessException until setNavigator has run.
     */
    private lateinit var mNavigator: PaymentScreenListener
    /**
     * Only when true are cards checked against creditCardTypes; otherwise isPaymentUnavailable
     * ignores brand support.
     */
    var chosenMode: Boolean = false
    /**
     * An empty list means no restriction: isCardTypeAccepted and areAllCardsSupported then return
     * true for any brand.
     */
    private var creditCardTypes: List<HotelCreditCardTypeItem> = emptyList()
    private val guestProfileStore: GuestProfileStore = PrefsHolder.guestProfileStore()
    /**
     * Position, within the guest's payment method list, of the card shown as selected.
     */
    private val selectedIndex: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * R.string.hh_nothing stands for "no message"; every field edit posts it back to clear the
     * error.
     */
    val errorMessageRes: MutableLiveData<Int> = MutableLiveData(R.string.hh_nothing)
    private val cardNumberLabelColor: MutableLiveData<Int> = MutableLiveData(R.color.hh_lightGrey)
    private val expireLabelColor: MutableLiveData<Int> = MutableLiveData(R.color.hh_lightGrey)
    private val codeLabelColor: MutableLiveData<Int> = MutableLiveData(R.color.hh_lightGrey)
    val cardNumberTextColor: MutableLiveData<Int> = MutableLiveData(R.color.hh_black)
    private val expireTextColor: MutableLiveData<Int> = MutableLiveData(R.color.hh_black)
    private val codeTextColor: MutableLiveData<Int> = MutableLiveData(R.color.hh_black)
    private val cardNumberFocused: MutableLiveData<Boolean> = MutableLiveData(false)
    private val expireFocused: MutableLiveData<Boolean> = MutableLiveData(false)
    private val codeFocused: MutableLiveData<Boolean> = MutableLiveData(false)
    private val paymentSelectionData = MutableLiveData<Pair<Int, GuestPaymentMethod>>()
    /**
     * expireMonth holds two digits and expireYear four, as written by onDateSet; expireDisplay
     * holds the "MM/YY" text.
     */
    val cardNumber: MutableLiveData<String> = MutableLiveData("")
    val expireMonth: MutableLiveData<String> = MutableLiveData("")
    val expireYear: MutableLiveData<String> = MutableLiveData("")
    val expireDisplay: MutableLiveData<String> = MutableLiveData("")
    val paymentSelection: LiveData<Pair<Int, GuestPaymentMethod>> = paymentSelectionData
    val selectedIndexState: LiveData<Int> = selectedIndex
    val errorMessageState: LiveData<Int> = errorMessageRes
    val cardNumberTextColorState: LiveData<Int> = cardNumberTextColor
    val expireTextColorState: LiveData<Int> = expireTextColor
    val codeTextColorState: LiveData<Int> = codeTextColor
    val cardNumberLabelColorState: LiveData<Int> = cardNumberLabelColor
    val expireLabelColorState: LiveData<Int> = expireLabelColor
    val codeLabelColorState: LiveData<Int> = codeLabelColor
    val cardNumberFocusedState: LiveData<Boolean> = cardNumberFocused
    /**
     * Written both by the cardIconRes mapping and by validateAndSubmit.
     */
    val cardNumberValid: MutableLiveData<Boolean> = MutableLiveData(false)
    val cardLast4: MutableLiveData<String> = MutableLiveData("")
    val clearCardVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val submitEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    /** Whether the add-card form is open; the list can't be chosen from meanwhile. */
    val formVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    // Resolves the brand icon from the BIN patterns and refreshes validity and last four digits.
    val cardIconRes: LiveData<Int> = cardNumber.map { cardNumber ->
        if (cardNumber.length >= 4) {
            // LiveData.map only runs while cardIconRes has an active observer, so cardNumberValid
            // and cardLast4 follow typing only while the icon is observed.
            val isValid = CardBrandResolver.isValidCardNumber(cardNumber)
            if (isValid) {
                // For "4111111111111111" this stores "1111".
                cardLast4.setValue(cardNumber.substring(cardNumber.length - 4, cardNumber.length))
            } else {
                cardLast4.setValue("")
            }
            cardNumberValid.setValue(isValid)
            // Picks the name of the first BIN pattern that matches the whole number, so entry
            // order decides ties; if none matches, brand is null. Each pattern is compiled on
            // every emission.
            val brand = CardBinPatterns.BIN_PREFIX_PATTERNS.toList().firstNotNullOfOrNull { (name, pattern) -> if (Pattern.compile(pattern).matcher(cardNumber).matches()) name else null }
            CardUtils.getCardIconRes(brand)
        } else {
            // Below four characters the generic card icon is shown, and cardNumberValid and
            // cardLast4 keep their previous values.
            R.drawable.ic_vec_info_credit_card
        }
    }
    val guestState: StoreLiveData<Guest> = StoreLiveData(guestProfileStore, "string_guest")

    /**
     * Exceptions from the request are not caught here, so the caller handles them. Request-level
     * GraphQL errors and a payload error both post UNKNOWN, while a missing payload returns
     * silently.
     */
    suspend fun deletePaymentMethod(
        paymentId: Int,
    ) {
        val response = scope.deleteGuestPaymentMethod2(
            guestId = ioDispatcher.getGuestId(),
            paymentId = paymentId,
        )

        if (RequestHelper.hasGraphQLErrors(response)) {
            events.postValue(PhoneErrorType.UNKNOWN)
            return
        }

        val body = response.body()
        val data = body?.data?.deleteGuestPaymentMethod ?: return

        if (data.error != null) {
            events.postValue(PhoneErrorType.UNKNOWN)
            return
        }

        // The store is written on Main because observers of guestState react to it.
        withContext(Dispatchers.Main) {
            guestProfileStore.setPaymentMethods(data.data)
        }
    }

    /**
     * Sends a complete GuestPaymentMethod built from the arguments. selectPreferredPayment uses it
     * with preferred = true to make a card the preferred one.
     */
    suspend fun updatePaymentMethod(
        paymentId: Int,
        cardCode: String,
        cardNumber: String,
        cardExpireDate: String,
        preferred: Boolean,
    ) {
        val payment = GuestPaymentMethod(
            cardCode = cardCode,
            cardExpireDate = cardExpireDate,
            cardNumber = cardNumber,
            paymentId = paymentId,
            preferred = preferred,
        )
        val response = scope.updateGuestPaymentMethod2(
            ioDispatcher.getGuestId(),
            payment
        )
        if (RequestHelper.hasGraphQLErrors(response)) {
            events.postValue(PhoneErrorType.UNKNOWN)
            return
        }
        // A null response or missing payload ends the call without any event.
        val result = response?.body()?.data?.updateGuestPaymentMethod ?: return
        if (result.error != null) {
            events.postValue(PhoneErrorType.UNKNOWN)
        } else {
            withContext(Dispatchers.Main) {
                guestProfileStore.setPaymentMethods(result.data)
            }
        }
    }

    /**
     * An expired card is always unavailable; an unsupported brand counts only in chosenMode.
     */
    fun isPaymentUnavailable(
        guestCreditCard: GuestPaymentMethod
    ): Boolean {
        if (chosenMode && !isCardSupported(guestCreditCard)) return true
        if (guestCreditCard.isExpired()) return true
        return false
    }

    fun configure(
        chosenMode: Boolean,
        creditCardTypes: List<HotelCreditCardTypeItem>,
    ) {
        this.chosenMode = chosenMode
        this.creditCardTypes = creditCardTypes
    }

    fun setNavigator(navigator: PaymentScreenListener) {
        mNavigator = navigator
    }

    /**
     * Expiry is checked before support, so a card that is both expired and unsupported shows the
     * expired text.
     */
    fun paymentStatusRes(
        guestCreditCard: GuestPaymentMethod,
    ): Int {
        if (guestCreditCard.isExpired()) return R.string.hh_cc_expired_update
        if (chosenMode && !isCardSupported(guestCreditCard)) return R.string.hh_not_supported_cc
        return R.string.empty
    }

    /**
     * Only the card number and the expiry month and year are required; the security code isn't
     * checked.
     */
    fun isFormIncomplete(): Boolean {
        if (cardNumber.value.isNullOrBlank()) return true
        if (expireMonth.value.isNullOrBlank()) return true
        if (expireYear.value.isNullOrBlank()) return true
        return false
    }

    /**
     * Format checks are delegated to CardBrandResolver, and failure of any one of them is enough.
     */
    fun hasInvalidFields(): Boolean {
        if (!CardBrandResolver.isValidCardNumber(cardNumber.value)) return true
        if (!CardBrandResolver.isValidExpireYear(expireYear.value)) return true
        if (!CardBrandResolver.isValidExpireMonth(expireMonth.value)) return true
        return false
    }

    /**
     * True as soon as any of the three fields is non-blank; used to tell whether the form holds
     * unsaved input.
     */
    fun hasAnyInput(): Boolean {
        return !(cardNumber.value.isNullOrBlank() && expireMonth.value.isNullOrBlank() && expireYear.value.isNullOrBlank())
    }

    /**
     * Matches the brand code returned by tokenization against the configured type codes; a null
     * code matches only an item whose code is also null.
     */
    private fun isCardTypeAccepted(brandCode: String?): Boolean {
        if (creditCardTypes.isNullOrEmpty()) return true

        creditCardTypes.forEach {
            if (it.code == brandCode) {
                return true
            }
        }
        return false
    }

    /**
     * A card counts as already saved when the store holds a payment method for the same token.
     */
    private fun isTokenSaved(token: String): Boolean {
        return guestProfileStore.findPaymentMethodByCard(token) != null
    }

    /**
     * Checks the typed card number, not the saved cards, against the codes of the configured
     * types; returns true when none are configured.
     */
    fun areAllCardsSupported(): Boolean {
        if (creditCardTypes.isNotEmpty()) {
            val cardNumberValue = cardNumber.value
            val allowedTypes = creditCardTypes.map { it.code }
            return CardBrandResolver.matchesCardTypes(cardNumberValue, allowedTypes)
        }
        return true
    }

    /**
     * Returns false outside chosenMode. Callers guard with chosenMode themselves, so the value
     * only matters there. In chosenMode an empty type list accepts every card.
     */
    fun isCardSupported(guestCreditCard: GuestPaymentMethod): Boolean {
        if (chosenMode) {
            if (creditCardTypes.isNotEmpty()) {
                creditCardTypes.forEach {
                    if (it.code == guestCreditCard.cardCode) {
                        return true
                    }
                }
                return false
            }
            return true
        }
        return false
    }

    fun resetForm() {
        mNavigator.onFormReset()
    }

    fun cancelRequested() {
        mNavigator.onCancelRequested()
    }

    fun paymentSelected(guestCreditCard: GuestPaymentMethod) {
        mNavigator.onPaymentSelected(guestCreditCard)
    }

    /**
     * Posted rather than set, so the new index arrives on a later main-thread pass.
     */
    fun selectCard(index: Int) {
        selectedIndex.postValue(index)
    }

    /**
     * The signature matches the data-binding onTextChanged callback. It clears the error and
     * restores the neutral colours of all three fields. clearCardVisible uses setValue, so this
     * must be called on the main thread.
     */
    fun onCardNumberTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        errorMessageRes.postValue(R.string.hh_nothing)
        cardNumberTextColor.postValue(R.color.hh_black)
        cardNumberLabelColor.postValue(R.color.text_hint)
        expireTextColor.postValue(R.color.hh_black)
        expireLabelColor.postValue(R.color.hh_lightGrey)
        codeTextColor.postValue(R.color.hh_black)
        codeLabelColor.postValue(R.color.hh_lightGrey)
        clearCardVisible.value = text.isNotEmpty()
    }

    fun onCardNumberFocusChanged(hasFocus: Boolean) {
        cardNumberFocused.postValue(hasFocus)
    }

    /**
     * month is zero-based. For year 2027 and month 2 it posts "2027", "03" and "03/27"; month 11
     * gives "12".
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        expireYear.postValue(year.toString())
        val monthValue = if (month >= 9) (month + 1).toString() else "0" + (month + 1)
        expireMonth.postValue(monthValue)
        // substring(2) keeps the last two digits of a four-digit year.
        val expireDate = (if (month >= 9) (month + 1).toString() else "0" + (month + 1)) + "/" + year.toString().substring(2)
        expireDisplay.postValue(expireDate)
    }

    fun addCardRequested() {
        mNavigator.onAddCardRequested()
    }

    fun clearCardNumber() {
        cardNumber.postValue("")
    }

    fun deleteRequested(guestCreditCard: GuestPaymentMethod) {
        mNavigator.onDeleteRequested(guestCreditCard)
    }

    /**
     * Applies the same colour reset as a card-number edit, without touching clearCardVisible, and
     * then asks the listener to show the picker.
     */
    fun openExpiryPicker() {
        errorMessageRes.postValue(R.string.hh_nothing)
        cardNumberTextColor.postValue(R.color.hh_black)
        cardNumberLabelColor.postValue(R.color.text_hint)
        expireTextColor.postValue(R.color.hh_black)
        expireLabelColor.postValue(R.color.hh_lightGrey)
        codeTextColor.postValue(R.color.hh_black)
        codeLabelColor.postValue(R.color.hh_lightGrey)
        mNavigator.showExpiryDatePicker()
    }

    /**
     * Resets only the expiry field's colours along with the error message.
     */
    fun onExpiryTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        errorMessageRes.postValue(R.string.hh_nothing)
        expireTextColor.postValue(R.color.hh_black)
        expireLabelColor.postValue(R.color.hh_lightGrey)
    }

    fun onExpiryFocusChanged(isFocused: Boolean) {
        expireFocused.postValue(isFocused)
    }

    /**
     * Resets only the security-code field's colours along with the error message.
     */
    fun onCodeTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        errorMessageRes.postValue(R.string.hh_nothing)
        codeTextColor.postValue(R.color.hh_black)
        codeLabelColor.postValue(R.color.hh_lightGrey)
    }

    fun onCodeFocusChanged(isFocused: Boolean) {
        codeFocused.postValue(isFocused)
    }

    /**
     * Called after a card is created. Text colours are left as they are until the next edit
     * callback restores them.
     */
    fun clearFormFields() {
        cardNumber.postValue("")
        expireMonth.postValue("")
        expireYear.postValue("")
        expireDisplay.postValue("")
        cardNumberLabelColor.postValue(R.color.text_hint)
        expireLabelColor.postValue(R.color.hh_lightGrey)
        codeLabelColor.postValue(R.color.hh_lightGrey)
    }

    /**
     * Moves the highlight to the chosen card first, matching by paymentId against the guest's
     * stored methods.
     */
    fun selectPreferredPayment(paymentMethod: GuestPaymentMethod) {
        // The highlight moves to the chosen card.
        guestState.value?.personalinfo?.paymentMethods?.forEachIndexed { index, method ->
            if (method.paymentId == paymentMethod.paymentId) {
                selectedIndex.postValue(index)
            }
        }

        // An already-preferred card only moves the highlight and sends no request.
        if (!paymentMethod.preferred) {
            loading.postValue(true)
            viewModelScope.launch {
                try {
                    // A null field makes !! throw inside the try, which is then reported as
                    // UNKNOWN.
                    updatePaymentMethod(
                        paymentMethod.paymentId!!,
                        paymentMethod.cardCode!!,
                        paymentMethod.cardNumber()!!,
                        paymentMethod.cardExpireDate!!,
                        true
                    )
                } catch (e: Exception) {
                    events.postValue(PhoneErrorType.UNKNOWN)
                } finally {
                    // The finally block clears loading on success, on error and on cancellation.
                    loading.postValue(false)
                }
            }
        }
    }

    /**
     * Colours the fields, stops on missing or malformed input and on unsupported cards, then
     * tokenizes and creates the card in a coroutine.
     */
    fun validateAndSubmit(activity: PaymentScreenActivity? = null) {
        val cardNumberText = cardNumber.value ?: ""
        val isCardNumberValid = CardBrandResolver.isValidCardNumber(cardNumberText)
        cardNumberValid.setValue(isCardNumberValid)
        if (isCardNumberValid) {
            // A valid number is taken to have at least four characters, so the substring is in
            // range.
            cardLast4.setValue(cardNumberText.substring(cardNumberText.length - 4, cardNumberText.length))
        } else {
            cardLast4.setValue("")
        }
        // Label colours flag blank fields and text colours flag invalid ones. Both are set before
        // the early returns, so an incomplete form still shows its errors.
        val cardLabelColor = if (!cardNumber.value.isNullOrBlank()) R.color.text_hint else R.color.hh_error
        cardNumberLabelColor.postValue(cardLabelColor)
        val cardColor = if (!CardBrandResolver.isValidCardNumber(cardNumber.value)) R.color.hh_error else R.color.hh_black
        cardNumberTextColor.postValue(cardColor)
        expireLabelColor.postValue(if (!expireMonth.value.isNullOrBlank()) R.color.hh_lightGrey else R.color.hh_error)
        expireTextColor.postValue(if (!CardBrandResolver.isValidExpireMonth(expireMonth.value)) R.color.hh_error else R.color.hh_black)
        // Incomplete input returns without a message, since the colours already flag it.
        if (isFormIncomplete()) {
            return
        }
        if (hasInvalidFields()) {
            errorMessageRes.postValue(R.string.ppm_s4_0)
            return
        }
        // This first check uses the typed number; after tokenization the brand code is checked
        // again.
        val hasUnsupportedCard = chosenMode && !areAllCardsSupported()
        if (hasUnsupportedCard) {
            events.postValue(PhoneErrorType.PAYMENT_CARD_NOT_SUPPORTED)
            return
        }
        viewModelScope.launch {
            loading.postValue(true)
            // tokenizeCard yields a result/error pair, and exactly one side is expected to be
            // non-null.
            val (tokenResult, error) = CreditCardTokenizer.tokenizeCard(
                LiveDataUtils.requireValue(cardNumber),
                LiveDataUtils.requireValue(expireMonth),
                LiveDataUtils.requireValue(expireYear)
            )
            if (tokenResult != null) {
                // A token already in the store is reported with the same message as a server 409
                // in createPaymentMethod.
                if (isTokenSaved(tokenResult.token)) {
                    errorMessageRes.postValue(R.string.ppm_s5_0)
                } else {
                    if (!(chosenMode && !isCardTypeAccepted(tokenResult.brandCode))) {
                        // The year is cut to two digits, so "03" and "2027" reach
                        // createPaymentMethod as "03" and "27".
                        createPaymentMethod(tokenResult.token, LiveDataUtils.requireValue(expireMonth),
                            LiveDataUtils.requireValue(expireYear).substring(2), tokenResult.brandCode)
                    } else events.postValue(PhoneErrorType.PAYMENT_CARD_NOT_SUPPORTED)
                }

            }else{
                // A tokenizer rejection marks all three fields red and also raises
                // PAYMENT_INVALID_CARD; any other error becomes UNKNOWN.
                if (error is CreditCardTokenizeException) {
                    errorMessageRes.postValue(R.string.ppm_s4_0)
                    cardNumberTextColor.postValue(R.color.hh_error)
                    expireTextColor.postValue(R.color.hh_error)
                    codeTextColor.postValue(R.color.hh_error)
                    events.postValue(PhoneErrorType.PAYMENT_INVALID_CARD)
                } else {
                    events.postValue(PhoneErrorType.UNKNOWN)
                }
            }
            // Reached on every path through the block, so loading is cleared after both success
            // and failure.
            loading.postValue(false)
        }
    }

    /**
     * Catches every exception from building and sending the request and reports it as UNKNOWN.
     */
    suspend fun createPaymentMethod(
        token: String,
        expireMonth: String,
        expireYear: String,
        code: String
    ) {
        try {
            // Joins month and two-digit year, so "03" and "27" give "0327".
            val expireDate = expireMonth + expireYear
            val paymentMethod = GuestPaymentMethod(
                cardCode = code,
                cardExpireDate = expireDate,
                cardNumber = token,
                preferred = false
            )
            val response = scope.createGuestPaymentMethod2(
                ioDispatcher.getGuestId(),
                paymentMethod
            )

            if (RequestHelper.hasGraphQLErrors(response)) {
                events.postValue(PhoneErrorType.UNKNOWN)
                return
            }

            val responseBody = response?.body()
            // Returns silently when the body is missing or its data is not
            // CreateGuestPaymentMethodData.
            val paymentInfo = (responseBody?.data as? CreateGuestPaymentMethodData)?.createGuestPaymentMethod ?: return

            if (paymentInfo.error != null) {
                // Code 409 is shown as the duplicate-card message with the number in red; any
                // other error code becomes UNKNOWN.
                if (paymentInfo.error.code == 409) {
                    errorMessageRes.postValue(R.string.ppm_s5_0)
                    cardNumberTextColor.postValue(R.color.hh_error)
                } else {
                    events.postValue(PhoneErrorType.UNKNOWN)
                }
            } else {
                // On success the store is updated and the form cleared on Main, so the new card
                // appears and the form is empty.
                withContext(Dispatchers.Main) {
                    guestProfileStore.setPaymentMethods(paymentInfo.data)
                    clearFormFields()
                }
            }
        } catch (e: Exception) {
            events.postValue(PhoneErrorType.UNKNOWN)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun resetCardNumberValid() {
        cardNumberValid.setValue(false)
    }

    /**
     * The listener decides and returns whether the card is expired.
     */
    fun checkExpiredPayment(guestCreditCard: GuestPaymentMethod): Boolean {
        return mNavigator.handleExpiredPayment(guestCreditCard)
    }

    /**
     * loading is set with .value, so this must start on the main thread; the fetch callback clears
     * it before passing the terms on.
     */
    fun loadPiplTerms(setPiplTerm: (List<PiplTermData>?) -> Unit) {
        loading.value = true
        PiplTermsManager
            .fetchPiplTerms(viewModelScope, "guestInfoUpdate") {
                loading.value = false
                setPiplTerm(it)
            }
    }

    /**
     * Runs only if this object is registered as a lifecycle observer. It cancels running launches,
     * such as tokenization, selectPreferredPayment and the PIPL fetch, while viewModelScope stays
     * open for new ones.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun autoCancelChildren() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /**
     * Implemented by the screen; it carries out navigation, dialogs and the expired-card decision
     * for this model.
     */
    interface PaymentScreenListener {
        fun handleExpiredPayment(paymentMethod: GuestPaymentMethod): Boolean
        fun onPaymentBound(paymentMethod: GuestPaymentMethod)
        fun onPaymentSelected(paymentMethod: GuestPaymentMethod)
        fun hideForm()
        fun onBackRequested()
        fun onFormReset()
        fun onCancelRequested()
        fun onAddCardRequested()
        fun onDeleteRequested(guestCreditCard: GuestPaymentMethod)
        fun showExpiryDatePicker()
        fun showCardNotSupportedDialog()
    }
}
