/*
 * Hands the confirmation number from a reservation mutation, with the post-auth flag, to the view
 * model's confirmation display.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

class ConfirmReservationLambda(
    private val model: SearchReservationScreenViewModel,
    private val mutationData: CreateReservationMutationData,
    private val postAuthEnabled: Boolean,
) {
    suspend operator fun invoke() {
        // Any null link yields null, which is still passed on.
        val confNumber = mutationData.createReservation?.data?.confNumber
        model.showConfirmation(confNumber, postAuthEnabled)
    }
}
