/*
 * Forwards a stored login exception to the error callback, always with a null ApiError.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.ApiError
import kotlinx.coroutines.CoroutineScope

/**
 * 登录失败时把异常交给错误回调
 */
class LoginFailureHandler(
    private val onError: (Exception, ApiError?) -> Unit,
    private val error: Exception
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        onError(error, null)
    }
}
