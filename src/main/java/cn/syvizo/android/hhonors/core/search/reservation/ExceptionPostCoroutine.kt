/*
 * Handles a thrown request exception the same way: loading goes false and a general error event is
 * posted.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import unnamed.ErrorKind

internal inline fun ExceptionPostCoroutine(
    model: SearchReservationScreenViewModel,
    exception: Exception?,
) {
    model.loading.postValue(false)
    model.events.postValue(ErrorKind.GENERAL)
}
