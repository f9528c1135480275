package unnamed

import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.lib.aigertally.AliTigerCaptchaException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What a verification code is sent for; [value] is the type the SMS service expects. */
enum class SmsCodeType(val value: String) {
    FIRST_TIME_LOGIN("login"),
    ENROLL("enroll"),
}

/** The code type of the enrollment form. */
val SmsCodeScene: SmsCodeType = SmsCodeType.ENROLL

/**
 * Sends a verification code by SMS to a member's mobile. When the captcha check interrupts the
 * request, it is sent once more; a second interruption hands the captcha back to the screen
 * through onReset.
 */
object SmsCodeSender {

    fun sendCode(
        scope: CoroutineScope,
        captcha: CaptchaSession?,
        prefix: String,
        mobile: String,
        type: SmsCodeType,
        isRetry: Boolean,
        onReset: () -> Unit = {},
        onLoading: (Boolean) -> Unit = {},
        onError: (ErrorState) -> Unit = {},
        onSuccess: (formId: String) -> Unit = {},
    ): Job = scope.launch(Dispatchers.Main) {
        onLoading(true)
        try {
            val response = withContext(Dispatchers.IO) { GraphQlQueries.getInstance().sendSms(prefix, mobile, type.value) }
            val body = response.body()
            onLoading(false)
            if (response.isSuccessful && body?.isSend == true) {
                onSuccess(body.formId)
            } else if (body?.error?.code == ApiError.ApiErrorCode.SMS_CODE_REQUEST_TOO_FREQUENTLY.code) {
                onError(ErrorState.CAPTCHA_SEND_OFTEN)
            } else {
                onError(ErrorState.CAPTCHA_SEND_ERROR)
            }
        } catch (e: AliTigerCaptchaException) {
            onLoading(false)
            if (isRetry) {
                onReset()
            } else {
                sendCode(scope, captcha, prefix, mobile, type, true, onReset, onLoading, onError, onSuccess)
            }
        } catch (e: Exception) {
            onLoading(false)
            onError(ErrorState.CAPTCHA_SEND_ERROR)
        }
    }
}

/** The SMS code sender, under the name the enrollment form uses. */
typealias SmsCodeRepository = SmsCodeSender
