/*
 * Pairs an operation name and query text with optional variables of type T.
 */
package cn.syvizo.android.hhonors.core.bean.startup

import androidx.annotation.Keep

@Keep
data class GraphQLReqData<T>(
    val operationName: String,
    val query: String,
    val variables: T? = null
)
