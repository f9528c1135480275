/*
 * A suspend handler that takes the GraphQL push-registration response. Its body is empty, so
 * neither the HTTP status nor the returned data has any effect.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.push.RegisterPushNotificationData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response

class NoopPushResponseHandler {
    // The registration response is ignored
    suspend operator fun invoke(response: Response<GraphQLResData<RegisterPushNotificationData>>) {
    }
}
