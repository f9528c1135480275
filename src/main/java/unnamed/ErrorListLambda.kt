/*
 * The errors argument is never read, so an empty list and any mix of errors all lead to the same
 * two posted values.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

// 请求返回 GraphQL 错误时：结束加载并提示未知错误
suspend fun errorListLambda(
    model: SearchReservationScreenViewModel,
    errors: List<GraphQLErrors>
) {
    model.loading.postValue(false)
    model.events.postValue(ErrorKind.UNKNOWN)
}
