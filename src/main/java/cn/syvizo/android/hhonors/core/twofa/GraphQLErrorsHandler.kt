/*
 * Posts one UNKNOWN phone error for any GraphQL error list, even an empty one, without reading the
 * individual errors.
 */
package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.PhoneErrorType

internal class GraphQLErrorsHandler(
    private val viewModel: TwoFaDialogFragmentViewModel,
) {
    suspend operator fun invoke(errors: List<GraphQLErrors?>) {
        viewModel.postError(PhoneErrorType.UNKNOWN)
    }
}
