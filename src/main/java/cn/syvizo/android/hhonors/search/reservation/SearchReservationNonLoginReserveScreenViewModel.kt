/*
 * Holds a guest booking form as LiveData fields, each with focus and error flags, and checks them
 * both as focus moves and in one full pass through validateAll. Requests are built by a
 * SearchRepository, which receives this view model. The screen must call observeInputs to attach
 * the name, email and phone formatting observers and select China as the default country. It must
 * call initSearch before any request is built, because that call loads hotelDetail and decides
 * whether a CVV is required. Sending a captcha stores the returned form id and starts a 60-second
 * countdown. Enrollment turns server error codes into ErrorState events and field keys on
 * errorMessageSignal, and onCleared detaches the observers.
 */
package cn.syvizo.android.hhonors.search.reservation

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.core.error.ErrorCodeParser
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.model.SearchParameters
import cn.syvizo.android.hhonors.core.account.AccountRepository
import unnamed.ErrorState
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import unnamed.AddressValidator
import unnamed.CardBrandResolver
import unnamed.CardUtils
import unnamed.EmailValidator
import unnamed.NameFormatter
import unnamed.CountryLookup
import unnamed.RegionLookup
import unnamed.PasswordValidator
import unnamed.PhoneEmailValidator
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import unnamed.RegionCodes
import unnamed.PaymentMethod
import cn.syvizo.android.hhonors.R
import unnamed.SearchRepository
import unnamed.SearchRepositoryProvider
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.common.SearchDialogViewModel
import cn.syvizo.android.hhonors.core.bean.enroll.GuestEnrollmentMutationDataData
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollInput
import cn.syvizo.android.hhonors.core.bean.search.PaymentReservationInput
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Non-login reservation (guest reservation) screen ViewModel.
 * Contains all LiveData fields, validation logic, input formatting, and API calls.
 */
class SearchReservationNonLoginReserveScreenViewModel @Inject constructor(
    private val mValidator: PhoneEmailValidator = PhoneEmailValidator,
    private val mAccountRepo: AccountRepository = AccountRepository.getInstance(),
    private val accountRepo: AccountRepository = AccountRepository.getInstance()
) : BaseScreenViewModel() {

    /**
     * Callbacks to the hosting screen. mNavigator is lateinit, so setNavigator must run before a
     * successful enrollment or any showNavigator method, or the read throws.
     */
    interface Navigator {
        fun openLogin()
        fun openTerms()
        fun onEnrolled(hhonorsNumber: String, password: String)
        fun goBack()
    }

    // --- Navigator ---
    private lateinit var mNavigator: Navigator

    // --- Repositories set after construction ---
    private var mRepo: SearchRepository = SearchRepositoryProvider.provide()

    /**
     * Used only by enrollGuest, which turns the touch ID setting off after a successful
     * enrollment. setTouchIdRepository can replace it.
     */
    private var mTouchIdRepo: AccountRepository = AccountRepository.getInstance()

    // --- Focus & scroll ---
    val focusTarget = MutableLiveData(0)

    // --- Guest enrollment results ---
    var guestData: GuestEnrollmentMutationDataData? = null
    /**
     * Recorded from its argument on each validateAll call.
     */
    var paymentMethod: Int? = null
    /**
     * Holds the form id returned by a successful captcha send. It stays null until a send returns
     * a non-empty id.
     */
    var enrollToken: String? = null
    var enrollInput: EnrollInput? = null

    // --- Mediators ---
    val phoneCountdownMediator = MediatorLiveData<Int>()
    /**
     * phoneCountdownMediator carries the icon resource for the typed card's brand.
     * guestCountdownMediator carries whether the hotel supports that brand. Both are wired in
     * init.
     */
    val guestCountdownMediator = MediatorLiveData<Boolean>()

    // --- Validation data ---
    lateinit var hotelDetail: HotelDetail
    /**
     * These three are set only by initSearch, and reading them earlier throws because they are
     * lateinit.
     */
    lateinit var searchParameters: SearchParameters
    lateinit var guestRoomInfoList: List<GuestRoomInfo>
    /**
     * Filled once by initSearch from the first room and null until then.
     */
    var currencyCode: String? = null

    // --- Name fields ---
    val chineseLastName = MutableLiveData<String>()
    /**
     * validateAll checks only the pinyin fields lastName and firstName. The Chinese fields feed
     * them through observers that write the converted pinyin into them.
     */
    val lastName = MutableLiveData<String>()
    val chineseFirstName = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()

    // --- Contact fields ---
    val phoneCountryCode = MutableLiveData("86")
    /**
     * Validation and focus checks fall back to 86 when the phone country code is null.
     */
    val phoneNumber = MutableLiveData<String>()
    val email = MutableLiveData<String>()

    // --- Payment fields ---
    val creditCardNumber = MutableLiveData<String>()
    val cardExpiryMonth = MutableLiveData<String>()
    val cardExpiryYear = MutableLiveData<String>()
    val cardCvv = MutableLiveData<String>()

    // --- Address fields ---
    val addressCountryCode = MutableLiveData("CN")
    /**
     * addressCountryCode starts as CN, and observeInputs calls selectCountry("CN") so the region
     * data for that default is loaded.
     */
    val countryLabel = MutableLiveData<String>()
    val regionCode = MutableLiveData<String>()
    val regionName = MutableLiveData<String>()
    /**
     * selectCountry fills cityList with the country's child regions, while applyRegionState fills
     * districtList with the children of the chosen region.
     */
    val cityList = MutableLiveData<JSONArray>()
    /**
     * True only for country codes in RegionCodes.greaterChinaRegions, as set by selectCountry.
     */
    val regionSelectable = MutableLiveData(false)
    val cityName = MutableLiveData<String>()
    val cityPinyin = MutableLiveData<String>()
    val districtList = MutableLiveData<JSONArray>()
    val addressLine = MutableLiveData<String>()
    val postalCode = MutableLiveData<String>()

    /**
     * Set by initSearch. It gates every CVV check in validateAll and onCvvFocusChanged.
     */
    val cvvRequired = MutableLiveData(false)

    // --- Focus states ---
    val expiryFocused = MutableLiveData(false)
    /**
     * Each focus flag holds the latest value passed to its onXFocusChanged handler.
     */
    val lastNameFocused = MutableLiveData(false)
    val regionFocused = MutableLiveData(false)
    val firstNameFocused = MutableLiveData(false)
    val phoneFocused = MutableLiveData(false)
    val emailFocused = MutableLiveData(false)
    val cardNumberFocused = MutableLiveData(false)
    val cvvFocused = MutableLiveData(false)
    val cityFocused = MutableLiveData(false)
    val addressLineFocused = MutableLiveData(false)
    val postalCodeFocused = MutableLiveData(false)

    // --- Error states - last/first name ---
    val lastNameError = MutableLiveData(false)
    /**
     * validateAll only raises the flags in this group and never lowers them. Among the methods
     * shown, setExpiry lowers the expiry month and year flags and selectCountry lowers
     * postalCodeRequired.
     */
    val firstNameError = MutableLiveData(false)
    val cardNumberRequired = MutableLiveData(false)
    val cardExpiryMonthError = MutableLiveData(false)
    val cardExpiryYearError = MutableLiveData(false)
    val cardCvvEmpty = MutableLiveData(false)
    val cityError = MutableLiveData(false)
    val addressError = MutableLiveData(false)
    val postalCodeRequired = MutableLiveData(false)

    // --- Error states - phone/email/payment ---
    val phoneError = MutableLiveData(false)
    /**
     * Unlike the group above, phoneError and emailError are recomputed to true or false by
     * validateAll, checkPhoneAndEmail and their focus handlers.
     */
    val emailError = MutableLiveData(false)
    val cardNumberError = MutableLiveData(false)
    val expiryError = MutableLiveData(false)
    val cvvError = MutableLiveData(false)
    val cvvLengthError = MutableLiveData(false)
    val cityInvalid = MutableLiveData(false)
    val addressInvalid = MutableLiveData(false)
    val postalCodeInvalid = MutableLiveData(false)
    /**
     * When true, validateAll also requires a phone, an email, a password and its repeat, plus the
     * captcha if captchaRequired is true.
     */
    val guestMode = MutableLiveData(false)
    val captchaRequired = MutableLiveData(false)

    /**
     * resetCountdown sets countdownRunning to true with 60 seconds. startCountdown sets it back to
     * false once the count reaches zero.
     */
    val countdownRunning = MutableLiveData<Boolean>()
    val countdownSeconds = MutableLiveData(0)
    val captchaCode = MutableLiveData<String>()
    val captchaRequiredError = MutableLiveData<Boolean>()
    val password = MutableLiveData<String>()
    val passwordError = MutableLiveData(false)
    val repeatPassword = MutableLiveData<String>()
    val repeatPasswordError = MutableLiveData<Boolean>()

    // --- Guest enrollment fields ---
    val passwordFocusHint = MutableLiveData(false)
    /**
     * Written only by validatePassword, one flag per PasswordValidator rule.
     */
    val passwordRule1Valid = MutableLiveData<Boolean>()
    val passwordRule2Valid = MutableLiveData<Boolean>()
    val passwordRule3Valid = MutableLiveData<Boolean>()
    val passwordRule4Valid = MutableLiveData<Boolean>()
    val passwordRulesVisible = MutableLiveData<Boolean>()
    val passwordRulesError = MutableLiveData<Boolean>()
    val passwordFocused = MutableLiveData<Boolean>()
    val repeatPasswordFocused = MutableLiveData<Boolean>()
    val passwordRequired = MutableLiveData(false)
    val expiryRequired = MutableLiveData(false)
    val expiryValid = MutableLiveData(false)
    val cardRequired = MutableLiveData(false)
    val repeatPasswordRequired = MutableLiveData(false)
    val submitEnabled = MutableLiveData(true)
    val guestCreated = MutableLiveData(false)
    val addressRequiredError = MutableLiveData(false)
    val cityRequiredFlag = MutableLiveData(false)
    val captchaError = MutableLiveData(false)
    val optionSelected = MutableLiveData(false)

    // --- LiveData<ErrorState> ---
    val captchaMessage = MutableLiveData<ErrorState>()

    // --- SingleLiveEvent ---
    val errorMessageSignal = SingleLiveEvent<String>()

    /**
     * Each mediator is seeded from a throwaway LiveData holding a default (the generic card icon,
     * or true), so it has a value before the card number or focus ever changes. Later changes to
     * creditCardNumber and cardNumberFocused overwrite that default.
     */
    init {
        phoneCountdownMediator.addSource(MutableLiveData(R.drawable.ic_credit_card)) {
            phoneCountdownMediator.value = it
        }
        phoneCountdownMediator.addSource(creditCardNumber) {
            // The card number maps first to a brand code, then the brand code maps to an icon
            // resource.
            phoneCountdownMediator.value = CardUtils.getCardIconRes(CardBrandResolver.toBrandCode(it))
        }
        guestCountdownMediator.addSource(MutableLiveData(true)) {
            guestCountdownMediator.value = it
        }
        guestCountdownMediator.addSource(cardNumberFocused) {
            // Runs on every focus change, gained or lost, using the current card number. An
            // unknown brand becomes an empty code, and isCardCodeValid returns false until
            // initSearch has set hotelDetail.
            guestCountdownMediator.value = isCardCodeValid(CardBrandResolver.toBrandCode(creditCardNumber.value).orEmpty())
        }
    }

    // ========== Validation methods ==========

    fun validateAll(paymentMethod: Int, needCreditCard: Boolean? = true): Int? {
        // Checks the whole form in screen order and returns the string resource of the first
        // failing field, or null if every check passes. errorId and fieldId each keep only the
        // first value assigned, so later failures still raise their own flags but never change the
        // result. Example: a blank last name plus a bad email returns R.string.last_name_pin_yin
        // and posts "last_name_pin_yin". Card fields are checked only when paymentMethod equals
        // the credit-card code and needCreditCard is true; a null needCreditCard skips them.
        this.paymentMethod = paymentMethod

        var errorId: Int? = null
        var fieldId: String? = null

        if (lastName.value.isNullOrBlank()) {
            lastNameError.value = true
            errorId = R.string.last_name_pin_yin
            fieldId = "last_name_pin_yin"
        }

        if (firstName.value.isNullOrBlank()) {
            firstNameError.value = true
            if (fieldId == null) fieldId = "first_name_pin_yin"
            if (errorId == null) errorId = R.string.first_name_pin_yin
        }

        // Null codes fall back to the same defaults the fields start with.
        val pc = phoneCountryCode.value ?: "86"
        val ac = addressCountryCode.value ?: "CN"

        // Phone and email are required in guest (enrollment) mode
        if (phoneNumber.value.isNullOrBlank() && guestMode.value != true) {
            // Outside guest mode a blank phone is accepted. In guest mode a blank phone skips both
            // earlier branches and lands in the error branch.
            phoneError.value = false
        } else if (!phoneNumber.value.isNullOrBlank() && mValidator.isValidPhone(pc, phoneNumber.value ?: "")) {
            phoneError.value = false
        } else {
            phoneError.value = true
            if (fieldId == null) fieldId = "phone"
            if (errorId == null) errorId = R.string.phone
        }

        if (email.value.isNullOrBlank() && guestMode.value != true) {
            emailError.value = false
        } else if (!email.value.isNullOrBlank() && isEmailValid(email.value ?: "")) {
            emailError.value = false
        } else {
            emailError.value = true
            if (fieldId == null) fieldId = "email"
            if (errorId == null) errorId = R.string.email
        }

        if (paymentMethod == PaymentMethod.CREDIT_CARD.code && needCreditCard == true) {
            if (creditCardNumber.value.isNullOrBlank()) {
                cardNumberRequired.value = true
                if (fieldId == null) fieldId = "credit_card"
                if (errorId == null) errorId = R.string.credit_card
            } else if (!CardBrandResolver.isValidCardNumber(creditCardNumber.value)) {
                cardNumberError.value = true
                if (fieldId == null) fieldId = "credit_card"
                if (errorId == null) errorId = R.string.credit_card
            }

            if (cardExpiryMonth.value.isNullOrBlank()) {
                cardExpiryMonthError.value = true
                if (fieldId == null) fieldId = "credit_card_month"
                if (errorId == null) errorId = R.string.credit_card_month
            }

            if (cardExpiryYear.value.isNullOrBlank()) {
                cardExpiryYearError.value = true
                if (fieldId == null) fieldId = "credit_card_year"
                if (errorId == null) errorId = R.string.credit_card_year
            }

            if (cvvRequired.value == true) {
                // The CVV branches set errorId only, so they never choose the key posted on
                // errorMessageSignal.
                if (cardCvv.value.isNullOrEmpty()) {
                    cardCvvEmpty.value = true
                    if (errorId == null) errorId = R.string.credit_card_cvv
                } else if (cardCvv.value!!.length !in 3..4) {
                    cvvLengthError.value = true
                    if (errorId == null) errorId = R.string.credit_card_cvv
                }
            }
        }

        if (cityName.value.isNullOrBlank()) {
            cityError.value = true
            if (errorId == null) errorId = R.string.city
        } else if (!AddressValidator.isValidCity(cityName.value ?: "")) {
            cityInvalid.value = true
            if (errorId == null) errorId = R.string.city
        }

        if (addressLine.value.isNullOrBlank()) {
            addressError.value = true
            if (fieldId == null) fieldId = "address"
            if (errorId == null) errorId = R.string.street_address
        } else if (!AddressValidator.isValidAddress(addressLine.value ?: "")) {
            addressInvalid.value = true
            if (fieldId == null) fieldId = "address"
            if (errorId == null) errorId = R.string.street_address
        }

        // A postal code is required only for US addresses, but any non-blank code is
        // format-checked whatever the country.
        if (ac == "US") {
            if (postalCode.value.isNullOrBlank()) {
                postalCodeRequired.value = true
                if (errorId == null) errorId = R.string.zip_code
            }
        }

        if (!postalCode.value.isNullOrBlank() && !AddressValidator.isValidPostalCode(postalCode.value ?: "")) {
            postalCodeInvalid.value = true
            if (errorId == null) errorId = R.string.zip_code
        }

        if (guestMode.value == true) {
            if (captchaRequired.value == true) {
                if (captchaCode.value.isNullOrBlank()) {
                    captchaRequiredError.value = true
                    if (fieldId == null) fieldId = "captcha"
                    if (errorId == null) errorId = R.string.captcha
                } else if (captchaCode.value?.length != 6) {
                    captchaRequiredError.value = true
                    if (fieldId == null) fieldId = "captcha"
                    if (errorId == null) errorId = R.string.captcha
                }
            }
            if (password.value.isNullOrBlank()) {
                passwordError.value = true
                if (fieldId == null) fieldId = "password"
                if (errorId == null) errorId = R.string.reset_password
            } else if (!PasswordValidator.isValid(password.value ?: "")) {
                passwordError.value = true
                if (fieldId == null) fieldId = "password"
                if (errorId == null) errorId = R.string.reset_password
            }
            if (repeatPassword.value.isNullOrBlank()) {
                repeatPasswordError.value = true
                if (fieldId == null) fieldId = "repeatPassword"
                if (errorId == null) errorId = R.string.confirm_password
            } else if (!PasswordValidator.isValid(repeatPassword.value ?: "")) {
                repeatPasswordError.value = true
                if (fieldId == null) fieldId = "repeatPassword"
                if (errorId == null) errorId = R.string.confirm_password
            }
            // Compares the raw values, so two passwords that each pass PasswordValidator still
            // fail here if they differ in any character.
            if (password.value != repeatPassword.value) {
                repeatPasswordError.value = true
                if (fieldId == null) fieldId = "repeatPassword"
                if (errorId == null) errorId = R.string.confirm_password
            }
        }

        // Only the first keyed failure is posted, once per call. Nothing is posted when every
        // field that sets a key passes.
        if (fieldId != null) {
            errorMessageSignal.setValue(fieldId)
        }

        return errorId
    }

    /**
     * Evaluates all four rules on the current password, treating null as empty, and publishes each
     * result. Every rule is evaluated even after one fails, so all four indicators stay current.
     * Returns true only if all four pass.
     */
    fun validatePassword(): Boolean {
        val pwd = password.value ?: ""
        val rule1 = PasswordValidator.isRule1Met(pwd)
        passwordRule1Valid.value = rule1
        val rule2 = PasswordValidator.isRule2Met(pwd)
        passwordRule2Valid.value = rule2
        val rule3 = PasswordValidator.isRule3Met(pwd)
        passwordRule3Valid.value = rule3
        val rule4 = PasswordValidator.isRule4Met(pwd)
        passwordRule4Valid.value = rule4
        return rule1 && rule2 && rule3 && rule4
    }

    /**
     * Checks phone and email for format only and accepts blank values. It uses the country code
     * passed in rather than phoneCountryCode. If both fields are invalid, the returned key is
     * "email" because it is assigned last.
     */
    fun checkPhoneAndEmail(phoneCountryCodeCurrent: String): Pair<Boolean, String?> {
        var fieldId: String? = null
        var hasError = false
        if (phoneNumber.value.isNullOrBlank()) {
            phoneError.value = false
        } else if (!mValidator.isValidPhone(phoneCountryCodeCurrent, phoneNumber.value ?: "")) {
            phoneError.value = true
            fieldId = "phone"
            hasError = true
        } else {
            phoneError.value = false
        }
        if (email.value.isNullOrBlank()) {
            emailError.value = false
        } else if (!isEmailValid(email.value ?: "")) {
            emailError.value = true
            fieldId = "email"
            hasError = true
        } else {
            emailError.value = false
        }
        return Pair(hasError, fieldId)
    }

    // ========== Input builders ==========

    fun createPaymentInput(paymentMethod: Int): PaymentReservationInput {
        // Passes this view model to the repository together with the payment method, and the
        // repository builds the input.
        return mRepo.buildPaymentInput(paymentMethod, this)
    }

    fun createPaymentRequest(confNumber: String, postalCode: String?, rvm: SearchReservationScreenViewModel): Reservation {
        return mRepo.buildGuestQuery(confNumber, postalCode, rvm, this)
    }

    // ========== Other public methods ==========

    fun createReservationInput(cardInfo: Pair<String, String>, isQuickEnroll: Boolean, rvm: SearchReservationScreenViewModel): ReservationInput {
        return mRepo.buildReservationInput(cardInfo, isQuickEnroll, rvm, this)
    }

    fun clearAddressLine() {
        addressLine.value = ""
    }

    fun clearCardNumber() {
        creditCardNumber.value = ""
    }

    fun clearCityName() {
        cityName.value = ""
    }

    fun clearEmail() {
        email.value = ""
    }

    fun clearChineseFirstName() {
        // Setting "" runs chineseFirstNameObserver. That observer skips filtering for empty input
        // and writes NameFormatter.toPinYin("") into firstName.
        chineseFirstName.value = ""
    }

    fun clearFirstName() {
        // Setting "" notifies firstNameObserver, which leaves empty input unchanged.
        firstName.value = ""
    }

    fun clearChineseLastName() {
        chineseLastName.value = ""
    }

    fun clearLastName() {
        lastName.value = ""
    }

    fun clearPhoneNumber() {
        phoneNumber.value = ""
    }

    fun clearPostalCode() {
        postalCode.value = ""
    }

    /**
     * Runs on both focus gain and loss. A blank address raises addressError and leaves
     * addressInvalid false. A non-blank address recomputes addressInvalid from AddressValidator;
     * addressError is never lowered here.
     */
    fun onAddressLineFocusChanged(v: View, isFocused: Boolean) {
        d("Renew addresss")
        addressLineFocused.value = isFocused
        var missingInfo = false
        if (!addressLine.value.isNullOrBlank()) {
            missingInfo = !AddressValidator.isValidAddress(addressLine.value ?: "")
        } else {
            addressError.value = true
        }
        addressInvalid.value = missingInfo
        if (isFocused) {
            // Records the focused view's top position within its parent.
            focusTarget.value = v.top
        }
    }

    /**
     * Gaining focus clears the captcha error; losing focus changes nothing.
     */
    fun onCaptchaFocusChanged(v: View, isFocused: Boolean) {
        if (isFocused) {
            focusTarget.value = v.top
            captchaRequiredError.value = false
        }
    }

    /**
     * Acts only when a CVV is required. Empty input raises cardCvvEmpty, and cvvLengthError is
     * recomputed, so "123" clears it and "12" sets it.
     */
    fun onCvvFocusChanged(v: View, isFocused: Boolean) {
        cvvFocused.value = isFocused
        if (cvvRequired.value == true) {
            if (cardCvv.value.isNullOrEmpty()) {
                cardCvvEmpty.value = true
            }
            cvvLengthError.value = !cardCvv.value.isNullOrBlank() && cardCvv.value?.length !in 3..4
        }
        if (isFocused) {
            focusTarget.value = v.top
        }
    }

    /**
     * A blank number raises cardNumberRequired; otherwise cardNumberError follows
     * CardBrandResolver.isValidCardNumber. Setting cardNumberFocused also triggers the
     * guestCountdownMediator source added in init.
     */
    fun onCardNumberFocusChanged(v: View, isFocused: Boolean) {
        cardNumberFocused.value = isFocused
        if (creditCardNumber.value.isNullOrBlank()) {
            cardNumberRequired.value = true
        }
        cardNumberError.value = !creditCardNumber.value.isNullOrBlank() && !CardBrandResolver.isValidCardNumber(creditCardNumber.value)
        if (isFocused) {
            focusTarget.value = v.top
        }
    }

    /**
     * cityInvalid is recomputed even for a blank city, so cityError and cityInvalid can both end
     * up true.
     */
    fun onCityFocusChanged(v: View, isFocused: Boolean) {
        cityFocused.value = isFocused
        if (cityName.value.isNullOrBlank()) {
            cityError.value = true
        }
        cityInvalid.value = !AddressValidator.isValidCity(cityName.value ?: "")
        if (isFocused) {
            focusTarget.value = v.top
        }
    }

    /**
     * A blank email is never an error here; only non-blank text that EmailValidator rejects is.
     */
    fun onEmailFocusChanged(v: View, isFocused: Boolean) {
        emailFocused.value = isFocused
        emailError.value = !email.value.isNullOrBlank() && !isEmailValid(email.value ?: "")
        if (isFocused) {
            focusTarget.value = v.top
        }
    }

    fun onRegionFocusChanged(v: View, isFocused: Boolean) {
        if (isFocused) {
            focusTarget.value = v.top
        }
        regionFocused.value = isFocused
    }

    /**
     * A blank first name is flagged only when focus leaves the field; gaining focus only records
     * the position.
     */
    fun onFirstNameFocusChanged(v: View, isFocused: Boolean) {
        firstNameFocused.value = isFocused
        if (!isFocused) {
            if (firstName.value.isNullOrBlank()) {
                firstNameError.value = true
            }
        } else {
            focusTarget.value = v.top
        }
    }

    fun onExpiryFocusChanged(v: View, isFocused: Boolean) {
        if (isFocused) {
            focusTarget.value = v.top
        }
        expiryFocused.value = isFocused
    }

    /**
     * Same rule as onFirstNameFocusChanged, applied to the last name.
     */
    fun onLastNameFocusChanged(v: View, isFocused: Boolean) {
        lastNameFocused.value = isFocused
        if (!isFocused) {
            if (lastName.value.isNullOrBlank()) {
                lastNameError.value = true
            }
        } else {
            focusTarget.value = v.top
        }
    }

    /**
     * Gaining focus shows the password hint and clears the error. Nothing re-validates the
     * password when focus leaves.
     */
    fun onPasswordFocusChanged(v: View, isFocused: Boolean) {
        if (isFocused) {
            passwordFocusHint.value = true
            focusTarget.value = v.top
            passwordError.value = false
        }
        passwordFocused.value = isFocused
    }

    /**
     * Recomputes phoneError against the selected country code, defaulting to 86; a blank number is
     * not an error.
     */
    fun onPhoneFocusChanged(v: View, isFocused: Boolean) {
        phoneFocused.value = isFocused
        phoneError.value = !phoneNumber.value.isNullOrBlank() && !mValidator.isValidPhone(
            phoneCountryCode.value ?: "86",
            phoneNumber.value ?: ""
        )
        if (isFocused) {
            focusTarget.value = v.top
        }
    }

    /**
     * The requirement is raised only for US addresses, while the format is checked for every
     * country. Emptying the field lowers postalCodeInvalid but not postalCodeRequired.
     */
    fun onPostalCodeFocusChanged(v: View, isFocused: Boolean) {
        postalCodeFocused.value = isFocused
        if (addressCountryCode.value == "US") {
            if (postalCode.value.isNullOrBlank()) {
                postalCodeRequired.value = true
            }
        }
        var invalid = false
        if (!postalCode.value.isNullOrBlank()) {
            invalid = !AddressValidator.isValidPostalCode(postalCode.value ?: "")
        }
        postalCodeInvalid.value = invalid
        if (isFocused) {
            focusTarget.value = v.top
        }
    }

    /**
     * Gaining focus clears the repeat-password error.
     */
    fun onRepeatPasswordFocusChanged(v: View, isFocused: Boolean) {
        if (isFocused) {
            focusTarget.value = v.top
            repeatPasswordError.value = false
        }
        repeatPasswordFocused.value = isFocused
    }

    /**
     * Raises the expiry and CVV errors together; setExpiry lowers both again.
     */
    fun showPaymentErrors() {
        expiryError.value = true
        cvvError.value = true
    }

    fun showCardNumberError() {
        cardNumberError.value = true
    }

    /**
     * Missing keys become empty strings, not null.
     */
    fun applyCityObject(cityObject: JSONObject) {
        cityName.value = cityObject.optString("name", "")
        cityPinyin.value = cityObject.optString("namePinyin", "")
    }

    /**
     * Sets the region name, preferring region_name_chinese and falling back to RegionOrState, and
     * sets the region code from the state object; a null object sets both to null. For chinaOnly
     * countries the object's children become districtList and the first child becomes the city.
     * For other countries the city is cleared.
     */
    fun applyRegionState(stateObject: JSONObject?) {
        val regionOrStateCode = stateObject?.optString("RegionOrStateCode")
        regionName.value = stateObject?.optString("region_name_chinese", stateObject.optString("RegionOrState"))
        regionCode.value = regionOrStateCode
        if (RegionCodes.chinaOnly.contains(addressCountryCode.value)) {
            if (stateObject != null) {
                val children = stateObject.optJSONArray("children")
                if (children != null) {
                    districtList.value = children
                    val firstChild = children.getJSONObject(0)
                    applyCityObject(firstChild)
                }
            }
        } else {
            cityName.value = ""
            cityPinyin.value = null
        }
    }

    /**
     * Order matters here: addressCountryCode is set first because applyRegionState reads it to
     * decide whether to fill districts. For defaultCountries the first child region is applied and
     * all children become cityList; for other countries both are cleared. Greater-China codes then
     * overwrite regionCode with the country code itself. districtList is cleared outside
     * chinaOnly. Selecting "US" leaves postalCodeRequired as it was, while any other country
     * lowers it.
     */
    fun selectCountry(countryCode: String) {
        addressCountryCode.value = countryCode
        val countryInfo = RegionLookup.findRegionObject(countryCode, CountryLookup.countryLookup)
        val countryName = countryInfo?.optString("labelCn")
        countryLabel.value = countryName
        if (RegionCodes.defaultCountries.contains(countryCode)) {
            val regions: JSONArray? = if (countryInfo != null) {
                RegionLookup.getChildRegions(countryInfo)
            } else {
                null
            }
            applyRegionState(regions?.optJSONObject(0))
            cityList.value = regions
        } else {
            cityList.value = null
            applyRegionState(null)
        }
        if (RegionCodes.greaterChinaRegions.contains(countryCode)) {
            regionCode.value = countryCode
            regionSelectable.value = true
        } else {
            regionSelectable.value = false
        }
        if (!RegionCodes.chinaOnly.contains(countryCode)) {
            districtList.value = null
        }
        if (addressCountryCode.value != "US") {
            postalCodeRequired.value = false
        }
    }

    /**
     * CVV becomes required only when at least one room's rate needs a guarantee and the hotel
     * requires CVV, as a hotel at a US address does. The currency is taken from the first room
     * only. If that room has no rate plan it becomes "", which still counts as set, so later rooms
     * and later calls never replace it.
     */
    fun initSearch(ctyhocn: String, searchParameters: SearchParameters, roomInfoList: List<GuestRoomInfo>) {
        // hotelDetail comes from whichever repository is set when this runs, so setRepository has
        // to be called first for it to take effect.
        this.searchParameters = searchParameters
        this.guestRoomInfoList = roomInfoList
        hotelDetail = mRepo.findHotelDetail(ctyhocn)
        var hasRate = false
        for (roomInfo in roomInfoList) {
            // Any room whose is4PmOr6Pm() is false sets hasRate.
            if (!roomInfo.is4PmOr6Pm()) {
                hasRate = true
            }
            if (currencyCode == null) {
                currencyCode = roomInfo.roomRate?.ratePlan?.currencyCode ?: ""
            }
        }
        cvvRequired.value = hasRate && hotelDetail.isUSAddress
    }

    /**
     * Takes the full year and a zero-based month. Example: year 2345 and month 8 give "45" and
     * "09". Picking an expiry also clears every expiry and CVV error flag set elsewhere.
     */
    fun setExpiry(year: Int, month: Int) {
        cardExpiryYear.value = year.toString().substring(2)
        cardExpiryMonth.value = "%02d".format(month + 1)
        cardExpiryYearError.value = false
        cardExpiryMonthError.value = false
        cvvError.value = false
        expiryError.value = false
    }

    /**
     * Returns without raising phoneError when the phone is invalid; otherwise it sends the captcha
     * in viewModelScope. The countdown starts only after the server returns a non-empty form id.
     */
    fun sendVerificationCode() {
        val phone = phoneNumber.value ?: ""
        val countryCode = phoneCountryCode.value ?: "86"
        if (!mValidator.isValidPhone(countryCode, phone)) return
        viewModelScope.launch {
            SendCaptchaCoroutine(phone, countryCode)
        }
    }

    // --- Countdown helpers ---

    private fun startCountdown() {
        // Ticks once per second by relaunching itself. Each run waits one second, decrements
        // countdownSeconds, and schedules another tick while the value it read was above 1.
        // Starting from 60 this gives 60 ticks that end at 0.
        viewModelScope.launch {
            delay(1000)
            val current = countdownSeconds.value
            if (current != null) {
                if (current > 0) {
                    countdownSeconds.postValue(current - 1)
                }
                if (current > 1) {
                    startCountdown()
                } else {
                    countdownRunning.postValue(false)
                    // Re-posting the phone number with its own value notifies phoneNumber
                    // observers once the countdown ends.
                    phoneNumber.postValue(phoneNumber.value)
                }
            }
        }
    }

    /**
     * Uses setValue, so it must run on the main thread; SendCaptchaCoroutine calls it inside
     * withContext(Dispatchers.Main).
     */
    private fun resetCountdown() {
        countdownRunning.value = true
        countdownSeconds.value = 60
        startCountdown()
    }

    // --- Validation helpers ---

    private fun isCardCodeValid(cardCode: String): Boolean {
        // The isInitialized check lets the init mediator call this before initSearch, in which
        // case it returns false.
        return ::hotelDetail.isInitialized && hotelDetail.isCcSupported(cardCode)
    }

    private fun isEmailValid(email: String): Boolean {
        return EmailValidator.isValid(email)
    }

    // ========== Enrollment ==========

    fun enrollGuest(enrollInput: EnrollInput) {
        // Of the five callbacks passed to mRepo.enroll, the first handles returned data and the
        // second a list of errors. The third sets loading to true, the fourth posts a generic
        // enroll error and the fifth sets loading to false.
        viewModelScope.launch {
            mRepo.enroll(
                enrollInput,
                { data ->
                    data?.cnCreateGuest?.let { guest ->
                        mTouchIdRepo.updateTouchIdSetting(false, false)
                        // A result without cnCreateGuest does nothing: no navigation and no error
                        // event.
                        guestData = guest.data
                        // If hhonorsNumber is null, toString gives the text "null".
                        val hhno = guestData?.hhonorsNumber.toString()
                        mNavigator.onEnrolled(hhno, password.value.orEmpty())
                    }
                },
                { errors ->
                    val code = errors.firstOrNull()?.code
                    // Only the first error's code is used. A missing or non-numeric code becomes
                    // null and falls to the ENROLL_ERROR branch. Captcha codes post to
                    // captchaMessage and the rest to events, and most branches also post the key
                    // of the field to focus on errorMessageSignal.
                    val status = code?.toIntOrNull()
                    when (status) {
                        43004 -> {
                            events.postValue(ErrorState.ENROLL_EMAIL_EXIST)
                            errorMessageSignal.postValue("email")
                        }
                        42000 -> {
                            captchaMessage.postValue(ErrorState.NOT_REQUEST)
                            errorMessageSignal.postValue("phone")
                        }
                        42011 -> {
                            captchaMessage.postValue(ErrorState.WRONG_CAPTCHA)
                            errorMessageSignal.postValue("captcha")
                        }
                        42005, 42009 -> {
                            captchaMessage.postValue(ErrorState.DISMATCH)
                            errorMessageSignal.postValue("phone")
                        }
                        42001, 42002, 42003 -> {
                            captchaMessage.postValue(ErrorState.CAPTCHA_EXPIRED)
                            errorMessageSignal.postValue("captcha")
                        }
                        // This branch posts an event but names no field.
                        63002 -> {
                            events.postValue(ErrorState.ENROLL_TIMEOUT)
                        }
                        61011 -> {
                            events.postValue(ErrorState.ENROLL_INVALID_EMAIL)
                            errorMessageSignal.postValue("email")
                        }
                        else -> {
                            events.postValue(ErrorState.ENROLL_ERROR)
                        }
                    }
                },
                {
                    loading.postValue(true)
                },
                {
                    events.postValue(ErrorState.ENROLL_ERROR)
                },
                {
                    loading.postValue(false)
                }
            )
        }
    }

    // --- Input formatting observer ---

    private val chineseLastNameObserver = Observer<String> {
        if (it.isNotEmpty()) {
            val formatted = NameFormatter.filterName(it)
            if (formatted != it) {
                chineseLastName.value = formatted
                return@Observer
            }
        }
        lastName.value = NameFormatter.toPinYin(it)
    }

    // --- Input formatting observer ---

    private val lastNameObserver = Observer<String> {
        // Writes back only when filtering changed the text, so the run this causes finds the text
        // unchanged and stops.
        if (it.isNotEmpty()) {
            val formatted = NameFormatter.filterPinYin(it)
            if (formatted != it) {
                lastName.value = formatted
            }
        }
    }

    // --- Input formatting observer ---

    private val chineseFirstNameObserver = Observer<String> {
        // Same two-pass flow as chineseLastNameObserver, applied to the first name.
        if (it.isNotEmpty()) {
            val formatted = NameFormatter.filterName(it)
            if (formatted != it) {
                chineseFirstName.value = formatted
                return@Observer
            }
        }
        firstName.value = NameFormatter.toPinYin(it)
    }

    // --- Input formatting observer ---

    private val firstNameObserver = Observer<String> {
        // Same as lastNameObserver, applied to firstName.
        if (it.isNotEmpty()) {
            val formatted = NameFormatter.filterPinYin(it)
            if (formatted != it) {
                firstName.value = formatted
            }
        }
    }

    // --- Input formatting observer ---

    private val emailObserver = Observer<String> {
        if (it.contains(" ")) {
            val cleaned = it.replace(" ", "")
            email.value = cleaned
        }
    }

    // --- Input formatting observer ---

    private val phoneObserver = Observer<String> {
        // Keeps only digits, commas and plus signs. If anything was removed, the cleaned text is
        // written back and the prefix step runs on the next pass. Example: with code 86, "+86
        // 138-0000" first becomes "+861380000", then the "+86" prefix is removed, leaving
        // "1380000".
        val digitsRegex = Regex("[0-9,\\+]")
        val digitsFiltered = it.filter { c -> digitsRegex.matches(c.toString()) }
        if (digitsFiltered != it) {
            phoneNumber.value = digitsFiltered
            return@Observer
        }

        // Strip a leading country code typed into the number
        val prefix = "+${phoneCountryCode.value}"
        if (it.startsWith(prefix)) {
            phoneNumber.value = it.substringAfter(prefix)
        } else if (phoneCountryCode.value == "86") {
            if (it.startsWith("86")) {
                phoneNumber.value = it.substringAfter("86")
            }
        }
    }

    // --- Navigation ---

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    /**
     * Affects later calls only; initSearch reads hotelDetail from the repository set at that time.
     */
    fun setRepository(repo: SearchRepository) {
        mRepo = repo
    }

    fun setTouchIdRepository(repo: AccountRepository) {
        mTouchIdRepo = repo
    }

    fun showNavigatorTerms() {
        mNavigator.openTerms()
    }

    fun showNavigatorLogin() {
        mNavigator.openLogin()
    }

    fun showNavigatorBack() {
        mNavigator.goBack()
    }

    // --- Lifecycle ---

    fun observeInputs() {
        // observeForever needs no lifecycle owner, so these observers stay attached until
        // onCleared removes them.
        chineseLastName.observeForever(chineseLastNameObserver)
        lastName.observeForever(lastNameObserver)
        chineseFirstName.observeForever(chineseFirstNameObserver)
        firstName.observeForever(firstNameObserver)
        email.observeForever(emailObserver)
        phoneNumber.observeForever(phoneObserver)
        // Runs after the observers are attached and loads the default country's regions.
        selectCountry("CN")
    }

    override fun onCleared() {
        super.onCleared()
        // Calls clear on mAccountRepo, then detaches each observer that observeInputs registered.
        mAccountRepo.clear()
        chineseLastName.removeObserver(chineseLastNameObserver)
        lastName.removeObserver(lastNameObserver)
        chineseFirstName.removeObserver(chineseFirstNameObserver)
        firstName.removeObserver(firstNameObserver)
        email.removeObserver(emailObserver)
        phoneNumber.removeObserver(phoneObserver)
    }

    /**
     * Copies each received value into the given mediator unchanged.
     */
    class BooleanForwardObserver(private val data: MediatorLiveData<Boolean>) : Observer<Boolean> {

        override fun onChanged(it: Boolean) {
            data.value = it
        }
    }

    /**
     * Integer counterpart of BooleanForwardObserver.
     */
    class IntegerForwardObserver(private val data: MediatorLiveData<Int>) : Observer<Int> {

        override fun onChanged(it: Int) {
            data.value = it
        }
    }

    /**
     * On focus loss with a non-blank card number, emits whether the hotel supports that card's
     * brand, or false when no brand is found. In every other case it emits true.
     */
    class FocusValidationObserver(
        private val data: MediatorLiveData<Boolean?>,
        private val model: SearchReservationNonLoginReserveScreenViewModel
    ) : Observer<Boolean> {

        override fun onChanged(focused: Boolean) {
            if (false == focused) {
                if (model.creditCardNumber.value?.isNotBlank() == true) {
                    // The card brand of the typed number supplies the key.
                    val key = CardBrandResolver.toBrandCode(model.creditCardNumber.value)
                    this@FocusValidationObserver.data.value = key != null && model.isCardCodeValid(key)
                } else {
                    this@FocusValidationObserver.data.value = true
                }
            } else {
                this@FocusValidationObserver.data.value = true
            }
        }
    }

    /**
     * A success result with a non-empty form id switches to the main thread, stores the id as
     * enrollToken and starts the countdown; a missing or empty id posts CAPTCHA_SEND_ERROR. An
     * error result posts CAPTCHA_SEND_OFTEN for code 42004 and CAPTCHA_SEND_ERROR otherwise. The
     * third and fifth callbacks toggle loading.
     */
    private suspend fun SendCaptchaCoroutine(phone: String, countryCode: String) {
        mRepo.sendCaptcha(phone, countryCode, {
            val formId = it?.formId?.takeIf { id -> id.isNotEmpty() }
            if (null != formId) {
                withContext(Dispatchers.Main) {
                    enrollToken = formId
                    resetCountdown()
                }
            } else {
                events.postValue(ErrorState.CAPTCHA_SEND_ERROR)
            }
        }, {
            val parseCode = it?.error?.code
            // 42004: captcha requested too often
            if (42004 == parseCode) {
                events.postValue(ErrorState.CAPTCHA_SEND_OFTEN)
            } else {
                events.postValue(ErrorState.CAPTCHA_SEND_ERROR)
            }
        }, {
            loading.postValue(true)
        }, {
            events.postValue(ErrorState.CAPTCHA_SEND_ERROR)
        }, {
            loading.postValue(false)
        })
    }

    //Error
    class PatternMatchObserver(
        private val data: MediatorLiveData<String?>
    ) : Observer<String> {

        /**
         * Turns each observed card text into a brand code.
         */
        override fun onChanged(s: String) {
            // With no matching card brand, the value is null.
            data.value = CardBrandResolver.toBrandCode(s)
        }
    }
}
