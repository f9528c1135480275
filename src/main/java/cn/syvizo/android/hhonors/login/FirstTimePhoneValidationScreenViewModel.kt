/*
 * Runs a first-time login screen where the user proves a phone number with an SMS code before
 * logging in. Text and focus callbacks post validity flags, and these flags feed the text-colour
 * LiveData. requestCode sends a code through SmsCodeSender; on success it stores the code and
 * starts a 60-second countdown. onSubmit goes on to submitLogin only after a code request has
 * succeeded. Both network steps publish Loading, Success, Empty or FailException into requestState
 * and drop repeat calls while Loading.
 */
package cn.syvizo.android.hhonors.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.api.FirstTimeLogInReqData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.lib.LocalCe
import cn.syvizo.android.hhonors.lib.aigertally.AliTigerCaptchaException
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AccountHelper
import unnamed.SessionSourceState
import unnamed.CaptchaSession
import unnamed.Empty
import unnamed.EnrollErrorCode
import unnamed.ErrorState
import unnamed.FailException
import unnamed.FirstTimePhoneValidationScreenState
import unnamed.Loading
import unnamed.SmsCodeSender
import unnamed.SmsCodeType
import unnamed.Success
import unnamed.isValidPhoneNumber
import unnamed.orZero
import unnamed.valueOrEmpty

class FirstTimePhoneValidationScreenViewModel : BaseScreenViewModel() {

  /** Null until the first code was asked for; cancelling before that has nothing to stop. */
  private var mCountDownJob: Job? = null

  /**
   * Gives submitLogin its loginNo and loginWp values; while this is null, both are sent as empty
   * strings.
   */
  var localCe: LocalCe? = null

  val requestState = FirstTimePhoneValidationScreenState()
  val countdownSeconds = MutableLiveData(0)
  val phoneError = MutableLiveData(false)

  val verificationCode = MutableLiveData<String>()
  val phoneNumber = MutableLiveData("")
  val codeInput = MutableLiveData("")
  val codeValid = MutableLiveData(false)
  val phoneValid = MutableLiveData(false)

  val codeFocused = MutableLiveData<Boolean>()
  val phoneFocused = MutableLiveData<Boolean>()
  val codeNotEmpty = MutableLiveData(false)
  val phoneNotEmpty = MutableLiveData(false)
  val codeInvalid = MutableLiveData(false)

  /**
   * Recomputed on each phoneValid change: valid gives the normal input colour and invalid gives
   * the error colour.
   */
  val phoneTextColor: LiveData<Int> = phoneValid.map(::colorResFor)

  /**
   * The source that changed last sets the colour. A false codeInvalid leaves the current colour
   * alone, so only true forces the error colour.
   */
  val codeTextColor: LiveData<Int> = MediatorLiveData<Int>().apply {
    addSource(phoneError, ViewModelFunctionObserver<Boolean> { updatePhoneColor(this, it) })
    addSource(codeValid, ViewModelFunctionObserver<Boolean> { updateCodeColor(this, it) })
    addSource(codeInvalid, ViewModelFunctionObserver<Boolean> { updateErrorColor(this, it) })
  }

  companion object {
    const val COUNTDOWN_SECONDS = 60
  }

  fun startCountdown() {
    // Kept in a field so that cancelTimer and the loop's own cancel can reach the running job.
    mCountDownJob = viewModelScope.launch {
      // Ticks once per second and cancels itself once the countdown reaches zero
      for (i in 0 until COUNTDOWN_SECONDS * 1000) {
        when {
          // Only the first 60 passes post a count, from 60 down to 1. Pass 60 posts 0 and cancels
          // the job, so the next delay ends the coroutine and the large loop bound is never
          // reached.
          i < COUNTDOWN_SECONDS -> countdownSeconds.postValue(COUNTDOWN_SECONDS - i)
          else -> {
            countdownSeconds.postValue(0)
            mCountDownJob?.cancel()
          }
        }
        delay(1000)
      }
    }
  }

  fun cancelTimer() {
    mCountDownJob?.cancel()
  }

  private fun updateErrorColor(data: MediatorLiveData<Int>, codeInvalid: Boolean) {
    if (codeInvalid) {
      data.value = R.color.hh_error
    }
  }

  private fun updatePhoneColor(data: MediatorLiveData<Int>, error: Boolean) {
    data.value = if (error) R.color.hh_error else R.color.login_form_input_text
  }

  private fun updateCodeColor(data: MediatorLiveData<Int>, valid: Boolean) {
    data.value = if (valid) R.color.login_form_input_text else R.color.hh_error
  }

  private fun colorResFor(valid: Boolean): Int = when {
    valid -> R.color.login_form_input_text
    else -> R.color.hh_error
  }

  fun requestCode(helper: CaptchaSession) {
    // A second tap while a send is in flight is ignored.
    if (requestState.request.value is Loading) return
    requestState.request.value = Loading
    // Each lambda maps one SmsCodeSender outcome onto this ViewModel's state; the boolean outcome
    // is discarded.
    SmsCodeSender.sendCode(viewModelScope, helper, "", phoneNumber.valueOrEmpty(), SmsCodeType.FIRST_TIME_LOGIN, false, { resetCaptcha() }, { ignoreResult(it) }, { onCaptchaError(it) }, { onCodeSent(it) })
  }

  private fun resetCaptcha() {
    requestState.request.value = Empty
  }

  private fun ignoreResult(ignore: Boolean) {
  }

  private fun onCodeSent(code: String) {
    verificationCode.value = code
    // The code rides inside Success, and onSubmit later checks for it before allowing login.
    requestState.request.value = Success(code)
    startCountdown()
  }

  private fun onCaptchaError(errorState: ErrorState) {
    when (errorState) {
      EnrollErrorCode.CAPTCHA_SEND_OFTEN -> {
        // The message "often" is the only thing that sets the send-too-often failure apart; every
        // other captcha error carries no message.
        requestState.request.value = FailException(NullPointerException("often"))
      }
      else -> {
        requestState.request.value = FailException(NullPointerException())
      }
    }
  }

  fun onCodeFocusChanged(hasFocus: Boolean) {
    // postValue delivers on the main thread later, so these flags change after this call returns.
    // If several posts land before delivery, only the last one is seen.
    phoneError.postValue(!hasFocus)
    codeFocused.postValue(hasFocus)
    // A code counts as valid only at exactly 6 characters: "12345" is false and "123456" is true.
    // This check reads the stored codeInput, not freshly typed text.
    codeValid.postValue(codeInput.valueOrEmpty().length == 6)
  }

  fun onCodeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    phoneError.postValue(false)
    codeNotEmpty.postValue(!s.isBlank())
    // Applies the same 6-character rule to the current text and clears any earlier invalid-code
    // mark.
    codeValid.postValue(s.toString().length == 6)
    codeInvalid.postValue(false)
  }

  fun onPhoneFocusChanged(hasFocus: Boolean) {
    phoneError.postValue(!hasFocus)
    phoneFocused.postValue(hasFocus)
    // Validity here comes from the stored phoneNumber, whereas onPhoneTextChanged checks the typed
    // text.
    phoneValid.postValue(phoneNumber.value.isValidPhoneNumber())
  }

  fun onPhoneTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    phoneError.postValue(false)
    phoneNotEmpty.postValue(!s.isBlank())
    phoneValid.postValue(s.toString().isValidPhoneNumber())
  }

  fun onSubmit(helper: CaptchaSession) {
    // The data is non-empty only after onCodeSent has stored a sent code. Without one, the phone
    // field is flagged and no login request is made.
    val value = requestState.request.value?.data
    if (value.isNullOrEmpty()) {
      phoneError.value = true
    } else {
      submitLogin(helper)
    }
  }

  fun submitLogin(aliTigerHelper: CaptchaSession) {
    // Drops a submit while a login is already in flight.
    if (requestState.loginState.value == Loading) return
    requestState.loginState.value = Loading
    // Carries the typed code, the fixed "86" and the phone number, alongside the code saved by
    // onCodeSent.
    val requestData = FirstTimeLogInReqData(
        localCe?.loginNo.orEmpty(),
        localCe?.loginWp.orEmpty(),
        codeInput.valueOrEmpty(),
        "86",
        verificationCode.value,
        phoneNumber.valueOrEmpty()
    )
    // Success and failure come back through these callbacks and settle loginState.
    AccountHelper.instance.logIn(viewModelScope, aliTigerHelper, localCe, requestData, successCb = { onRequestSuccess() }) { exception, apiError ->
      onRequestFailure(exception, apiError)
    }
  }

  private fun onRequestSuccess() {
    requestState.loginState.value = Success(0)
    // A successful login clears the refreshing flag; a failed one sets it again.
    SessionSourceState.refreshing = false
  }

  private fun onRequestFailure(e: Exception, apiError: ApiError?) {
    // A captcha exception returns the state to Empty rather than to a failure, so no error is
    // shown for it.
    if (e is AliTigerCaptchaException) {
      requestState.loginState.value = Empty
    } else {
      // If there is no API error, its code becomes 0.
      requestState.loginState.value = FailException(e, apiError?.code.orZero())
    }
    SessionSourceState.refreshing = true
  }

  /**
   * Wraps a lambda as an Observer whose equality and hash follow the wrapped function, so two
   * wrappers of one lambda compare equal.
   */
  private class ViewModelFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
      function(value)
    }

    override fun equals(other: Any?): Boolean {
      return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
  }

}
