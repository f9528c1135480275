/*
 * Publishes the given stay unities to the view model's UI state as a success value.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import kotlinx.coroutines.CoroutineScope
import unnamed.Success

class PublishUnitiesLambda(
    private val viewModel: StaysScreenViewModel,
    private val unities: List<UpcomingStayUnity>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.uiState.stayUnities.value = Success(unities)
    }
}
