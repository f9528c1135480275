/*
 * Holds a response handler that ignores the GraphQL response it receives.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response

private val ignoreResponse: (Response<GraphQLResData<Any>>) -> Unit = { response -> }
