/*
 * Posts true to the view model's loading flag, usable from background threads.
 */
package cn.syvizo.android.hhonors.core.search.reservation

internal inline fun ShowLoadingCoroutine(
    model: SearchReservationScreenViewModel,
) {
    model.loading.postValue(true)
}
