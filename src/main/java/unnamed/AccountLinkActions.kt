/*
 * Wraps three GraphQL account-link calls (bind a mobile number, fetch linked accounts, unlink an
 * account) in coroutines launched on a caller-supplied scope. Each function calls onLoading(true),
 * then hands RequestExecutor.requestInScope a request lambda, a result lambda and an exception
 * lambda. Outcomes go back through caller callbacks, with onFinally invoked last on every path.
 * The bind and unlink functions share the same mapping of GraphQL error codes to LinkErrorType,
 * while the fetch function publishes its result to AccountHelper's linkedAccountLiveData.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.LinkAccountData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.twofa.BindMobileItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * Account Link Actions
 * 封装 account link/unlink/fetch 相关的接口调用逻辑
 */

/**
 * 绑定手机号
 */
fun launchBindMobile(
    viewModelScope: CoroutineScope,
    item: BindMobileItem,
    code: String?,
    onLoading: (Boolean) -> Unit,
    onSuccess: () -> Unit,
    onError: (errorType: LinkErrorType) -> Unit,
    onFinally: (() -> Unit)? = null
) {
    // The loading flag is raised before the request starts and lowered inside both the result
    // lambda and the exception lambda, so each outcome clears it.
    viewModelScope.launch {
        onLoading.invoke(true)
        with(RequestExecutor) { requestInScope({
            val params = hashMapOf<String, Any?>().apply {
                this["phoneId"] = item.id
                this["phoneCountry"] = item.countryCode
                this["phoneNumber"] = PhoneFormatter.format(
                    item.number,
                    item.phoneNumberMasked, false, false
                )
                // A null phoneType is sent as an empty string rather than omitted.
                this["phoneType"] = item.phoneType ?: ""
                this["validated"] = item.isValidated
                this["preferred"] = item.isPreferred
            }

            // The SMS verification block is attached only for a non-empty code; a null or "" code
            // passes null as the extra parameters.
            val extraParams = if (!code.isNullOrEmpty()) {
                hashMapOf<String, Any?>().apply {
                    this["method"] = "sms"
                    this["code"] = code
                }
            } else {
                null
            }

            @Suppress("UNCHECKED_CAST") GraphQlQueries.getInstance().linkMobileAccount(params as HashMap<String, Any>, extraParams as HashMap<String, Any>?)
        }, { resData: GraphQLResData<LinkAccountData>? ->
            onLoading.invoke(false)
            // Success depends only on linkAccount.platform being non-null; the response's errors
            // are ignored in that case.
            val uuid = resData?.data?.let { it.linkAccount?.platform }
            if (uuid != null) {
                onSuccess()
            } else {
                // Codes are matched case-insensitively, and each check scans the whole error list
                // in a fixed precedence order. For example, errors [TOO_MANY_ATTEMPTS,
                // VALIDATION_FAILED] yield VALIDATION_FAILED, because that check runs before the
                // TOO_MANY_ATTEMPTS check.
                val validationError = resData?.errors?.firstOrNull { "VALIDATION_REQUIRED".equals(it.extensions?.code, true) }
                if (validationError != null) {
                    onError(LinkErrorType.VALIDATION_REQUIRED)
                } else {
                    val validationFailed = resData?.errors?.firstOrNull { "VALIDATION_FAILED".equals(it.extensions?.code, true) }
                    if (validationFailed != null) {
                        onError(LinkErrorType.VALIDATION_FAILED)
                    } else {
                        val attempts = resData?.errors?.firstOrNull { "TOO_MANY_ATTEMPTS".equals(it.extensions?.code, true) }
                        if (attempts != null) {
                            onError(LinkErrorType.TOO_MANY_ATTEMPTS)
                        } else {
                            // A null response, or errors with none of the three codes, fall
                            // through to UNKNOWN.
                            onError(LinkErrorType.UNKNOWN)
                        }
                    }
                }
            }
            // onFinally runs after onSuccess or onError, never before them.
            onFinally?.invoke()
        }, { _: Exception ->
            onLoading.invoke(false)
            // Every exception is reported as UNKNOWN, with no inspection of its type.
            onError(LinkErrorType.UNKNOWN)
            onFinally?.invoke()
        }) }
    }
}

/**
 * 获取已关联的账户
 */
fun launchFetchLinkedAccounts(
    viewModelScope: CoroutineScope,
    onLoading: (Boolean) -> Unit = {},
    onSuccess: () -> Unit = {},
    onError: () -> Unit = {},
    onFinally: (() -> Unit)? = null
) {
    viewModelScope.launch {
        onLoading.invoke(true)
        with(RequestExecutor) { requestInScope({
            GraphQlQueries.getInstance().fetchLinkedAccount()
        }, { resData ->
            val linkedAccount = resData?.data?.linkedAccount
            if (linkedAccount == null) {
                // Only the first error's details message is checked. When that message is "Invalid
                // Credentials", the LiveData keeps its previous value; any other missing-account
                // case publishes FailDataNone.
                val extensionsMessage = resData?.errors?.firstOrNull()?.extensions?.details?.message
                if ("Invalid Credentials" != extensionsMessage) {
                    AccountHelper.getInstance().linkedAccountLiveData.setValue(FailDataNone())
                }
            } else {
                AccountHelper.getInstance().linkedAccountLiveData.setValue(Success(linkedAccount))
            }
            // onSuccess fires whenever a response arrives, including one with no linked account.
            // Here it fires before the loading flag is lowered, the reverse of the order used in
            // the bind and unlink functions.
            onSuccess.invoke()
            onLoading.invoke(false)
            onFinally?.invoke()
        }, { _: Exception ->
            onError.invoke()
            onLoading.invoke(false)
            onFinally?.invoke()
        }) }
    }
}

/**
 * 解除关联账户
 */
fun launchUnlinkAccount(
    viewModelScope: CoroutineScope,
    accountId: String?,
    onLoading: (Boolean) -> Unit,
    onSuccess: () -> Unit,
    onError: (errorType: LinkErrorType) -> Unit,
    onFinally: (() -> Unit)? = null
) {
    viewModelScope.launch {
        onLoading.invoke(true)
        with(RequestExecutor) { requestInScope({
            GraphQlQueries.getInstance().unlinkAccount2(accountId)!!
        }, { resData ->
            onLoading.invoke(false)
            // Success is decided from unlinkAccount.platform. The error-code precedence below
            // mirrors launchBindMobile.
            val uuid = resData?.data?.let { it.unlinkAccount?.platform }
            if (uuid != null) {
                onSuccess()
            } else {
                val validationError = resData?.errors?.firstOrNull { "VALIDATION_REQUIRED".equals(it.extensions?.code, true) }
                if (validationError != null) {
                    onError(LinkErrorType.VALIDATION_REQUIRED)
                } else {
                    val validationFailed = resData?.errors?.firstOrNull { "VALIDATION_FAILED".equals(it.extensions?.code, true) }
                    if (validationFailed != null) {
                        onError(LinkErrorType.VALIDATION_FAILED)
                    } else {
                        val attempts = resData?.errors?.firstOrNull { "TOO_MANY_ATTEMPTS".equals(it.extensions?.code, true) }
                        if (attempts != null) {
                            onError(LinkErrorType.TOO_MANY_ATTEMPTS)
                        } else {
                            onError(LinkErrorType.UNKNOWN)
                        }
                    }
                }
            }
            onFinally?.invoke()
        }, { _: Exception ->
            onLoading.invoke(false)
            onError(LinkErrorType.UNKNOWN)
            // The exception path mirrors launchBindMobile: it lowers the loading flag, reports
            // UNKNOWN, then calls onFinally.
            onFinally?.invoke()
        }) }
    }
}
