/*
 * Maps a reservation exception to an error event on the view model; only a general failure that
 * isn't an account lock yields GENERAL, and everything else yields RESERVATION_FAILED.
 */
package unnamed

import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

class ReservationFailureHandler(private val model: SearchReservationScreenViewModel) {
    suspend operator fun invoke(e: Exception) {
        when {
            AccountLockUtil.isAccountLocked(e) ->
                model.events.postValue(ErrorKind.RESERVATION_FAILED)
            AccountLockUtil.isGeneralFailure(e) ->
                model.events.postValue(ErrorKind.GENERAL)
            else ->
                model.events.postValue(ErrorKind.RESERVATION_FAILED)
        }
    }
}
