package unnamed

import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response

/** Checks of a GraphQL reply. */
object ResponseValidator {
    /** True when the reply carries any GraphQL error. */
    fun hasGraphQLErrors(response: Response<out GraphQLResData<*>>?): Boolean = RequestHelper.hasGraphQLErrors(response)
}
