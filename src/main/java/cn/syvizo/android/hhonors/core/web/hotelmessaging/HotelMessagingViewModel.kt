/*
 * Hands hotel-messaging callers a scoped login token. ensureValidToken reuses the token kept in
 * preferences until its expiresAt passes, and otherwise requests a new one.
 * verifyGuestThenFetchToken first sends a refresh request for the cached guest and requests a
 * token only when the reply holds an hhonorsNumber. Both paths reach fetchScopedToken, which
 * stores the new token before calling the caller's success callback.
 */
package cn.syvizo.android.hhonors.core.web.hotelmessaging

import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.logintoken.CreateScopedTokenResponse
import cn.syvizo.android.hhonors.core.bean.logintoken.LoginToken
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CacheKeys
import unnamed.RequestHelper
import unnamed.GuestHelper
import unnamed.HotelDateUtils
import unnamed.PrefsHolder
import unnamed.getGlobalCorePlusToken
import unnamed.orZeroLong
import unnamed.setGlobalCorePlusToken

class HotelMessagingViewModel : BaseScreenViewModel() {

    /**
     * A null response or a missing createScopedToken field is reported to onError as a "no data"
     * exception.
     */
    private fun fetchScopedToken(
        onSuccess: (LoginToken) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        RequestHelper.launch(
            scope = viewModelScope,
            onRequest = { scope.createScopedToken2().body() },
            onSuccess = { response: GraphQLResData<CreateScopedTokenResponse>? ->
                val token = response?.data?.createScopedToken
                if (token != null) {
                    // Saved before onSuccess runs, so a later ensureValidToken call finds this
                    // token and skips the request.
                    PrefsHolder.prefs.setGlobalCorePlusToken(token)
                    onSuccess(token)
                } else {
                    onError(Exception("no data"))
                }
            },
            onError = { onError(it) },
        )
    }

    // Fetches a new token unless the stored one is known to be still valid.
    fun ensureValidToken(onSuccess: (LoginToken) -> Unit, onError: (Exception) -> Unit) {
        val current = PrefsHolder.prefs.getGlobalCorePlusToken()
        // Starts as true, so if the date check throws, the token counts as expired and a fresh one
        // is fetched.
        var expired = true
        try {
            expired = HotelDateUtils.isBeforeNowWithOffset(current?.expiresAt, 0)
        } catch (e: Exception) {
        }
        if (expired) {
            fetchScopedToken(onSuccess, onError)
        } else {
            // Reached only when the date check returned false without throwing.
            onSuccess(current!!)
        }
    }

    fun verifyGuestThenFetchToken(onSuccess: (LoginToken) -> Unit, onError: (Exception) -> Unit) {
        // The refresh reply only decides whether to fetch a token; the rest of its data is not
        // used here.
        viewModelScope.launch(Dispatchers.Main) {
            (GuestHelper.get(CacheKeys.GUEST) as Guest?)?.guestId.orZeroLong().let { guestId ->
                RequestHelper.launchInScope(
                    coroutineScope = this,
                    fetchData = { scope.triggerRefreshEmsgToken(guestId)?.body() },
                    onSuccess = { response: GraphQLResData<GuestData>? ->
                        if (response?.data?.guest?.hhonors?.hhonorsNumber != null) {
                            fetchScopedToken(onSuccess, onError)
                        } else {
                            onError(Exception("no data"))
                        }
                    },
                    onError = { onError(it) }
                )
            }
        }
    }
}
