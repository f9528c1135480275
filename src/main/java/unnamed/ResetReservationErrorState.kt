/*
 * Error callback that clears the loading flag and posts a generic unknown-error event to the view
 * model.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

internal class ResetReservationErrorState(
    private val model: SearchReservationScreenViewModel
) : suspend (List<GraphQLErrors>?) -> Unit {
    /**
     * The errors list does not change what is posted, so null, empty and filled lists all behave
     * the same.
     */
    override suspend fun invoke(errors: List<GraphQLErrors>?) {
        model.loading.postValue(false)
        model.events.postValue(ErrorKind.UNKNOWN)
    }
}
