/*
 * Turns any GraphQL error list, even an empty one, into a single unknown error on the dialog
 * model.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.PhoneErrorType

internal class GraphQLErrorHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend (List<GraphQLErrors>) -> Unit {
    override suspend fun invoke(errors: List<GraphQLErrors>) {
        model.postError(PhoneErrorType.UNKNOWN)
    }
}
