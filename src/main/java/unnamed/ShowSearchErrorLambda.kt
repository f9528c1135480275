/*
 * Shows no error: it only calls setLoading with true and an empty string.
 */
package unnamed

import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

// 请求开始时显示加载
suspend fun showSearchErrorLambda(model: SearchReservationScreenViewModel) {
    model.setLoading(true, "")
}
