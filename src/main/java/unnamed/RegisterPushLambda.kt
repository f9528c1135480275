/*
 * Registers the device for push notifications by sending the stored token and deviceId through the
 * account helper's apiService. It returns the raw Retrofit response unchecked.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.push.RegisterPushNotificationData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response

class RegisterPushLambda(
    private val accountHelper: AccountHelper,
    private val token: String,
    private val deviceId: String
) {
    suspend operator fun invoke(): Response<GraphQLResData<RegisterPushNotificationData>> {
        return accountHelper.apiService.registerPushNotification2(token, deviceId)
    }
}
