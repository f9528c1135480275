/*
 * Turns a failed request's exception into one error event for the search reservation screen, after
 * first clearing its loading flag.
 */
package unnamed

import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

// 请求异常时：结束加载，按异常类型提示网络错误或未知错误
suspend fun networkErrorLambda(model: SearchReservationScreenViewModel, error: Exception) {
    model.loading.postValue(false)
    val isNetwork = AccountLockUtil.isNetworkError(error)
    if (isNetwork) {
        model.events.postValue(ErrorKind.NETWORK)
    } else {
        model.events.postValue(ErrorKind.UNKNOWN)
    }
}
