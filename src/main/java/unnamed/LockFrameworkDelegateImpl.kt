/*
 * Implements LockFrameworkDelegate by exposing the observables it is given and by forwarding
 * auth-code requests to a callback set from outside. The login, logout and RSSI update events do
 * nothing, and key sync only logs the lsn.
 */
package unnamed

import android.util.Log
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.LockFrameworkDelegate
import com.syvizo.lockframework.model.RSSIResponse
import io.reactivex.Observable

class LockFrameworkDelegateImpl(
    override val loginStatePublisher: Observable<Boolean>,
    private val rssiResponse: Observable3<RSSIResponse?>
) : LockFrameworkDelegate {

    /**
     * Must be set before fetchAuthCode runs. While it is null, the completion is never invoked and
     * the caller gets no result.
     */
    var fetchAuthCodeCallback: (((String?, Throwable?) -> Unit) -> Unit)? = null

    override fun fetchAuthCode(completion: (String?, Throwable?) -> Unit) {
        fetchAuthCodeCallback?.invoke(completion)
    }

    override fun onLoggedInEvent() {
    }

    override fun onLoggedOutEvent() {
    }

    override fun keySyncNotification(dkDevices: List<DKDevice>, lsn: String) {
        Log.d("LockHelper", "init dk framework: delegate - lsn: $lsn")
    }

    override fun updateRSSI(rssiResponse: RSSIResponse) {

    }

    override fun getRssiResponse(): Observable3<RSSIResponse?> = rssiResponse

    override fun getUcsHostname(): String {
        // The fixed level contains "prod", so the production host is always returned.
        val stabilityLevel = "prodStable"
        return if (stabilityLevel.contains("prod", ignoreCase = true)) {
            "sync.lockservice.example"
        } else {
            "sync-staging.lockservice.example"
        }
    }

    /**
     * Reads the current RSSI value and maps each data entry to its ctyhocn. A null value or null
     * data yields an empty list.
     */
    override val parkingRestrictedCTYHOCNs: List<String>
        get() {
            return rssiResponse
                .value
                ?.data
                ?.map { it.ctyhocn }
                ?: mutableListOf()
        }

}
