/*
 * Reports a missing login request to the error callback as a NullPointerException with no
 * ApiError.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.ApiError
import kotlinx.coroutines.CoroutineScope

/**
 * 登录请求为空时的错误处理
 */
class NullLoginRequestHandler(
    private val onError: (Exception, ApiError?) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onError(NullPointerException("LoginRequest is null"), null)
    }
}
