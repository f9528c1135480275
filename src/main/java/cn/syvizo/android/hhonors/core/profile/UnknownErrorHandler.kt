package cn.syvizo.android.hhonors.core.profile

import unnamed.PhoneErrorType

/**
 * 未知异常处理
 */
fun MobileScreenViewModel.UnknownErrorHandler(): suspend (Exception) -> Unit = {
    _events.postValue(PhoneErrorType.UNKNOWN)
}
