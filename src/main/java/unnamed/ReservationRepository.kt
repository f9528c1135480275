/*
 * Wraps the reservation GraphQL requests (cancelling a whole stay or one room, loading hotel and
 * payment details, reloading a reservation before it is modified) behind callback-style methods.
 * Each method launches one coroutine in the caller's scope, so cancelling that scope abandons the
 * request. Three methods go through RequestHelper.launch. The other two run the request on
 * Dispatchers.IO and switch to Dispatchers.Main before calling back. All of them share the
 * GraphQlQueries and PrefsHolder singletons and keep no state between calls.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetail
import cn.syvizo.android.hhonors.core.bean.stay.PaymentDetailInput
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Methods can be called in any order and each call is independent, because the class keeps only
 * the two singleton references.
 */
class ReservationRepository {
    private val reservationService = GraphQlQueries.instance
    private val sessionSettings = PrefsHolder.instance

    /**
     * A null reservation in the response, whether from a missing body or missing data, goes to
     * onError with the server's error object, and that object may itself be null. Any callback
     * left null silently drops its outcome.
     */
    fun cancelReservation(
        viewModelScope: CoroutineScope,
        reservationId: String,
        onSuccess: ((reservation: Reservation) -> Unit)? = null,
        onError: ((error: ErrorFragment?) -> Unit)? = null,
        onException: ((exception: Exception) -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // Runs the request and hands the response or the thrown exception to the matching callback
            RequestHelper.launch(
                this,
                onRequest =  {
                    reservationService.cancelReservation3(reservationId)
                },
                onSuccess = { response ->
                    val deleteReservation = response.body()?.data?.deleteReservation
                    val reservation = deleteReservation?.data
                    val error = deleteReservation?.error
                    if (reservation != null)  {
                        onSuccess?.invoke(reservation)
                    } else {
                        onError?.invoke(error)
                    }
                },
                onError = {
                    onException?.invoke(it)
                }
            )
        }
    }

    fun fetchHotelDetail(
        viewModelScope: CoroutineScope,
        hotelId: String,
        onSuccess: ((hotelDetail: HotelDetail) -> Unit)? = null,
        onException: ((exception: Exception) -> Unit)? = null,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The cache flag is read from preferences on every call, so a changed setting
                // applies to the next fetch.
                val response = reservationService.getHotelDetail(hotelId, sessionSettings.isHotelListPageCacheEnabled())
                withContext(Dispatchers.Main) {
                    if (RequestHelper.hasGraphQLErrors(response)) {
                        // If the first error has no message, or the list is empty, the Exception
                        // is created with a null message.
                        onException?.invoke(Exception(response.body()?.errors?.firstOrNull()?.message))
                    } else {
                        val hotel = response.body()?.data?.hotel
                        if (hotel == null) {
                            // A response with no GraphQL errors but no hotel is still reported
                            // through onException, so callers get one failure path.
                            onException?.invoke(Exception("app error msg: response data is null"))
                        } else {
                            onSuccess?.invoke(hotel)
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onException?.invoke(e)
                }
            }
        }
    }

    /**
     * GraphQL errors, a null paymentDetail and a thrown exception all end in the same
     * argument-less onFailure, so the caller cannot tell them apart. Unlike the other methods,
     * both callbacks are required.
     */
    fun fetchPaymentDetail(
        viewModelScope: CoroutineScope,
        input: PaymentDetailInput,
        onSuccess: (PaymentDetail) -> Unit,
        onFailure: () -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = reservationService.getPaymentDetail(
                    input
                )

                if (!RequestHelper.hasGraphQLErrors(response)) {
                    val paymentDetail = response.body()?.data?.paymentDetail
                    if (paymentDetail != null) {
                        withContext(Dispatchers.Main) {
                            onSuccess.invoke(paymentDetail)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            onFailure.invoke()
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onFailure.invoke()
                    }
                }
            } catch (ex: Exception) {
                withContext(Dispatchers.Main) {
                    onFailure.invoke()
                }
            }
        }
    }

    /** The reservation [confirmationNumber] of the signed-in guest as it stands now, before room [rccNum] is changed. */
    @Suppress("UNUSED_PARAMETER")
    fun fetchReservationForModify(
        viewModelScope: CoroutineScope,
        confirmationNumber: String,
        rccNum: Long,
        success: (reservation: Reservation?) -> Unit,
        failure: (error: Exception?) -> Unit,
        failureEx: (exception: Exception) -> Unit,
    ) {
        viewModelScope.launch {
            RequestHelper.launch(
                this,
                onRequest = {
                    reservationService.queryReservation(confirmationNumber, sessionSettings.getGuestId(), "")
                },
                onSuccess = { response ->
                    if (RequestHelper.hasGraphQLErrors(response)) {
                        failure(Exception(response.body()?.errors?.firstOrNull()?.message))
                    } else {
                        // Unlike the cancel methods, a response without errors but without a
                        // reservation still goes to success, and the caller receives null.
                        success(response.body()?.data?.reservation)
                    }
                },
                onError = {
                    failureEx(it)
                }
            )
        }
    }

    /**
     * This cancels one room, identified by roomId and roomReservationId, inside reservation
     * reservationId. On success it hands back the reservation returned by the server.
     */
    fun cancelRoomReservation(
        viewModelScope: CoroutineScope,
        reservationId: String,
        roomId: Long,
        roomReservationId: Long,
        onSuccess: ((reservation: Reservation) -> Unit)? = null,
        onNoReservation: (() -> Unit)? = null,
        onException: ((exception: Exception) -> Unit)? = null,
    ) {
        viewModelScope.launch {
            RequestHelper.launch(
                this,
                onRequest =  {
                    reservationService.cancelReservation2(reservationId, roomId, roomReservationId)
                },
                onSuccess = { response ->
                    val reservation = response.body()?.data?.deleteReservationRoom?.data
                    if (reservation != null)  {
                        onSuccess?.invoke(reservation)
                    } else {
                        // A missing reservation in the response produces a call with no error
                        // detail, because this method never reads the response's error field.
                        onNoReservation?.invoke()
                    }
                },
                onError = {
                    onException?.invoke(it)
                }
            )
        }
    }
}
