/*
 * Backs a six-digit code entry screen that asks for a one-time code to be sent by email or SMS and
 * then counts down before another send. Text entered into `code` is spread into six per-digit
 * LiveData by an observer that is attached in `init` and removed in `onCleared`. `submitCode`
 * calls `sendTotpRequest`, which toggles `loading` and routes the result to the listener's dialogs
 * or to the countdown. `setItem` and `setOnTotpResultListener` must both run before any method
 * that reads `mItem` or `mNavigator`, or the lateinit access throws.
 */
package cn.syvizo.android.hhonors.core.twofa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData
import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger2
import unnamed.RequestHelper

class TwoFaVerificationScreenViewModel : BaseScreenViewModel(), Logger2 {

    /**
     * Supplies the delivery id and the email-or-mobile type that `submitCode` sends.
     */
    private lateinit var mItem: TwoFaVerificationScreenActivity.Item

    /**
     * Receives results, cancellation, help requests and error dialogs.
     */
    private lateinit var mNavigator: TotpResultListener

    /** Whether this verification was opened again after a failed one. */
    val retry = MutableLiveData(false)
    val verified = MutableLiveData(false)
    val code = MutableLiveData("")
    val codeComplete = MutableLiveData(false)
    val errorVisible = MutableLiveData(false)

    /**
     * Seconds left in the countdown started after a send; stays 0 until then.
     */
    val countdown = MutableLiveData(0)

    val digit1 = MutableLiveData("")
    val digit2 = MutableLiveData("")
    val digit3 = MutableLiveData("")
    val digit4 = MutableLiveData("")
    val digit5 = MutableLiveData("")
    val digit6 = MutableLiveData("")
    /**
     * List position i feeds character i of the code, so the order here fixes which field shows
     * which digit.
     */
    private val digits = listOf(
        digit1,
        digit2,
        digit3,
        digit4,
        digit5,
        digit6
    )

    private val codeObserver = Observer<String> {
        onCodeChanged(it)
    }

    init {
        // A ViewModel has no lifecycle owner, so it uses a forever observer, which `onCleared`
        // must remove.
        code.observeForever(codeObserver)
    }

    // Spreads the entered code over the six single-digit fields
    private fun onCodeChanged(code: String) {
        errorVisible.value = false
        // `codeComplete` is true only at exactly six characters. For example, "123" gives false,
        // fills `digit1` to `digit3` and blanks `digit4` to `digit6`.
        codeComplete.value = code.length == 6
        digits.forEachIndexed { index, liveData ->
            if (index < code.length) {
                // The digits are posted and arrive later on the main thread, while the two flags
                // above are set at once.
                liveData.postValue(code[index].toString())
            } else {
                liveData.postValue("")
            }
        }
    }

    fun clearCode() {
        code.value = ""
        errorVisible.value = false
    }

    fun submitCode() {
        viewModelScope.launch {
            val id = mItem.id
            val method = when (mItem.type) {
                TwoFaVerificationScreenActivity.ItemType.EMAIL -> Guest2FADeliveryMethod.EMAIL
                TwoFaVerificationScreenActivity.ItemType.MOBILE -> Guest2FADeliveryMethod.SMS
            }

            val onData: suspend (data: CreateGuest2FATotpMutationData?) -> Unit = { data ->
                val code = data?.createGuest2FATotp?.error?.code
                if (code != null && code != 996) {
                    loading.postValue(false)
                    if (code == 1002) {
                        mNavigator.showRetryDialog()
                    } else {
                        mNavigator.showContactSupportDialog()
                    }
                } else {
                    loading.postValue(false)

                    // `collect` suspends this coroutine for the whole countdown. `countdown`
                    // receives 61 values, from 60 down to 0.
                    countdownFlow().collect { second ->
                        countdown.postValue(second.toInt())
                    }
                }
            }
            val onErrors: suspend (errors: List<GraphQLErrors>?) -> Unit = {
                loading.postValue(false)
                mNavigator.showContactSupportDialog()
            }
            val preTry: suspend () -> Unit = {
                loading.postValue(true)
            }
            val onCatch: suspend (t: Exception) -> Unit = {
                loading.postValue(false)
                mNavigator.showContactSupportDialog()
            }
            sendTotpRequest(
                deliveryId = id,
                deliveryMethod = method,
                onData = onData,
                onErrors = onErrors,
                preTry = preTry,
                onCatch = onCatch
            )
        }
    }

    fun setItem(item: TwoFaVerificationScreenActivity.Item) {
        this.mItem = item
    }

    fun setOnTotpResultListener(listener: TotpResultListener) {
        this.mNavigator = listener
    }

    // Emits the remaining seconds from the given value down to 0, once per second
    private suspend fun countdownFlow(second: Int = 60) = withContext(Dispatchers.Default) {
        flow {
            var index = second
            while (index >= 0) {
                emit(index)
                delay(1000)
                index--
            }
        }
    }

    fun confirmCode() {
        mNavigator.onTotpResult(code.value)
    }

    fun goBack() {
        mNavigator.onCancelRequested()
    }

    fun openHelp() {
        mNavigator.openStatusScreen()
    }

    override fun onCleared() {
        code.removeObserver(codeObserver)
        super.onCleared()
    }

    /**
     * `preTry` runs before the `try` block, so anything it throws does not reach `onCatch`. If the
     * response has GraphQL errors, `onErrors` gets the body's error list; otherwise `onData` gets
     * the body's data, which is null when there is no body. All callbacks default to doing
     * nothing.
     */
    suspend fun sendTotpRequest(
        deliveryId: Int,
        deliveryMethod: Guest2FADeliveryMethod,
        onData: suspend (data: CreateGuest2FATotpMutationData?) -> Unit = {},
        onErrors: suspend (errors: List<GraphQLErrors>?) -> Unit = {},
        preTry: suspend () -> Unit = {},
        onCatch: suspend (t: Exception) -> Unit = {},
        onFinal: suspend () -> Unit = {},
    ) {
        withContext(viewModelScope.coroutineContext) {
            preTry()
            try {
                val response = scope.createGuest2FATotp(deliveryId, deliveryMethod)
                if (RequestHelper.hasGraphQLErrors(response)) {
                    onErrors(response.body()?.errors)
                } else {
                    onData(response.body()?.data)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it is not turned into a support dialog and the
                // coroutine still stops.
                throw e
            } catch (e: Exception) {
                onCatch(e)
            } finally {
                // `onFinal` runs after success, GraphQL errors, caught exceptions and cancellation
                // alike.
                onFinal()
            }
        }
    }

    fun clearCodeInput() {
        // Unlike `clearCode`, this posts the value, so it can be called from any thread. It also
        // leaves `errorVisible` as it is.
        code.postValue("")
    }

    /**
     * The two dialog methods are suspend functions because they are called from inside the request
     * coroutine.
     */
    interface TotpResultListener {
        fun onCancelRequested()
        fun openStatusScreen()
        suspend fun showRetryDialog()
        suspend fun showContactSupportDialog()
        fun onTotpResult(totp: String?)
        fun onCancelled()
    }
}
