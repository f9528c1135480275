package cn.syvizo.android.hhonors.search.reservation

/**
 * Updates the countdown timer in view which started from [totalTimeSeconds] seconds at [startTimeMillis].
 */
fun SearchReservationScreenViewModel.updateCountdownTimer(
    totalTimeSeconds: Int,
    startTimeMillis: Long
) {
    // Elapsed seconds truncate: 90 s total with 30.5 s elapsed leaves 60; the result can go
    // negative.
    val diffTimeSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000
    mNavigator.showRemainingTime((totalTimeSeconds - diffTimeSeconds).toLong())
}
