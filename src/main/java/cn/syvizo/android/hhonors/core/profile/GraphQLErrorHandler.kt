package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.PhoneErrorType

/**
 * GraphQLErrors
 */
fun MobileScreenViewModel.GraphQLErrorHandler(): suspend (List<GraphQLErrors>?) -> Unit = {
    _events.postValue(PhoneErrorType.UNKNOWN)
}
