/*
 * Runs on the main thread after a confirmed cancellation. It tells the rate adapter, schedules a
 * one-time UpcomingStaysWorker run and shows a success toast on the host.
 */
package cn.syvizo.android.hhonors.core.reservation

import androidx.work.OneTimeWorkRequest

import cn.syvizo.android.hhonors.core.R
import unnamed.showToastRes

import cn.syvizo.android.hhonors.core.worker.UpcomingStaysWorker

class EnqueueUpcomingStaysAction(
    private val fragment: ReservationDetailsScreenFragment,
    private val reservationId: String,
    private val amount: Double
) {
    operator fun invoke() {
        // If the fragment has no rate adapter, this step is skipped and the worker and toast still
        // happen.
        fragment.callGetRateAdapter()?.onReservationCancelled(reservationId, amount)
        // The request is built with no constraints or input data.
        val request = OneTimeWorkRequest.Builder(UpcomingStaysWorker::class.java).build()
        fragment.getWorkManager().enqueue(request)

        fragment.callGetHost().showToastRes(R.string.reservation_cancel_success)
    }
}
