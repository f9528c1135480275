package cn.syvizo.android.hhonors.search.reservation

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import common.app.android.base.core.account.AccountRepository
import common.app.android.base.core.account.captcha.CaptchaMessage
import common.app.android.base.core.errors.ErrorCodeParser
import common.app.android.base.core.validation.FieldErrorMapper
import common.app.android.base.core.validation.ValidationPatterns
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchReservationNonLoginReserveScreenViewModel(
    application: Application,
    private val accountRepo: AccountRepository
) : CaptchaViewModel(application) {

    class BooleanForwardObserver(private val data: MediatorLiveData<Boolean>) : Observer<Boolean> {

        override fun onChanged(it: Boolean?) {
            // setValue needs the main thread, where LiveData delivers onChanged.
            data.value = it
        }
    }

    class IntegerForwardObserver(private val data: MediatorLiveData<Int>) : Observer<Int> {

        override fun onChanged(it: Int?) {
            data.value = it
        }
    }

    class FocusValidationObserver(
        private val data: MediatorLiveData<Boolean?>,
        private val model: SearchReservationNonLoginReserveScreenViewModel
    ) : Observer<Boolean> {

        override fun onChanged(focused: Boolean) {
            // Judged only on focus loss; while focused or when blank the result stays true, so no
            // error shows during typing or for an empty field.
            if (false == focused) {
                if (model.cardCode.value?.isNotBlank() == true) {
                    // The first pattern matching the whole code supplies the key, so the order of
                    // ValidationPatterns.patterns() decides overlapping cases.
                    val firstOrNull =
                        ValidationPatterns.patterns().toList()
                            .firstOrNull { pair2 ->
                                val pattern =
                                    Pattern.compile((pair2.second), 0) /* 正则限制 */

                                pattern.matcher((model.cardCode.value ?: "")).matches()
                            }
                    val key = firstOrNull?.first
                    // False when no pattern matches or isCardCodeValid rejects the key.
                    this@FocusValidationObserver.data.value = key != null && model.isCardCodeValid(key)
                } else {
                    this@FocusValidationObserver.data.value = true
                }
            } else {
                this@FocusValidationObserver.data.value = true
            }
        }
    }

    private suspend fun SendCaptchaCoroutine(phone: String, countryCode: String) {
        accountRepo.sendCaptcha(phone, countryCode, {
            val formId = it?.sendSMSCode()?.formId()
            if (null != formId) {
                // enrollToken and the countdown are set on the main thread; the other callbacks
                // use postValue, which any thread may call.
                withContext(Dispatchers.Main) {
                    enrollToken = formId
                    resetCountdownFromModel()
                }
            } else {
                errorSignal.postValue(CaptchaMessage.CAPTCHA_SEND_ERROR)
            }
        }, {
            val parseCode = ErrorCodeParser.parseCode(it)
            // 42004: captcha requested too often
            if (42004 == parseCode) {
                errorSignal.postValue(CaptchaMessage.CAPTCHA_SEND_OFTEN)
            } else {
                errorSignal.postValue(CaptchaMessage.CAPTCHA_SEND_ERROR)
            }
        }, {
            guestLoadingSignal.postValue(true)
        }, {
            errorSignal.postValue(CaptchaMessage.CAPTCHA_SEND_ERROR)
        }, {
            guestLoadingSignal.postValue(false)
        })
    }

    //Error
    class PatternMatchObserver(
        private val data: MediatorLiveData<String?>
    ) : Observer<String> {

        override fun onChanged(s: String?) {
            val firstOrNull =
                ValidationPatterns.patterns().toList()
                    .firstOrNull { pair ->
                        val pattern =
                            Pattern.compile((pair.second), 0) /* 正则限制 */

                        pattern.matcher(s).matches()
                    }
            // With no matching pattern, mapError receives a null key.
            data.value = FieldErrorMapper.mapError(key = firstOrNull?.first)
        }
    }
}
