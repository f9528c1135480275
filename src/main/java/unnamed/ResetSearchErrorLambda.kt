/*
 * Clears the view model's loading flag and does nothing else.
 */
package unnamed

import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

class ResetSearchErrorLambda(private val model: SearchReservationScreenViewModel) {
    suspend operator fun invoke() {
        model.loading.postValue(false)
    }
}
