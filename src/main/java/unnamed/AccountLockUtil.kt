package unnamed

import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.lib.api.AccountAdminLockedException
import java.io.IOException
import retrofit2.HttpException

/** Tells apart the failures of account and booking requests: locked accounts, network, server. */
object AccountLockUtil {

    /** The sign-in service names a locked account in the error's name or message. */
    @JvmStatic
    fun isAccountLocked(error: ApiError): Boolean =
        error.name.contains("lock", ignoreCase = true) || error.message.contains("lock", ignoreCase = true)

    /** A lock that an administrator set, rather than one from too many failed sign-ins. */
    @JvmStatic
    fun isAccountAdminLocked(error: ApiError): Boolean =
        isAccountLocked(error) &&
            (error.name.contains("admin", ignoreCase = true) || error.message.contains("admin", ignoreCase = true))

    @JvmStatic
    fun isAccountLocked(e: Exception): Boolean =
        e is AccountAdminLockedException || e.message?.contains("locked", ignoreCase = true) == true

    /** The server answered, but with an HTTP error status. */
    @JvmStatic
    fun isGeneralFailure(e: Exception): Boolean = e is HttpException

    /** The request did not reach the server or its answer did not arrive. */
    @JvmStatic
    fun isNetworkError(e: Exception): Boolean = e is IOException && e !is AccountAdminLockedException
}
