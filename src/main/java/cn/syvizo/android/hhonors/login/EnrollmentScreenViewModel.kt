/*
 * Drives the enrollment form: LiveData and StateFlow fields hold what the user enters, and
 * forever-observers registered in init rewrite raw input (filtered names, space-free email and
 * password, phone without the country prefix) and keep the live validation flags in step.
 * setCountry must run before the phone observer or submitForm reads mCountry, which init ensures
 * with a CN default, and setNavigator must be called before any submit or success path. submitForm
 * checks every field, raises per-field error flags and builds an EnrollInput kept as
 * pendingEnrollInput. It then either hands control to the navigator or posts the input through
 * submitEnrollInput, whose enrollRequest maps the response onto loading, events and errorState.
 * Requesting an SMS code stores formId and starts a 60-second resend countdown that feeds back
 * into resendEnabled through the phone observer.
 */
package cn.syvizo.android.hhonors.login

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollAddressInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollEmailInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollNameInput
import cn.syvizo.android.hhonors.core.bean.enroll.EnrollPhoneInput
import cn.syvizo.android.hhonors.core.bean.enroll.GuestEnrollmentMutationData
import cn.syvizo.android.hhonors.core.bean.pipl.PiplTermData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.model.Country
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CaptchaSession
import unnamed.EmailValidator
import unnamed.EnrollErrorCode
import unnamed.EnrollmentTracker
import unnamed.ErrorState
import unnamed.ResponseValidator
import unnamed.RequestExecutor
import unnamed.NameFormatter
import unnamed.PageSource
import unnamed.PhoneEmailValidator
import unnamed.PiplTermsManager
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.ResourceLoading
import unnamed.ResourceSuccess
import unnamed.ServiceLocatorInstance
import unnamed.SessionSourceState
import unnamed.SmsCodeRepository
import unnamed.SmsCodeScene
import unnamed.StabilityMarker
import unnamed.checkTermsAccepted
import cn.syvizo.android.hhonors.core.extension.orFalse
import unnamed.updateTermStates

/**
 * ViewModel for the enrollment screen, managing form validation and enrollment.
 */
class EnrollmentScreenViewModel : BaseScreenViewModel() {

    /**
     * Id returned by a successful SMS send in verifyCaptcha; it is copied into the input only for
     * CN and stays null until a code has been requested in this instance.
     */
    private var formId: String? = null
    /**
     * Raw terms from the last successful loadPiplTerms; when non-empty their toInput() forms
     * become input.termResponses.
     */
    var piplTerms: List<PiplTermData>? = null
    /**
     * Last input built by submitForm, kept so resubmitEnrollment can post it again without
     * rebuilding it from the form.
     */
    private var pendingEnrollInput: EnrollInput? = null

    /**
     * Each name comes as a pair: the *Input field receives raw text and its observer writes the
     * formatted result into the plain field, which submitForm reads.
     */
    val lastNameInput = MutableLiveData<String>()
    val lastName = MutableLiveData<String>()
    val firstNameInput = MutableLiveData<String>()
    val firstName = MutableLiveData<String>()

    val email = MutableLiveData<String>()

    val countryName = MutableLiveData<String>()
    val countryPrefix = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val verificationCode = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()


    /**
     * Id of the view that last gained focus, written with postValue by the focus handlers; 0 until
     * any field is focused.
     */
    val focusedViewId = MutableLiveData<Int>(0)

    /**
     * Reset to false on every setCountry call.
     */
    val piplAgreement = MutableStateFlow(false)

    val privacyAgreement = MutableStateFlow(false)
    val termsAgreement = MutableStateFlow(false)
    val marketingOptIn = MutableStateFlow(false)
    val thirdPartyOptIn = MutableStateFlow(false)
    val personalizedOffers = MutableStateFlow(false)
    val newsletterOptIn = MutableStateFlow(false)
    val additionalTermsAgreement = MutableStateFlow(false)

    /**
     * Derived only in setCountry from the country code.
     */
    val isMainlandChina = MutableLiveData<Boolean>()
    val isUnitedStates = MutableLiveData<Boolean>()
    /**
     * True only when the current phone normalizes and resendCountdown is 0.
     */
    val resendEnabled = MutableLiveData<Boolean>()
    /**
     * Seconds left before another code may be requested; 0 means idle, and resetCountdown sets it
     * to 60.
     */
    val resendCountdown = MutableLiveData<Int>()
    // --- Password validation state (LiveData for XML binding) ---
    /** Set to true when the password field first gains focus. */
    val passwordTouched = MutableLiveData<Boolean>()
    /**
     * One flag per password rule, all rewritten by validatePassword on each password change.
     */
    val passwordLengthOk = MutableLiveData<Boolean>()
    val passwordPatternOk = MutableLiveData<Boolean>()
    val passwordSymbolOk = MutableLiveData<Boolean>()
    val passwordCombinationOk = MutableLiveData<Boolean>()
    /** All password rules pass simultaneously. */
    val passwordValid = MutableLiveData<Boolean>()
    /** Whether confirmPassword matches password. */
    val confirmPasswordMatches = MutableLiveData<Boolean>()

    // --- Blur state per field ---
    val lastNameBlurred = MutableLiveData<Boolean>()
    /**
     * Blur flags are set to true when their field loses focus; nothing in this class sets them
     * back to false.
     */
    val firstNameBlurred = MutableLiveData<Boolean>()
    val emailBlurred = MutableLiveData<Boolean>()
    val phoneBlurred = MutableLiveData<Boolean>()
    val verificationCodeBlurred = MutableLiveData<Boolean>()
    val passwordBlurred = MutableLiveData<Boolean>()
    val confirmPasswordBlurred = MutableLiveData<Boolean>()
    /**
     * Follows focus of the password field; submitForm and isPasswordConfirmed also force it to
     * false with postValue, so that change is applied later on the main thread.
     */
    val passwordHintVisible = MutableLiveData<Boolean>()
    val confirmPasswordHintVisible = MutableLiveData<Boolean>()

    /** Set to true when a required field is empty on submit. */
    val missingFieldError = MutableLiveData<Boolean>()
    /**
     * After either the delayed email check or submitForm, at most one of emailFormatError and
     * emailRestrictedError is true.
     */
    val emailFormatError = MutableLiveData<Boolean>()
    /**
     * Set to true only by submitForm and cleared once the phone observer sees a number that
     * normalizes.
     */
    val phoneError = MutableLiveData<Boolean>()
    /** Cleared whenever the email changes. */
    val emailError = MutableLiveData<Boolean>()
    val emailRestrictedError = MutableLiveData<Boolean>()
    /** Set to true when password confirmation mismatch is detected. */
    val passwordMismatchError = MutableLiveData<Boolean>()
    /** Set to true when the verification code is invalid (clears on change). */
    val verificationCodeError = MutableLiveData<Boolean>()
    /**
     * Holds captcha-related server outcomes; cleared at the start of each submit and on every
     * country change.
     */
    val errorState = MutableLiveData<ErrorState?>()
    /**
     * Pending delayed email check; each edit cancels it, so only an address left unchanged for one
     * second gets checked.
     */
    private var emailJob: Job? = null

    // Password of the last built enrollment input
    var submittedPassword: String = ""

    /**
     * Starts at StabilityMarker and moves to loading and success in loadPiplTerms; the same flow
     * is passed to checkTermsAccepted and updateTermStates.
     */
    val piplTermsState = MutableStateFlow<Resource<List<PiplTermData>>>(StabilityMarker)
    /**
     * Replay of one, so a collector that subscribes late still receives the last emitted value.
     */
    val piplTermsEvent = MutableSharedFlow<Boolean>(1)

    /**
     * Assigned in init through setCountry before any observer is registered, so the phone observer
     * can read it safely.
     */
    private lateinit var mCountry: Country

    /**
     * Reading this before setNavigator throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModelNavigator: EnrollmentNavigator

    /**
     * When the filter changes non-empty text it writes the filtered text back and returns;
     * LiveData then dispatches that new value to this observer, and only that second pass reaches
     * format.
     */
    private val rawLastNameObserver = Observer<String> { raw ->
        if (raw.isNotEmpty()) { val v = NameFormatter.filter(raw); if (v != raw) { lastNameInput.value = v; return@Observer } }
        lastName.value = NameFormatter.format(raw)
    }
    /**
     * Writes back only when normalize changes the text, so the re-dispatch settles once normalize
     * returns its input unchanged; empty text is left alone.
     */
    private val lastNameObserver = Observer<String> { r -> if (r.isNotEmpty()) { val s = NameFormatter.normalize(r); if (s != r) lastName.value = s } }

    /**
     * Same two-pass filtering as the last-name observer, applied to the first name.
     */
    private val rawFirstNameObserver = Observer<String> { raw ->
        if (raw.isNotEmpty()) { val v = NameFormatter.filter(raw); if (v != raw) { firstNameInput.value = v; return@Observer } }
        firstName.value = NameFormatter.format(raw)
    }
    /**
     * Same settle-on-unchanged normalization as the last-name observer.
     */
    private val firstNameObserver = Observer<String> { r -> if (r.isNotEmpty()) { val s = NameFormatter.normalize(r); if (s != r) firstName.value = s } }

    // Email observer: strip spaces, then re-check the address after a short delay
    private val emailObserver = Observer<String> { raw ->
        if (raw.contains(" ")) {
            email.value = raw.replace(" ", "")
            return@Observer
        }
        // Any edit clears emailError at once, before the delayed check runs.
        emailError.value = false
        // Cancelling the previous job makes this a one-second debounce.
        emailJob?.cancel()
        emailJob = viewModelScope.launch {
            delay(1000L)
            // Reads email.value when the delay ends, not the captured raw value.
            if (isEmailInvalid()) {
                emailRestrictedError.value = isEmailRestricted()
                // For an invalid address exactly one flag is true: restricted if the validator
                // reports it, otherwise format.
                emailFormatError.value = !isEmailRestricted()
            } else {
                emailFormatError.value = false
                emailRestrictedError.value = isEmailRestricted()
            }
            // Dropping the reference marks that no check is pending.
            emailJob = null
        }
    }

    // Phone observer: strip unwanted characters and the country prefix, then validate
    private val phoneObserver = Observer<String> { raw ->
        // Keep only digits, commas and '+'
        val regex = Regex("[0-9,\\+]")
        // Keeps characters one at a time, e.g. "+86 138-0000" becomes "+861380000", and the
        // write-back re-runs the observer on the cleaned text.
        val cleaned = raw.filter { regex.matches(it.toString()) }
        if (cleaned != raw) {
            phone.value = cleaned
            return@Observer
        }
        // Strip the "+<prefix>" of the selected country
        val plusPrefix = "+" + mCountry.prefix
        // With prefix 86, "+8613800001111" becomes "13800001111", and the write-back triggers
        // another pass.
        if (raw.startsWith(plusPrefix)) {
            phone.value = raw.substringAfter(plusPrefix)
            return@Observer
        }
        // Also strip the bare prefix for CN
        if (mCountry.code == "CN" && raw.startsWith(mCountry.prefix)) {
            // For CN a bare prefix is also removed, e.g. "8613800001111" becomes "13800001111".
            phone.value = raw.substringAfter(mCountry.prefix)
            return@Observer
        }
        // Validate
        if (normalizePhone(raw) != null) {
            // A number that normalizes clears phoneError, and resend is enabled only while no
            // countdown is running.
            phoneError.value = false
            resendEnabled.value = resendCountdown.value == 0
        } else {
            // An invalid number disables resend but leaves phoneError as it was; only submitForm
            // raises that error.
            resendEnabled.value = false
        }
    }

    // Auto-validate password on text change
    private val passwordObserver = Observer<String> { raw ->
        // Strip spaces silently
        val stripped = raw.filter { it != ' ' }
        // Spaces are removed by writing back, which re-runs this observer on the stripped
        // password.
        if (stripped != raw) {
            password.value = stripped
            return@Observer
        }
        // Runs every rule, publishing each rule's flag as well as the combined result.
        passwordValid.value = validatePassword()
        // Check if confirm also matches current password
        confirmPasswordMatches.value = (raw == confirmPassword.value)
    }

    // Re-validate when confirm password changes
    private val confirmPasswordObserver = Observer<String> { raw ->
        confirmPasswordMatches.value = (raw == password.value)
    }

    // Auto-clear verification code error on text change
    private val verificationCodeObserver = Observer<String> { verificationCodeError.value = false }

    /**
     * setCountry runs first so mCountry is set before the phone observer can fire; the countdown
     * starts at 0 so resend can be enabled once a valid phone is entered; observeForever is used
     * because a ViewModel has no lifecycle owner.
     */
    init {
        setCountry(Country.fromJson("{\"code\":\"CN\",\"labelCn\":\"中国大陆\",\"prefix\":\"86\"}"))
        resendCountdown.value = 0
        lastNameInput.observeForever(rawLastNameObserver)
        lastName.observeForever(lastNameObserver)
        firstNameInput.observeForever(rawFirstNameObserver)
        firstName.observeForever(firstNameObserver)
        email.observeForever(emailObserver)
        phone.observeForever(phoneObserver)
        password.observeForever(passwordObserver)
        confirmPassword.observeForever(confirmPasswordObserver)
        verificationCode.observeForever(verificationCodeObserver)
    }

    /**
     * Removes every observer registered in init; the two lists must stay paired when observers are
     * added.
     */
    override fun onCleared() {
        super.onCleared()
        lastNameInput.removeObserver(rawLastNameObserver)
        lastName.removeObserver(lastNameObserver)
        firstNameInput.removeObserver(rawFirstNameObserver)
        firstName.removeObserver(firstNameObserver)
        email.removeObserver(emailObserver)
        phone.removeObserver(phoneObserver)
        password.removeObserver(passwordObserver)
        confirmPassword.removeObserver(confirmPasswordObserver)
        verificationCode.removeObserver(verificationCodeObserver)
    }

    /**
     * Loads pipl terms via [PiplTermsManager].
     */
    fun loadPiplTerms() {
        // Skip if a load is already in progress
        if (this.piplTermsState.value is ResourceLoading) return
        // Marking loading before the call makes a second call return early while a load is
        // pending.
        this.piplTermsState.value = ResourceLoading
        // The callback stores the raw terms and publishes their converted term states as success.
        PiplTermsManager.loadTerms(
            viewModelScope,
            "honorsEnrollment"
        ) { terms ->
            piplTerms = terms
            piplTermsState.value = ResourceSuccess(PiplTermsManager.toTermStates(terms))
        }
    }

    /**
     * Checks whether the current email has a format error.
     */
    fun isEmailInvalid(): Boolean {
        // A null email is checked as an empty string.
        return EmailValidator.isInvalid(email.value ?: "")
    }

    /**
     * Checks if the current email is restricted.
     */
    fun isEmailRestricted(): Boolean {
        return EmailValidator.isRestricted(email.value ?: "")
    }

    /**
     * Checks whether the given country name is mainland China.
     */
    fun isMainlandChinaCountry(context: Context, countryName: String?): Boolean {
        // Compares against a localized string resource, so the result follows the app's resources;
        // a null name gives false.
        return countryName != null && countryName == context.getString(R.string.enrollment_mainland_china)
    }

    /**
     * Returns whether the given country is mainland China and the flow was entered from MainActivity.
     */
    fun shouldNavigateToMain(context: Context, countryName: String?): Boolean {
        if (!isMainlandChinaCountry(context, countryName)) return false
        // Both conditions must hold: mainland China selected and the session source page is
        // MAINACTIVITY.
        return SessionSourceState.sourcePage == PageSource.MAINACTIVITY
    }

    /**
     * Validates the form, builds the enrollment input and submits it or navigates to the next step.
     */
    fun submitForm(context: Activity, countryF: String?) {
        // Sync the environment with the selected country
        SessionSourceState.isMainlandChina = isMainlandChinaCountry(context, countryF)
        // When syncEnvironment is set, the API manager is reset right after the mainland flag
        // changes and before any validation.
        if (SessionSourceState.syncEnvironment) {
            ServiceLocatorInstance.instance.apiManager.reset()
        }
        // Clears any earlier captcha error before this attempt.
        errorState.value = null
        val nameInput = EnrollNameInput()
        val emailInput = EnrollEmailInput()
        val phoneInput = EnrollPhoneInput()
        val addressInput = EnrollAddressInput(mCountry.code)
        // hasEmptyField collects missing fields and isValid collects format errors; a missing
        // field wins, because the method returns before isValid is read.
        var hasEmptyField = lastName.value.isNullOrBlank()
        if (firstName.value.isNullOrBlank()) {
            hasEmptyField = true
        }
        // Names are copied only when both are present.
        if (!hasEmptyField) {
            nameInput.lastName = lastName.value
            nameInput.firstName = firstName.value
        }
        var isValid: Boolean
        // Both branches assign isValid, which is its first value; each email outcome sets the
        // format and restricted flags to match.
        if (!email.value.isNullOrBlank()) {
            if (!isEmailInvalid()) {
                if (!isEmailRestricted()) {
                    emailInput.emailAddress = email.value
                    emailFormatError.value = false
                    emailRestrictedError.value = false
                    isValid = true
                } else {
                    emailFormatError.value = false
                    emailRestrictedError.value = true
                    isValid = false
                }
            } else {
                emailRestrictedError.value = false
                emailFormatError.value = true
                isValid = false
            }
        } else {
            // An empty email counts as missing; isValid stays true here, but the missing-field
            // return fires anyway.
            hasEmptyField = true
            isValid = true
        }
        if (!phone.value.isNullOrBlank()) {
            // validatePhone also writes the normalized number back into phone, which re-runs the
            // phone observer.
            if (validatePhone()) {
                phoneInput.phoneNumber = phone.value
                // The country code is sent as the bare prefix without "+".
                phoneInput.countryCode = mCountry.prefix
            } else {
                phoneError.value = true
                isValid = false
            }
        } else {
            hasEmptyField = true
        }
        // Password validation — set mismatch LiveData (consistent with email/phone pattern)
        if (!password.value.isNullOrBlank()) {
            if (!confirmPassword.value.isNullOrBlank()) {
                // isPasswordConfirmed also returns false when passwordValid is not true, so a
                // password breaking a rule also raises passwordMismatchError here.
                if (!isPasswordConfirmed()) {
                    passwordMismatchError.value = true
                    isValid = false
                } else {
                    passwordMismatchError.value = false
                }
            } else {
                // A missing confirmation hides the password hint and counts as an empty field.
                passwordHintVisible.postValue(false)
                hasEmptyField = true
            }
        } else {
            hasEmptyField = true
        }
        // CN requires a verification code of exactly six characters, e.g. "12345" sets
        // verificationCodeError and blocks the submit.
        if (mCountry.code == "CN") {
            val codeInvalid: Boolean
            if (!verificationCode.value.isNullOrBlank()) {
                val code = verificationCode.value
                if (code != null && code.length != 6) {
                    verificationCodeError.value = true
                    codeInvalid = true
                } else {
                    codeInvalid = false
                }
            } else {
                // A missing code counts as empty and invalid but does not raise
                // verificationCodeError.
                hasEmptyField = true
                codeInvalid = true
            }
            if (codeInvalid) {
                isValid = false
            }
        }
        // PIPL agreement completeness check
        val piplAccepted = checkTermsAccepted(
            context, mCountry.name, false,
            termsAgreement, privacyAgreement, piplTermsState
        )

        // If any required field is empty, show global error
        if (hasEmptyField) {
            // One error flag covers every missing field; nothing is submitted.
            missingFieldError.value = true
            return
        }

        // Invalid fields or PIPL terms not accepted → return (don't submit).
        if (!isValid || !piplAccepted) return
        // The password is recorded only after every check has passed.
        submittedPassword = password.value ?: ""

        // Either marketing or third-party consent turns on the marketing flag, while only the
        // newsletter toggle drives the other flag.
        val hasOptIns = marketingOptIn.value.orFalse() || thirdPartyOptIn.value.orFalse()
        val allowsEmail = newsletterOptIn.value.orFalse()

        // The source code is fixed to "CH" for every enrollment from this screen.
        val input =
            EnrollInput(
                addressInput,
                phoneInput,
                submittedPassword,
                emailInput,
                nameInput,
                enrollSourceCode = "CH",
                hiltonMarketing = hasOptIns,
                grandVacations = allowsEmail
            )
        if (mCountry.code == "CN") {
            // formId is null if no code was requested in this view model.
            input.code = verificationCode.value
            input.formId = formId
        }
        // Set consent flags based on market
        if (mCountry.code == "CN") {
            // The same toggle maps to different fields by market: with it on, CN sends
            // thirdParty=true and personalizedOffers=false, while other markets send the reverse.
            input.personalizedOffers = false
            input.thirdParty = personalizedOffers.value.orFalse()
        } else {
            input.personalizedOffers = personalizedOffers.value.orFalse()
            input.thirdParty = false
        }
        val terms = piplTerms
        // Term responses are attached only when terms have loaded and the list is not empty.
        if (terms != null && terms.isNotEmpty()) {
            input.termResponses = terms.map { it.toInput() }
        }
        // Stored before branching so resubmitEnrollment can send it after the next step.
        pendingEnrollInput = input
        // Non-CN with personalized offers: continue to the next step instead of submitting
        if (this.personalizedOffers.value && mCountry.code != "CN") {
            // Outside CN with personalized offers on, the input is not sent here; it waits in
            // pendingEnrollInput.
            mViewModelNavigator.navigateToNextStep()
            return
        }
        // Every other case submits at once.
        pendingEnrollInput?.let { submitEnrollInput(it) }

    }

    /**
     * Validates a phone number for the selected country.
     * For CN it must also match the mainland mobile number pattern.
     * Returns the number on success, `null` on failure.
     */
    fun normalizePhone(n: String?): String? {
        // Any exception from the validator or the regex counts as an invalid number.
        return try {
            if (!PhoneEmailValidator.isValidPhone(mCountry.prefix, n)) return null
            // For CN the number must also be 11 digits starting with 1 and a second digit from 3
            // to 9, e.g. 13800001111 passes and 12800001111 fails.
            if (mCountry.code == "CN" && n?.matches(Regex("^(1[3456789][0-9])[0-9]{8}$")) != true) return null
            // The number is returned unchanged, so validatePhone writes back the same text.
            n
        } catch (e: Exception) {
            null
        }
    }

    /** Navigates back using the navigator. */
    fun navigateBack() {
        mViewModelNavigator.navigateBack()
    }

    /**
     * Needs passwordValid, kept current by the password observer, to be true and the two fields to
     * match exactly; a mismatch also hides the password hint.
     */
    fun isPasswordConfirmed(): Boolean {
        if (passwordValid.value != true) return false
        if (confirmPassword.value != password.value) {
            passwordHintVisible.postValue(false)
            return false
        }
        return true
    }

    /**
     * Checks all four rules independently and writes every flag even after an earlier rule fails,
     * so the UI can show each rule's state; a null password is checked as "".
     */
    private fun validatePassword(): Boolean {
        val pwd = password.value.orEmpty()
        val lengthOk = PhoneEmailValidator.isLengthValid(pwd)
        passwordLengthOk.value = lengthOk
        val patternOk = PhoneEmailValidator.patternRegex.matches(pwd)
        passwordPatternOk.value = patternOk
        val symbolOk = PhoneEmailValidator.symbolRegex.matches(pwd)
        passwordSymbolOk.value = symbolOk
        val comboOk = PhoneEmailValidator.isCombinationValid(pwd)
        passwordCombinationOk.value = comboOk
        return lengthOk && patternOk && symbolOk && comboOk
    }

    /**
     * Each clear writes an empty string, so the field's observer still runs with "".
     */
    fun clearEmail() { email.value = "" }
    fun clearPhone() { phone.value = "" }
    fun clearPassword() { password.value = "" }
    fun clearConfirmPassword() { confirmPassword.value = "" }
    fun clearVerificationCode() { verificationCode.value = "" }

    /** Validates the phone number and writes the normalized value back. */
    fun validatePhone(): Boolean {
        // On success the value is written back even though it is unchanged, and LiveData still
        // dispatches it to the phone observer.
        val result = normalizePhone(phone.value)?.also { phone.value = it }
        return result != null
    }

    /**
     * Must be called before submitForm, navigateBack or any enrollment result can reach the
     * navigator.
     */
    fun setNavigator(navigator: EnrollmentNavigator) {
        mViewModelNavigator = navigator
    }

    /**
     * Resets everything that depends on the market: flags, errors and PIPL agreement, then
     * re-derives term states from the updated toggles.
     */
    fun setCountry(country: Country) {
        mCountry = country
        countryName.value = country.name
        countryPrefix.value = "+" + country.prefix
        piplAgreement.value = false

        isMainlandChina.value = country.code == "CN"
        isUnitedStates.value = country.code == "US"
        // For the US all four optional consents are forced off.
        if (country.code == "US") {
            marketingOptIn.value = false
            thirdPartyOptIn.value = false
            personalizedOffers.value = false
            newsletterOptIn.value = false
        }
        phoneError.value = false
        verificationCodeError.value = false
        errorState.value = null
        updateTermStates(
            piplAgreement, privacyAgreement, termsAgreement,
            marketingOptIn, thirdPartyOptIn, personalizedOffers, newsletterOptIn,
            piplTermsState
        )
    }

    /**
     * Disables resend and restarts the countdown at 60 seconds.
     */
    fun resetCountdown() {
        resendEnabled.value = false
        resendCountdown.value = 60
        startResendCountdown()
    }

    /** Counts the resend timer down once per second. */
    fun startResendCountdown() {
        // Each tick schedules the next only while the value is above 1, e.g. 60 → 59 → … → 1 → 0;
        // the coroutines are cancelled with the view model scope.
        viewModelScope.launch {
            delay(1000L)
            val value = resendCountdown.value
            if (value != null) {
                if (value > 0) {
                    resendCountdown.postValue(value - 1)
                }
                // When the count reaches 0 the phone is re-posted after the countdown update, so
                // the phone observer sees 0 and re-enables resend if the number is still valid.
                if (value > 1) {
                    startResendCountdown()
                } else {
                    // Re-emit the phone to re-evaluate whether resending is enabled
                    phone.postValue(phone.value)
                }
            }
        }
    }

    // Handlers
    fun onVerificationCodeFocusChanged(view: View, hasFocus: Boolean) {
        // Losing focus marks the field as blurred; gaining it records the view id.
        if (!hasFocus) {
            verificationCodeBlurred.value = true
            return
        }
        focusedViewId.postValue(view.id)
    }

    /**
     * Gaining focus also marks the password as touched; hint visibility follows focus in both
     * directions.
     */
    fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            passwordTouched.value = true
            focusedViewId.postValue(view.id)
        }
        if (!hasFocus) {
            passwordBlurred.value = true
        }
        passwordHintVisible.value = hasFocus
    }

    fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            emailBlurred.value = true
            return
        }
        focusedViewId.postValue(view.id)
    }

    /**
     * Country fields only record focus; they have no blur flag.
     */
    fun onCountryFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) focusedViewId.postValue(view.id)
    }

    fun onFirstNameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            firstNameBlurred.value = true
            return
        }
        focusedViewId.postValue(view.id)
    }

    fun onCountryCodeFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) focusedViewId.postValue(view.id)
    }

    fun onLastNameFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            lastNameBlurred.value = true
            return
        }
        focusedViewId.postValue(view.id)
    }

    fun onPhoneFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            phoneBlurred.value = true
            return
        }
        focusedViewId.postValue(view.id)
    }

    /**
     * Same blur handling as the other fields, with the confirmation hint following focus.
     */
    fun onConfirmPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            confirmPasswordBlurred.value = true
        } else {
            focusedViewId.postValue(view.id)
        }
        confirmPasswordHintVisible.value = hasFocus
    }

    // Re-run phone validation with the current value.
    fun revalidatePhone() {
        // Calls the observer directly without changing the value, so prefix stripping and
        // validation run again on the current phone.
        phone.value?.let { phoneObserver.onChanged(it) }
    }

    /** Re-submits the pending enrollment input. */
    fun resubmitEnrollment() {
        // Does nothing when no input has been built yet.
        pendingEnrollInput?.let {
            submitEnrollInput(it)
        }
    }

    /** Requests a new verification code for the current phone number. */
    fun verifyCaptcha(aliTigerHelper: CaptchaSession) {
        // An invalid phone stops the request before it is sent; a valid one is written back first.
        if (!validatePhone()) return
        // On success the returned id becomes formId and the countdown restarts; loading and errors
        // go to the base class's loading and events.
        SmsCodeRepository.sendCode(
            viewModelScope,
            aliTigerHelper,
            mCountry.prefix,
            phone.value ?: "",
            SmsCodeScene,
            false,
            onLoading = { isLoading -> loading.postValue(isLoading) },
            onError = { uiError -> events.postValue(uiError) },
            onSuccess = { id ->
                formId = id
                resetCountdown()
            }
        )
    }

    /**
     * Runs the enrollment request in the view model's context;
     * delegates result handling to the given callbacks.
     */
    suspend fun enrollRequest(
        input: EnrollInput,
        onData: suspend (GuestEnrollmentMutationData?) -> Unit = {},
        onErrors: suspend (List<GraphQLErrors>?) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (Exception) -> Unit = {},
        onFinal: suspend () -> Unit = {}
    ) {
        // Runs in the view model scope's context, so callbacks run on its dispatcher; the order is
        // preTry, then exactly one of onErrors, onData or onCatch, then onFinal.
        withContext(viewModelScope.coroutineContext) {
            preTry()
            // The callbacks run inside the try, so an exception thrown by onData or onErrors is
            // also passed to onCatch.
            try {
                val response = scope.enroll(input)
                if (ResponseValidator.hasGraphQLErrors(response)) {
                    onErrors(response.body()?.errors)
                } else {
                    // A missing body passes null to onData.
                    onData(response.body()?.data as GuestEnrollmentMutationData?)
                }
            } catch (e: Exception) {
                onCatch(e)
            } finally {
                onFinal()
            }
        }
    }

    /**
     * Shows loading around the request, maps server errors to events or errorState, and reports
     * success to the navigator.
     */
    fun submitEnrollInput(input: EnrollInput) {
        viewModelScope.launch {
            enrollRequest(
                input,
                onData = { data ->
                    if (data != null) {
                        val cnCreateGuest = data.cnCreateGuest
                        // Success is recognised only when cnCreateGuest is present; a null data
                        // object or cnCreateGuest produces no callback.
                        if (cnCreateGuest != null) {
                            EnrollmentTracker.trackSuccess()
                            mViewModelNavigator.onEnrollSuccess(
                                (cnCreateGuest.data?.hhonorsNumber).toString(),
                                input.password ?: ""
                            )
                            // Called after onEnrollSuccess, always with didFail set to false.
                            mViewModelNavigator.onCountryResult(mCountry.name, false)
                        }
                    }
                },
                onErrors = { errors ->
                    when (RequestExecutor.parseErrorCode(errors)) {
                        // Codes in the 42000 group go to errorState, which submitForm and
                        // setCountry clear; the others post one-off events, and unknown codes fall
                        // through to ENROLL_ERROR.
                        20002 -> events.postValue(EnrollErrorCode.ENROLL_EMAIL_EMOJI)
                        63002 -> events.postValue(EnrollErrorCode.ENROLL_TIMEOUT)
                        43004 -> events.postValue(EnrollErrorCode.ENROLL_EMAIL_EXIST)
                        63100 -> events.postValue(EnrollErrorCode.ENROLL_INVALID_EMAIL)
                        42000 -> errorState.postValue(ErrorState.NOT_REQUEST)
                        42011 -> errorState.postValue(ErrorState.WRONG_CAPTCHA)
                        // Two server codes share the same captcha state.
                        42001, 42002 -> errorState.postValue(ErrorState.CAPTCHA_EXPIRED)
                        42003 -> errorState.postValue(ErrorState.LIMIT_TIMES)
                        42005 -> errorState.postValue(ErrorState.CAPTCHA_EXPIRED_NEW)
                        42009 -> errorState.postValue(ErrorState.DISMATCH)
                        else -> events.postValue(EnrollErrorCode.ENROLL_ERROR)
                    }
                },
                preTry = { loading.postValue(true) },
                onCatch = { events.postValue(EnrollErrorCode.ENROLL_ERROR) },
                onFinal = { loading.postValue(false) }
            )
        }
    }

    /**
     * Callbacks this view model makes: navigateToNextStep from submitForm, onEnrollSuccess (given
     * the submitted password) and onCountryResult after success, and navigateBack.
     */
    interface EnrollmentNavigator {
        fun onEnrollSuccess(hhonorsNumber: String, dwp: String)
        fun onEnrollFailure()
        fun navigateToNextStep()
        fun onCountryResult(country: String, didFail: Boolean)
        fun navigateBack()
    }
}
