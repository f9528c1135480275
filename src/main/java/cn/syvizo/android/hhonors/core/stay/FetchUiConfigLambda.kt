/*
 * Runs the UI configuration query for the given items through the view model's scope and returns
 * the response data, or null when the body is null.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigItemInput
import cn.syvizo.android.hhonors.core.bean.dk.DkUIConfigurationQueryData

class FetchUiConfigLambda(
    private val viewModel: StaysScreenViewModel,
    private val configItems: List<DkUIConfigItemInput>
) {
    suspend operator fun invoke(): DkUIConfigurationQueryData? {
        val responseQueryDkUiConfiguration = viewModel.scope.queryDkUiConfiguration(configItems)
        val body = responseQueryDkUiConfiguration.body()
        if (body != null) {
            return body.data
        }
        return null
    }
}
