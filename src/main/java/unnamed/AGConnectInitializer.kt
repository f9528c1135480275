/*
 * Builds AGConnect options from the given client id and the se value as client secret, then
 * initializes the shared AGConnect instance with them for the given context.
 */
package unnamed

import android.content.Context
import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.AGConnectOptionsBuilder

object AGConnectInitializer {
    fun initialize(context: Context, id: String, se: String) {
        try {
            val builder = AGConnectOptionsBuilder()
            builder.setClientId(id)
            builder.setClientSecret(se)
            AGConnectInstance.initialize(context, builder)
        } catch (e: Exception) {
            // initialization failures are ignored
        }
    }
}
