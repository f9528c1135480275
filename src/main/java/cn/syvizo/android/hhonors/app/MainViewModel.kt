package cn.syvizo.android.hhonors.app

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import app.core.profile.ProfileResult
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import cn.syvizo.android.hhonors.R
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.db.CampaignPromotionItem
import cn.syvizo.android.hhonors.core.graphql.home.CreateCampaignRegistrationMutation
import cn.syvizo.android.hhonors.core.graphql.type.ShopHHonorsTier
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.lib.LocalCe
import com.apollographql.apollo.api.Response
import io.realm.Realm
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AccountHelper
import unnamed.AppLocalStorage
import unnamed.Analytics
import unnamed.getAccessToken
import unnamed.getActivePromotions
import unnamed.getEligiblePromotions
import unnamed.getGuestId
import unnamed.getHhonorsNumber
import unnamed.setAccessToken
import unnamed.setActivePromotions
import unnamed.setGuestId
import unnamed.setHhonorsNumber
import java.util.Locale
import kotlin.coroutines.resume

/**
 * The main screen's state: the member's session (kept by AccountHelper and the app's local
 * storage), the fingerprint sign-in alert, the promotion waiting for registration and the device's
 * last location. It hears the device's location and the screen's destinations.
 */
class MainViewModel(private val activity: AppCompatActivity) : NavController.OnDestinationChangedListener, LocationListener {

    private val account = AccountHelper.getInstance()
    private val storage = AppLocalStorage.getInstance()

    val location = MutableLiveData<Location>()

    /** Whether a member is signed in; set on each sign-in and sign-out. */
    val loggedIn: LiveData<Boolean?> = account.loggedInEvent

    /** True while the member's data is being synced. */
    val isBusy: Boolean?
        get() = account.isSyncing

    /** The stored sign-in credentials (number, password); empty when none are stored. */
    val credentials: Pair<String, String>
        get() = account.loadCe()?.let { it.loginNo to it.loginWp } ?: ("" to "")

    /** The signed-in guest's profile; null while nobody is signed in. */
    val profileResult: LiveData<ProfileResult?> = account.guestLiveData.map { guest ->
        guest?.takeIf { account.isLoggedIn }?.let { ProfileResult(it) }
    }

    /** The signed-in guest's preferred language; null while nobody is signed in or none is set. */
    val preferredLanguageOption: String?
        get() = account.guestLiveData.value?.preferences?.personalizations?.preferredLanguage

    private val locale = MutableLiveData(Locale.getDefault())

    /** The app's locale; screens with translated titles rebuild them on each emission. */
    fun localeLiveData(): LiveData<Locale> = locale

    /** Actions run when the screen [resultId] hands back to the screen it names: see registerDialogResult. */
    private val resultActions = mutableMapOf<Pair<Int, Int>, () -> Unit>()
    private var previousDestinationId = 0

    /** Runs [action] each time the destination [resultId] is left for [destinationId]. */
    fun registerDialogResult(resultId: Int, destinationId: Int, action: () -> Unit) {
        resultActions[resultId to destinationId] = action
    }

    private var campaign: CampaignPromotionItem? = null
    private var touchIdCheckRequired = true
    private var touchIdAlertShown = false
    private var refreshRequested = false

    fun isLoggedIn(): Boolean = account.isLoggedIn

    /** The member's tier, for the tier's rates; null when nobody is signed in or the tier is unknown. */
    fun rateOption(): ShopHHonorsTier? =
        if (!isLoggedIn()) null
        else account.tier.takeIf { it != Tier.UNKNOWN }
            ?.let { ShopHHonorsTier.safeValueOf(it.tierLevel) }?.takeIf { it != ShopHHonorsTier.`$UNKNOWN` }

    /** No setting of the app turns the guest limit on, so a booking of any size goes on. */
    fun isGuestLimitCheckEnabled(): Boolean = false

    /** The most guests of one booking: four rooms of four. */
    fun maxGuestCount(): Int = 16

    /** Whether the search asks for more than one room. */
    fun isMultiRoom(): Boolean = SearchHelper.getInstance().getOrCreateRooms().size > 1

    /** The most rooms of one booking. */
    fun maxRooms(): Int = 4

    fun preferences(): AppLocalStorage = storage

    /** The signed-in member's points balance, which the points page spreads over the booked rooms. */
    fun getRestPoints(): Long = account.totalPoints

    fun getGuestId(): Long = storage.getGuestId()

    fun saveCustomer(customer: String) = storage.setString("string_customer", customer)

    fun updateLocation(newLocation: Location?) {
        if (newLocation != null) location.value = newLocation
    }

    override fun onLocationChanged(newLocation: Location) = updateLocation(newLocation)

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    /** Reaching the fingerprint alert counts as showing it, once per run. */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.touchIdAlertScreenFragment) touchIdAlertShown = true
        resultActions[previousDestinationId to destination.id]?.invoke()
        previousDestinationId = destination.id
    }

    // region fingerprint sign-in
    fun isTouchIdEnabled(): Boolean = Analytics.fingerprintLoginEnabled == true

    /** The credentials that fingerprint sign-in uses: those of a sign-in, once the member has turned it on. */
    fun savedTouchIdCredential(): LocalCe? = account.loadCe()?.takeIf { isTouchIdEnabled() }

    fun isTouchIdAlertShown(): Boolean = touchIdAlertShown

    fun needTouchIdAlert(): Boolean = touchIdCheckRequired

    fun setTouchIdCheckRequired(required: Boolean) {
        touchIdCheckRequired = required
    }
    // endregion

    fun setRefreshRequested(requested: Boolean) {
        refreshRequested = requested
        if (requested) account.refreshPending = true
    }

    // region promotion registration
    fun currentCampaign(): CampaignPromotionItem? = campaign

    fun updateCampaign(item: CampaignPromotionItem?) {
        campaign = item
    }

    fun realm(): Realm = Realm.getDefaultInstance()

    fun isCampaignRegistered(code: String): Boolean = storage.getActivePromotions().contains(code)

    fun isCampaignAvailable(code: String): Boolean = storage.getEligiblePromotions().contains(code)

    suspend fun registerCampaign(code: String): Response<CreateCampaignRegistrationMutation.Data> =
        ApiManager.getInstance().query(CreateCampaignRegistrationMutation(storage.getGuestId(), code))

    fun saveRegisteredCampaign(code: String) {
        storage.setActivePromotions(storage.getActivePromotions() + code)
    }
    // endregion

    // region session
    /** Signs in with [number] and [password]; true once the guest is loaded. */
    suspend fun login(number: String, password: String): Boolean = signIn(number, password).first

    /** Signs in with [number] and [password]: whether the guest is loaded, and the server's error code, null without one. */
    private suspend fun signIn(number: String, password: String): Pair<Boolean, Int?> = suspendCancellableCoroutine { cont ->
        account.logIn(
            activity.lifecycleScope,
            unnamed.CaptchaSession(activity),
            LocalCe(hhNumber = number, wp = password),
            successCb = { if (cont.isActive) cont.resume(true to null) },
            failedCb = { _, error -> if (cont.isActive) cont.resume(false to error?.code) }
        )
    }

    /** The stored credentials when both are set; null otherwise. */
    fun getRenewCredentials(): Pair<String, String>? = credentials.takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() }

    /** Signs in again with [number] and [password]; [onFailure] gets the server's error code, null without one. */
    suspend fun renew(number: String, password: String, onSuccess: (String, String, String) -> Unit, onFailure: suspend (Int?) -> Unit) {
        val (renewed, code) = signIn(number, password)
        if (renewed) onSuccess(storage.getAccessToken(), storage.getHhonorsNumber(), storage.getGuestId().toString()) else onFailure(code)
    }

    /** Keeps the renewed session where the app's requests read it. */
    fun saveSession(token: String, username: String, guestId: String) = saveLoginStatus(token, guestId, username)

    fun saveLoginStatus(accessToken: String?, guestId: String?, hhonorsNumber: String?) {
        storage.setAccessToken(accessToken.orEmpty())
        storage.setGuestId(guestId?.toLongOrNull() ?: 0L)
        storage.setHhonorsNumber(hhonorsNumber.orEmpty())
    }

    fun onLoginSucceeded() {
        account.loggedInEvent.value = true
    }

    /** Forgets the guest's data and session on this device. */
    fun resetGuestData() {
        account.logOut()
        account.loggedInEvent.value = false
    }

    /** Signs out and tells the server; false when that failed. */
    suspend fun requestLogOut(): Boolean = try {
        logOut(true)
        true
    } catch (e: Exception) {
        false
    }

    /** Signs out; with [sendLogout], the server is told too. */
    suspend fun logOut(sendLogout: Boolean) {
        account.syncAccount(sendLogout)
        account.loggedInEvent.postValue(false)
    }

    suspend fun logout() = logOut(true)
    // endregion
}
