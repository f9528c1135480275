package unnamed

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Shows the activity's loading cover while loading and hides it after. A loaded value goes to
 * [successCb]; a failure shows the matching error dialog, whose confirm runs [failedDialogCb].
 */
fun <T> Resource<T>.handleResponse(
    activity: CoreBaseActivity,
    failedDialogCb: () -> Unit = {},
    successCb: (T) -> Unit
) {
    when (this) {
        is Loading -> activity.showLoading()
        is Success -> {
            activity.hideLoading()
            successCb(data)
        }
        is Failure -> {
            activity.hideLoading()
            when (throwable) {
                is SocketTimeoutException -> activity.showTimeoutErrorMd(failedDialogCb)
                is IOException -> activity.showNetworkErrorMd(failedDialogCb, R.string.error_unknown)
                else -> activity.showGeneralErrorMd(failedDialogCb)
            }
        }
        is Idle -> {}
        else -> activity.hideLoading()
    }
}

/**
 * Like [handleResponse], but a failure goes to [onError] instead of a dialog.
 */
fun <T> Resource<T>.handleResult(
    activity: CoreBaseActivity,
    onError: (Throwable) -> Unit = {},
    onSuccess: (T) -> Unit
) {
    when (this) {
        is Loading -> activity.showLoading()
        is Success -> {
            activity.hideLoading()
            onSuccess(data)
        }
        is Failure -> {
            activity.hideLoading()
            onError(throwable)
        }
        is Idle -> {}
        else -> activity.hideLoading()
    }
}
