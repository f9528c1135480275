/*
 * Adapts an error callback into a suspend call routed through
 * AccountHelper.notifyErrorCallbackSuspend.
 */
package unnamed

import kotlin.jvm.functions.Function1

/**
 * 以挂起函数的形式调用错误回调
 */
internal class LoginSuccessRef(
    private val receiver: Function1<Exception, Unit>
) {
    suspend operator fun invoke(e: Exception) {
        AccountHelper.notifyErrorCallbackSuspend(receiver, e)
    }
}
