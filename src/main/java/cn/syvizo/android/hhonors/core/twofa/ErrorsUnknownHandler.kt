package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors

/** Passed as the errors callback: any GraphQL errors are reported as UNKNOWN. */
internal class ErrorsUnknownHandler(private val model: TwoFaDialogFragmentViewModel) :
    suspend (List<GraphQLErrors>) -> Unit {
    override suspend fun invoke(errors: List<GraphQLErrors>) {
        model.onErrorsUnknown(errors)
    }
}
