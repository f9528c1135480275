/*
 * Posts PhoneErrorType.UNKNOWN for any error list, including a null or empty one, without
 * inspecting its entries.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.PhoneErrorType

private class GraphQLErrorsHandler(val model: MobileScreenViewModel) {
    suspend operator fun invoke(errors: List<GraphQLErrors>?) {
        model.events.postValue(PhoneErrorType.UNKNOWN)
    }
}
