package unnamed

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response

/** Tells whether a GraphQL reply failed: an HTTP error, or errors in its body. */
object ResponseChecker {
    @JvmStatic
    fun isFailure(response: Response<out GraphQLResData<*>>?): Boolean =
        response == null || !response.isSuccessful || RequestHelper.hasGraphQLErrors(response)

    fun hasErrors(response: Response<out GraphQLResData<*>>?): Boolean = isFailure(response)

    @JvmStatic
    val instance: ResponseChecker get() = this
}
