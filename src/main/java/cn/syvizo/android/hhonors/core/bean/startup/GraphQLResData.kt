/*
 * Wraps a GraphQL response: typed data payload plus optional errors list.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import androidx.annotation.Keep

@Keep
data class GraphQLResData<T>(
    val data: T? = null,
    val errors: List<GraphQLErrors>? = null
)
