/*
 * Clears the view model's loading flag by setting it false.
 */
package cn.syvizo.android.hhonors.core.search.hotel

internal fun SearchHotelDetailScreenViewModel.resetLoadingFlag() {
    loading.value = false
}
