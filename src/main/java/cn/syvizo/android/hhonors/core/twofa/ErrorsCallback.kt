/*
 * Suspend callback that reports any list of GraphQL errors as PhoneErrorType.UNKNOWN.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.PhoneErrorType

class ErrorsCallback(private val viewModel: TwoFaDialogFragmentViewModel) :
    suspend (List<GraphQLErrors>) -> Unit {
    override suspend fun invoke(p1: List<GraphQLErrors>) {
        // The list's contents are never inspected.
        viewModel.postError(PhoneErrorType.UNKNOWN)
    }
}
