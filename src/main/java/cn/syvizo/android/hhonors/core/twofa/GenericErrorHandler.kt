/*
 * Posts an unknown error to the two-factor view model for any GraphQL error list, empty or not,
 * ignoring its contents.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors

import unnamed.PhoneErrorType

class GenericErrorHandler(val model: TwoFaDialogFragmentViewModel) : suspend (List<GraphQLErrors>) -> Unit {
    override suspend fun invoke(errors: List<GraphQLErrors>) {
        model.postError(PhoneErrorType.UNKNOWN)
    }
}
