/*
 * Keeps the signed-in guest's session for the whole process: tokens and ids in preferences, the
 * guest in LiveData, and the flags and single-shot events that screens observe. A sign-in goes
 * through logIn, whose result listener saves the session and credentials, fetches the guest, then
 * passes it to applyGuestInfo. applyGuestInfo with null publishes the signed-out state instead.
 * tokenForRequest blocks its caller while it signs in again from the stored credentials and
 * returns an Authorization value. syncAccount cancels stay work, can tell the server, then clears
 * local data on the main thread, and initialize loads the stored guest and connects the
 * phone-check mediators.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.annotation.MainThread
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.account.about.FaqInAppRatingDialogFragment
import cn.syvizo.android.hhonors.core.account.util.TierUtil
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.api.FirstTimeLogInReqData
import cn.syvizo.android.hhonors.core.api.LogInReqData
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.account.myway.HotelBenefitOptionItem
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.Benefitpref
import cn.syvizo.android.hhonors.core.bean.profile.GuestBenefitPreferencesInput as BenefitPreferenceInput
import cn.syvizo.android.hhonors.core.graphql.type.GuestBenefitPreferencesInput
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import androidx.lifecycle.LiveData
import io.realm.Realm
import cn.syvizo.android.hhonors.core.bean.profile.GuestData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.LinkedAccount
import cn.syvizo.android.hhonors.core.model.Tier
import cn.syvizo.android.hhonors.core.splash.DeepLinkStore
import cn.syvizo.android.hhonors.core.splash.SplashScreenActivity
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel
import cn.syvizo.android.hhonors.core.worker.GuestCURWorker
import cn.syvizo.android.hhonors.core.worker.GuestInfoWorker
import cn.syvizo.android.hhonors.core.worker.GuestTotalPointsWorker
import cn.syvizo.android.hhonors.lib.LocalCe
import cn.syvizo.android.hhonors.lib.aigertally.AliTigerCaptchaException
import cn.syvizo.android.hhonors.lib.api.AccountAdminLockedException
import cn.syvizo.android.hhonors.lib.api.ApiErrorException
import cn.syvizo.android.hhonors.lib.api.ApiNoDataException
import cn.syvizo.android.hhonors.lib.search.SearchHelper
import cn.syvizo.android.hhonors.push.PushMsgService
import com.braze.Braze
import com.google.gson.Gson
import io.embrace.android.embracesdk.Embrace
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import androidx.lifecycle.map
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.HttpException

/**
 * One shared object is handed out through the companion's synchronized lazy value; getInstance,
 * get and instance all return it.
 */
class AccountHelper  {

    companion object {
        /**
         * The what code of the single message tokenForRequest sends to its looper thread; the
         * handler there does not read it.
         */
        val MESSAGE_WHAT = 1
        const val LOG_TAG = "AccountHelper"
        /**
         * These tags are WorkManager unique-work names. With REPLACE, enqueueing again under the
         * same name cancels the pending or running job first.
         */
        const val GUEST_INFO_TAG = "TAG_GUEST_INFO"
        const val GUEST_TOTAL_POINTS_TAG = "TAG_GUEST_TOTAL_POINTS"
        const val GUEST_CUR_TAG = "TAG_GUEST_CUR"
        /**
         * cancelStayWorkers cancels by the same three strings written as literals, so a rename
         * here must also be made there.
         */
        const val GUEST_UPCOMING_STAYS_TAG = "TAG_GUEST_UPCOMING_STAYS"
        const val GUEST_PAST_STAYS_TAG = "TAG_GUEST_PAST_STAYS"
        const val GUEST_CANCEL_STAYS_TAG = "TAG_GUEST_CANCEL_STAYS"

        /**
         * hasEnoughPoints is totalPoints >= this value: 4999 gives false and 5000 gives true.
         */
        const val POINTS_THRESHOLD = 5000L

        private var lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AccountHelper() }
        fun getInstance(): AccountHelper = lazyInstance.value

        fun get(): AccountHelper = lazyInstance.value

        /**
         * Without this name, Java would see the getter as getInstance(), which clashes with the
         * function above.
         */
        @get:JvmName("instanceValue")
        val instance: AccountHelper get() = lazyInstance.value

        /** The signed-in guest, or null when nobody is signed in. */
        fun currentGuest(): Guest? = lazyInstance.value.guestLiveData.value
    }

    /** Set true when the server turns the session down; screens then ask the user to sign in again. */
    val sessionStatus = MutableLiveData(false)
    val forceLogout = MutableLiveData(false)
    val loadingState = MutableLiveData(false)

    /** Loads the guest again and waits for it; a failed load leaves the stored guest as it was. */
    suspend fun refresh(shouldTriggerValueUpdate: Boolean = true) = suspendCoroutine<Unit> { cont ->
        fetchGuestInfo(ApplicationScope, shouldTriggerValueUpdate, { cont.resume(Unit) }, { cont.resume(Unit) })
    }


    /**
     * Posts to the main looper, so the stay signals can be sent from any thread while setValue
     * still runs on main.
     */
    private val mainHandler: Handler =
        Handler(Looper.getMainLooper())

    /**
     * All three come from PrefsHolder once, when the object is built; preferences holds the guest
     * id, tokens, number, expiries and the JSON under KEY_CE.
     */
    private val preferences: AppLocalStorage = PrefsHolder.getPreferences()
    private val authPreferences = PrefsHolder.getAuthPreferences()
    private val guestRepository = PrefsHolder.getGuestRepository()


    /**
     * applyGuestInfo sets this with setValue, which must run on the main thread.
     */
    val guestLiveData: MutableLiveData<Guest?> = MutableLiveData(null)

    /** The signed-in guest's profile; null while nobody is signed in. */
    val guestProfile: Guest?
        get() = guestLiveData.value?.takeIf { isLoggedIn }

    /** Whether a member is signed in, told anew with each change of the guest. */
    val loginState: androidx.lifecycle.LiveData<cn.syvizo.android.hhonors.core.entity.LoginState> by lazy {
        // Runs on each guest emission but decides by isLoggedIn, which reads loggedInEvent, so the
        // result depends on loggedInEvent being set before the guest.
        guestLiveData.map { if (isLoggedIn) cn.syvizo.android.hhonors.core.entity.LoggedIn else cn.syvizo.android.hhonors.core.entity.LoggedOut }
    }
    val pointsEvent: SingleLiveEvent<Int?> = SingleLiveEvent(0)
    /**
     * isLoggedIn reads this value. applyGuestInfo sets it to true or false, and both phone-check
     * mediators observe it.
     */
    val loggedInEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent(false)
    val pastStaysEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent(false)
    val upcomingStaysEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent(false)
    val cancelStaysEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent(false)
    /**
     * Read from the repository on each access, so it follows the signed-in guest.
     */
    val guestPhones: List<GuestPhone>
        get() = guestRepository.getSortedPhones()

    /**
     * Stays UNKNOWN until a guest is applied; applyGuestInfo compares its index with the new tier
     * to detect an upgrade.
     */
    var tier: Tier = Tier.UNKNOWN
    var hasEnoughPoints: Boolean = false
    var guestInitialized: Boolean = false
    /**
     * applyGuestInfo resets this on sign-out; nothing in this class sets it to true.
     */
    var isSyncing: Boolean = false
    var totalPoints: Long = 0L

    /**
     * The id of the last guest applied, which is compared with the next one to spot an account
     * change. It is separate from storedGuestId, which is read from preferences.
     */
    var guestId: Long? = null
    /**
     * Holds the onGuestIdReady call while the splash screen is the current activity;
     * applyGuestInfo runs it at once otherwise and drops it on sign-out.
     */
    var pendingCallback: (() -> Unit)? = null

    val loadingEvent = SingleLiveEvent(false)
    val navigationState = MutableLiveData(null as Boolean?)


    internal val apiService = GraphQlQueries.getInstance()

    /**
     * refreshGuestInfo writes this before it enqueues the worker; it starts as true.
     */
    var refreshPending: Boolean = true

    /**
     * Set to Empty on each guest load and then to Success or FailDataNone; both phone checks
     * require FailDataNone.
     */
    var linkedAccountLiveData = MutableLiveData<Resource<LinkedAccount>>(Empty)
    /**
     * Seeded from the auth preferences when the object is built.
     */
    var linkedFlagLiveData = MutableLiveData(authPreferences.hasClickedLinkedAccountTips())
    /**
     * Stays false until initialize adds its sources; after that, updateChinaPhoneFlag recomputes
     * it on any change.
     */
    val chinaPhoneCheck = MediatorLiveData(false)
    val chinaPhoneStaysCheck = MediatorLiveData(false)
    val tierChangedEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent(false)

    /** True once the guest has signed out (or nobody is signed in), false while a guest is signed in. */
    val logoutEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /** Fires when the signed-in account changes or signs out, so screens drop views built for it. */
    val profileResetEvent: SingleLiveEvent<Boolean?> = SingleLiveEvent(false)
    /**
     * The number that saveSession stored with setHhonorsNumber.
     */
    val storedValue: String
        get() = preferences.getHhonorsNumber()
    /**
     * 0L means no stored guest, which fetchGuestInfo treats as signed out.
     */
    val storedGuestId: Long
        get() = preferences.getGuestId()

    /**
     * Writes all six values to preferences. A null tokenType is stored as "", which
     * buildAuthorization later turns into "Bearer". Errors from Embrace are swallowed so that they
     * never stop the session save.
     */
    private fun saveSession(tokenType: String?, accessToken: String, hhNumber: String, guestId: Long, exp: Long, expIn: Long) {
        preferences.setGuestId(guestId)
        preferences.setTokenType(tokenType ?: "")
        preferences.setAccessToken(accessToken)
        preferences.setHhonorsNumber(hhNumber)
        preferences.setExp(exp)
        preferences.setExpIn(expIn)

        try {
            Embrace.setUserIdentifier(hhNumber)
        } catch (e: Exception) { }
    }

    /**
     * These are vars so that clear() can swap in fresh objects; observers of the old objects get
     * no later posts.
     */
    private var savedBenefitPrefs = MutableLiveData<List<Benefitpref>>()
    private var savedBenefitOptions = MutableLiveData<List<HotelBenefitOptionItem>>()

    /** The member's chosen benefits, posted each time a choice is saved. */
    fun savedBenefitPreferences(): LiveData<List<Benefitpref>> = savedBenefitPrefs

    /** The brands' benefit options as saved, posted each time a choice is saved. */
    fun savedBenefits(): LiveData<List<HotelBenefitOptionItem>> = savedBenefitOptions

    /** The brands' benefit options that MyWayBenefitsWorker stored, marked with the member's stored choices per brand. */
    fun currentBenefitOptions(): List<HotelBenefitOptionItem> = HolidayStorage.benefitPrefs().let { prefs ->
        HolidayStorage.hotelBenefitOptions().map { option ->
            HotelBenefitOptionItem.fromModel(option, prefs.filter { it.brandCode == option.brandCode }.map { it.benefitId })
        }
    }

    /** Whether any brand of [options] has other benefits chosen than the stored ones. */
    fun hasChanges(options: List<HotelBenefitOptionItem>?): Boolean = currentBenefitOptions().let { saved ->
        options.orEmpty().any { option -> option.getSelectedIds() != saved.firstOrNull { it.brandCode == option.brandCode }?.getSelectedIds() }
    }

    /**
     * Sends the member's benefit choices [inputs]; once the server takes them they are stored as the member's choices
     * of those brands. Without a signed-in member nothing is sent and [onClose] runs.
     */
    suspend fun saveBenefits(
        inputs: List<GuestBenefitPreferencesInput>,
        onClose: suspend () -> Unit,
        onError: suspend () -> Unit,
        onStart: suspend () -> Unit,
        onSuccess: suspend () -> Unit,
        onFinally: suspend () -> Unit
    ) {
        // onClose's Unit becomes this function's return value, so nothing else runs: no onStart
        // and no onFinally.
        if (!isLoggedIn) return onClose()
        onStart()
        try {
            // Only benefitId and brandCode go to the server; group and value are kept only in the
            // local copy.
            val response = apiService.updateBenefitPreferences(storedGuestId, inputs.map { BenefitPreferenceInput(it.benefitId(), it.brandCode()) })
            if (!response.isSuccessful || RequestHelper.hasGraphQLErrors(response)) {
                onError()
            } else {
                // Merges by brand: the stored choices of brands not sent are kept, and all stored
                // choices of the sent brands are replaced. Example: stored A:1, B:2 with inputs
                // B:3 gives A:1, B:3, and an empty input list leaves the stored list as it is.
                val brands = inputs.map { it.brandCode() }
                val prefs = HolidayStorage.benefitPrefs().filter { it.brandCode !in brands } +
                    inputs.map { Benefitpref(it.benefitGroup(), it.benefitId(), it.benefitValue(), it.brandCode()) }
                HolidayStorage.saveBenefitPrefs(Realm.getDefaultInstance(), prefs)
                // postValue, because this suspend function may run off the main thread.
                savedBenefitPrefs.postValue(prefs)
                savedBenefitOptions.postValue(currentBenefitOptions())
                onSuccess()
            }
        } catch (e: Exception) {
            // Any exception, from the request, the storage or onSuccess itself, ends here, so
            // onError can run after onSuccess has started; onFinally runs either way.
            onError()
        } finally {
            onFinally()
        }
    }

    /** Drops the observers of a closed benefits screen. */
    fun clear() {
        // Callers must call savedBenefitPreferences() and savedBenefits() again to observe posts
        // made after this.
        savedBenefitPrefs = MutableLiveData()
        savedBenefitOptions = MutableLiveData()
    }

    /**
     * saveCe(null) stores "", and Gson then reads that back as null in loadCe.
     */
    fun clearCe() {
        saveCe(null)
    }

    /**
     * tokenExpiry is the exp that saveSession stored and refreshExpiry is its expIn; both are 0
     * when the reply left them out.
     */
    val tokenExpiry: Long
        get() = preferences.getExp()
    val refreshExpiry: Long
        get() = preferences.getExpIn()
    val isLoggedIn: Boolean
        get() = loggedInEvent.value == true

    /** Whether the member signs in with their fingerprint. */
    fun getTouchIdEnabled(): Boolean? = Analytics.fingerprintLoginEnabled

    /** Whether a fingerprint is set up for that sign-in. */
    fun getTouchIdAvailable(): Boolean = preferences.getBoolean("boolean_touch_id_available", false)

    /** Keeps the Touch ID setting that the member chose on the settings screen. */
    fun updateTouchIdSetting(enabled: Boolean?, available: Boolean?) {
        // enabled stays nullable in Analytics, while a null available is stored as false.
        Analytics.fingerprintLoginEnabled = enabled
        Analytics.trackTouchIdEnabled(enabled)
        preferences.setBoolean("boolean_touch_id_available", available == true)
    }

    /** The signed-in guest's stored account settings (guest id, tokens). */
    val accountInfo: AppLocalStorage
        get() = preferences

    /** True when the signed-in guest is a team member (TMTP rates apply to the account itself). */
    val isTMTP: Boolean
        get() = guestLiveData.value?.isTMFP() == true

    /** True when the signed-in guest holds the friends-and-family rate (FFTP). */
    val isFFTP: Boolean
        get() = guestLiveData.value?.isFFTP() == true

    /**
     * Treats exp as epoch seconds in UTC: 0, the value when the reply had no exp, gives
     * "1970-01-01T00:00:00Z".
     */
    fun formatTokenExpiry(): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
        val exp = preferences.getExp()
        return LocalDateTime.ofEpochSecond(exp, 0, ZoneOffset.UTC).format(formatter)
    }

    /**
     * refreshPending is set before the enqueue; REPLACE means a second call cancels a
     * GuestInfoWorker that has not finished yet.
     */
    fun refreshGuestInfo(refresh: Boolean = true) {
        refreshPending = refresh
        WorkManager.getInstance(AppLifecycleState.getApplication())
            .enqueueUniqueWork(
                GUEST_INFO_TAG,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(GuestInfoWorker::class.java).build()
            )
    }

    /**
     * Same unique-work pattern as refreshGuestInfo, here for GuestTotalPointsWorker, and
     * enqueueGuestCur does the same for GuestCURWorker.
     */
    fun enqueueGuestTotalPoints() {
        WorkManager.getInstance(AppLifecycleState.getApplication())
            .enqueueUniqueWork(
                GUEST_TOTAL_POINTS_TAG,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(GuestTotalPointsWorker::class.java).build()
            )
    }

    fun enqueueGuestCur() {
        WorkManager.getInstance(AppLifecycleState.getApplication())
            .enqueueUniqueWork(
                GUEST_CUR_TAG,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(GuestCURWorker::class.java).build()
            )
    }


    /**
     * When no CE is stored, loadCe gives null and saveCe(null) writes "", so the value passed in
     * is dropped.
     */
    fun updateDwp(dwp: String) {
        val ce = loadCe()
        saveCe(ce?.copy(wp = dwp))
    }


    /**
     * Publishes a loaded guest, or the signed-out state for null, and must run on the main thread
     * because it uses setValue. isInit is true only from initialize.
     */
    fun applyGuestInfo(result: Guest?, isInit: Boolean) {
        if (result != null) {
            val prevTier = tier
            val newTier = Tier.determineTier(result)
            // A known tier that rises sets the deferred rating prompt: index 1 to 2 sets it, while
            // UNKNOWN to any tier, or the same tier, does not.
            if (prevTier.index != Tier.UNKNOWN.index && newTier.index > prevTier.index) {
                FaqInAppRatingDialogFragment.promptDeferred = true
            }
            tier = newTier
            // A missing summary counts as 0 points, so hasEnoughPoints is false.
            totalPoints = result.hhonors?.summary?.totalPoints.orZero()
            hasEnoughPoints = totalPoints >= POINTS_THRESHOLD
            // Signed in first: the guest's observers load the member's own stays and page only while signed in.
            loggedInEvent.value = true
            logoutEvent.value = false
            guestLiveData.value = result
            // On initialize, pending terms are not uploaded; they go up only on a sign-in or a
            // later guest load.
            if (!isInit) {
                PiplTermsManager.uploadPendingTerms()
            }
            HotelVisitHistoryStorage.instance.resetHistory()

            val prevGuestId = guestId
            val newGuestId = result.guestId
            // Counts as a new account on init, when no guest id was held, or when the id differs.
            // Reloading the same guest (5 then 5) skips the reset and the push setup.
            if (isInit || prevGuestId == null || prevGuestId != newGuestId) {
                profileResetEvent.value = true
                PushSubscriptionManager.resetSubscription()
                pendingCallback = { onGuestIdReady(newGuestId) }
                // Run right away unless the splash screen is still showing.
                val currentActivity = AppLifecycleState.getCurrentActivity()
                if (currentActivity != null && currentActivity !is SplashScreenActivity) {
                    pendingCallback?.invoke()
                    pendingCallback = null
                }
            }
            // A guest without a number switches Braze to the "" user id.
            Braze.getInstance(AppLifecycleState.getApplication())
                .changeUser(result.hhonors?.hhonorsNumber ?: "")
            Braze.getInstance(AppLifecycleState.getApplication()).currentUser?.setCustomAttribute(
                "Tier level",
                tier.toString()
            )
            // Written only after the comparison above, so the next call compares against this
            // guest.
            guestId = result.guestId
            SearchHelper.getInstance().setTMTP(result.isTMFP())
            SearchHelper.getInstance().setFFTP(result.isFFTP())
        } else {
            // Signed out first, so the mapped login state sees the null guest as signed out.
            loggedInEvent.value = false
            guestLiveData.value = null
            tier = Tier.UNKNOWN
            totalPoints = 0L
            hasEnoughPoints = false
            logoutEvent.value = true
            profileResetEvent.value = true
            // Unsubscribes with the previous guestId, which is why guestId is cleared only
            // afterwards.
            PushSubscriptionManager.unsubscribe(
                AppLifecycleState.getApplication(),
                guestId,
                PushMsgService.pushToken
            )
            Braze.getInstance(AppLifecycleState.getApplication()).changeUser("")
            pendingCallback = null
            guestId = null
            isSyncing = false
            SearchHelper.getInstance().setTMTP(false)
            SearchHelper.getInstance().setFFTP(false)
        }
    }

    /**
     * Runs once per new account: it sends the device sign-in request, subscribes to push only when
     * a token exists, then asks for the partnership data. Results of both requests are ignored.
     */
    private fun onGuestIdReady(guestIdValue: Long?) {
        val deviceId = DeviceIdProvider().getQuaternaryDrmId()
        val pushToken = PushMsgService.pushToken
        RequestHelper.launchRequest(
            ApplicationScope,
            { apiService.hmsLogin2(deviceId) },
            { },
            { }
        )
        if (!pushToken.isNullOrEmpty()) {
            PushSubscriptionManager.subscribe(
                AppLifecycleState.getApplication(),
                guestIdValue,
                pushToken
            )
            RequestHelper.launchSilently(
                ApplicationScope,
                { apiService.registerPushNotification2(deviceId, pushToken) },
                { }
            )
        }
        fetchDidiPartnership()
    }


    /**
     * Refreshes the linked-account state, then stores the promotions and the guest; guestLiveData
     * itself is not set here.
     */
    private fun onGuestInfoLoaded(data: GuestData?, notifyTierChange: Boolean, onFinish: () -> Unit) {
        linkedAccountLiveData.value = Empty

        val linkedAccount = data?.linkedAccount
        if (linkedAccount == null) {
            // The reset above goes to this object, while these two writes go through
            // getInstance().
            getInstance().linkedAccountLiveData.value = FailDataNone()
        } else {
            getInstance().linkedAccountLiveData.value = Success(linkedAccount)
        }

        if (data != null) {
            val guest = data.guest
            if (guest != null) {
                val hhonors = guest.hhonors
                if (hhonors != null) {
                    // Promotions without a code are kept as "" entries.
                    preferences.setActivePromotions(hhonors.promotions?.active?.map { it.promotionCode ?: "" } ?: emptyList())
                    preferences.setEligiblePromotions(hhonors.promotions?.eligible?.map { it.promotionCode ?: "" } ?: emptyList())
                }
                guest.fromManuallyLogin = false
                PrefsHolder.getGuestRepository().saveGuest(guest)
                // notifyTierChange decides whether tierChangedEvent fires; TierUtil chooses true
                // or false.
                if (notifyTierChange) {
                    tierChangedEvent.value = TierUtil.instance.shouldShowCongratulation(guest, Tier.determineTier(guest))
                }
            }
        }
        // Runs even when the reply had no data or no guest, so callers always get it on success.
        onFinish()
    }

    private fun cancelStayWorkers() {
        val workManager = WorkManager.getInstance(AppLifecycleState.getApplication())
        workManager.cancelUniqueWork("TAG_GUEST_UPCOMING_STAYS")
        workManager.cancelUniqueWork("TAG_GUEST_PAST_STAYS")
        workManager.cancelUniqueWork("TAG_GUEST_CANCEL_STAYS")
    }

    /**
     * Without a stored guest id or access token, it starts a local sign-out without the server
     * calls and reports failure at once with a NullPointerException, before that sign-out ends.
     */
    fun fetchGuestInfo(scope: CoroutineScope, notifyTierChange: Boolean, onFinish: () -> Unit = {}, onFail: (Exception) -> Unit = {}) {
        if (preferences.getGuestId() == 0L || preferences.getAccessToken().isEmpty()) {
            scope.launch { syncAccount(false) }
            onFail(NullPointerException())
            return
        }

        RequestHelper.launchInScope(
            coroutineScope = scope,
            fetchData = {
                apiService.getGuestInfo(preferences.getGuestId()).body()?.data
            },
            onSuccess = { data -> onGuestInfoLoaded(data, notifyTierChange, onFinish) },
            onError = { onFail(it) }
        )
    }


    /**
     * Both signals are posted, so they reach observers on the main thread even when sent from a
     * worker.
     */
    fun postPastStaysSignal() { mainHandler.post { pastStaysEvent.value = true } }
    fun postCancelStaysSignal() { mainHandler.post { cancelStaysEvent.value = true } }

    /**
     * Clears the stored guest, the user preferences and the visit history; it does not call
     * applyGuestInfo.
     */
    @MainThread
    fun logOut() {
        FaqInAppRatingDialogFragment.resetFlags()
        PrefsHolder.getGuestRepository().saveGuest(null)
        preferences.clearUserData()
        HotelVisitHistoryStorage.instance.clearHistory()
    }


    fun fetchDidiPartnership() {
        RequestHelper.launchSilently(ApplicationScope, { apiService.getDidiPartnership() }, { })
    }

    suspend fun syncAccount(sendLogout: Boolean) {
        // Stay workers are cancelled first, so none runs against an account that is being cleared.
        withContext(Dispatchers.Main) { cancelStayWorkers() }
        if (sendLogout) {
            withContext(Dispatchers.IO) {
                // Each call has its own try so a failure does not skip the next. All of them read
                // the stored id and token, which is why they run before logOut clears them.
                try { apiService.hmsLogout2(DeviceIdProvider().getQuaternaryDrmId()) } catch (e: Exception) {}
                try { apiService.unregisterPushNotification2(DeviceIdProvider().getQuaternaryDrmId()) } catch (e: Exception) {}
                try { apiService.requestLogout(preferences.getGuestId(), preferences.getAccessTokenForV4()) } catch (e: Exception) {}
            }
        }
        withContext(Dispatchers.Main) { logOut() }
    }


    /**
     * An empty or malformed stored string gives null.
     */
    fun loadCe(): LocalCe? = try {
        Gson().fromJson(preferences.getString("KEY_CE", ""), LocalCe::class.java)
    } catch (e: Exception) { null }

    private fun saveCe(ce: LocalCe?) {
        preferences.putString("KEY_CE", if (ce == null) "" else Gson().toJson(ce))
    }

    /**
     * Applies the stored guest with isInit true, then connects the mediators; the phone checks
     * stay false until this runs.
     */
    fun initialize() {
        val guest = guestRepository.loadGuest()
        guestId = guest?.guestId
        applyGuestInfo(guest, true)
        linkedAccountLiveData.value = Empty

        val instance = getInstance()
        chinaPhoneCheck.addSource(instance.loggedInEvent) { updateChinaPhoneFlag() }
        chinaPhoneCheck.addSource(instance.linkedAccountLiveData) { updateChinaPhoneFlag() }
        chinaPhoneCheck.addSource(instance.linkedFlagLiveData) { updateChinaPhoneFlag() }
        // Turns the Compose loading state into LiveData so it can feed the mediator; only
        // chinaPhoneCheck follows it.
        chinaPhoneCheck.addSource(snapshotFlow { DeepLinkStore.getInstance().loadingState.value }.asLiveData()) { updateChinaPhoneFlag() }

        chinaPhoneStaysCheck.addSource(instance.loggedInEvent) { updateChinaPhoneStaysFlag() }
        chinaPhoneStaysCheck.addSource(instance.linkedAccountLiveData) { updateChinaPhoneStaysFlag() }
        chinaPhoneStaysCheck.addSource(instance.linkedFlagLiveData) { updateChinaPhoneStaysFlag() }
    }

    /**
     * Example: a signed-in guest with no linked account, the tips never clicked and a phone whose
     * phoneCountry is "86" gives true; a true loadingState gives true on its own.
     */
    private fun updateChinaPhoneFlag() {
        chinaPhoneCheck.value = DeepLinkStore.getInstance().loadingState.value == true ||
                (getInstance().isLoggedIn && getInstance().linkedAccountLiveData.value is FailDataNone && !authPreferences.hasClickedLinkedAccountTips() && getInstance().guestPhones.any { it.phoneCountry == "86" })
    }

    /**
     * The same test as updateChinaPhoneFlag without the loading state.
     */
    fun updateChinaPhoneStaysFlag() {
        chinaPhoneStaysCheck.value = getInstance().isLoggedIn && getInstance().linkedAccountLiveData.value is FailDataNone && !authPreferences.hasClickedLinkedAccountTips() && getInstance().guestPhones.any { it.phoneCountry == "86" }
    }


    /**
     * Examples: (null, "abc") gives "Bearer abc", (" mac ", "abc") gives "mac abc", and any blank
     * token gives "".
     */
    fun buildAuthorization(tokenType: String?, accessToken: String): String {
        return if (accessToken.isBlank() || accessToken.isEmpty()) "" else
            "${tokenType?.trim()?.takeIf { it.isNotEmpty() } ?: "Bearer"} $accessToken"
    }


    /**
     * Null unless both loginNo and loginWp are non-empty; the second part of the pair is always
     * null.
     */
    private fun buildLogInPair(localCe: LocalCe?): Pair<LogInReqData, String?>? {
        val ltn = localCe?.loginNo
        val ltp = localCe?.loginWp
        return when {
            ltn.isNullOrEmpty() || ltp.isNullOrEmpty() -> null
            else -> Pair(LogInReqData(ltn, ltp), null)
        }
    }


    /**
     * Blocks the calling thread until a new sign-in from the stored credentials finishes. It
     * returns the header value, or null when nothing is stored or the sign-in fails. A first
     * captcha error retries once with isRetry true, where a second one gives null, and an admin
     * lock is rethrown.
     */
    fun tokenForRequest(isRetry: Boolean = false): String? {
        var pair: Pair<LogInReqData, String?>? = null
        // Reads the stored credentials on a dedicated looper thread.
        val t = Thread {
            // The handler runs once and quits the looper, so loop() returns and join() ends; join
            // also makes pair visible to this thread.
            Looper.prepare()
            val myLooper = Looper.myLooper() ?: return@Thread
            object : Handler(myLooper) {
                override fun handleMessage(msg: Message) {
                    pair = buildLogInPair(loadCe())
                    myLooper.quit()
                }
            }.sendEmptyMessage(MESSAGE_WHAT)
            Looper.loop()
        }
        t.start()
        t.join()
        // Null when loadCe found nothing or the credentials were incomplete.
        val logInReqData = pair?.first ?: return null
        return try {
            runBlocking {
                val deferred = CompletableDeferred<String?>()
                Log.d("AliTigerHelper", "logInRefreshToken ")
                RequestHelper.launchRequest(
                    CoroutineScope(coroutineContext),
                    { apiService.logIn(logInReqData).body() },
                    { result ->
                        result?.let { saveSession(it.tokenType, it.accessToken, it.userClaims.hhonorsNumber, it.userClaims.guestId.toLong(), it.exp ?: 0L, it.expiresIn ?: 0L) }
                        // A null reply completes with null, so the caller gets no header.
                        deferred.complete(result?.let { buildAuthorization(it.tokenType, it.accessToken) })
                    },
                    { e ->
                        if (e is AliTigerCaptchaException && isRetry) {
                            deferred.complete(null)
                        } else {
                            deferred.completeExceptionally(e)
                        }
                    }
                )

                deferred.await()
            }
        } catch (e: AliTigerCaptchaException) {
            tokenForRequest(true)
        } catch (e: AccountAdminLockedException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds the success listener for logIn. A reply saves the session and credentials, then
     * fetches the guest on scope; a null reply fails with ApiNoDataException.
     */
    private fun toAwaitListener(scope: CoroutineScope, localCe: LocalCe?, successCb: () -> Unit, failedCb: (Exception, ApiError?) -> Unit): (LogInResData?) -> Unit =
        { data ->
            if (data != null) {
                saveSession(
                    data.tokenType,
                    data.accessToken,
                    data.userClaims.hhonorsNumber,
                    data.userClaims.guestId.toLong(),
                    data.exp ?: 0L,
                    data.expiresIn ?: 0L
                )
                // Keeps the credentials used here so tokenForRequest can sign in again later.
                saveCe(localCe)
                RequestHelper.launchInScope(
                    scope,
                    { GuestFetcher(this, data).fetch()?.guest },
                    { guest ->
                        // Kept in the profile store too, which the guest's phones and profile are read from.
                        guestRepository.saveGuest(guest, false)
                        applyGuestInfo(guest, false)
                        successCb()
                    },
                    toErrorCallback(failedCb)::invoke
                )
                // Set as soon as the guest fetch starts, without waiting for it to finish.
                StaysScreenViewModel.pendingForceRefresh = true
            } else {
                failedCb(ApiNoDataException(), null)
            }
        }

    /**
     * Maps errors for the screens: ApiErrorException gives its parsed error, HttpException gives
     * the parsed error body, and any other exception becomes ApiNoDataException with no ApiError.
     */
    private fun toErrorCallback(onFail: (Exception, ApiError?) -> Unit): (Exception) -> Unit =
        { e ->
            if (e is ApiErrorException) {
                onFail(e, e.errorWrapper?.error)
            } else if (e is HttpException) {
                onFail(e, e.response()?.errorBody()?.let { RequestHelper.parseApiErrorBody(it) }?.error)
            } else {
                onFail(ApiNoDataException(), null)
            }
        }


    /**
     * Signs in on the IO dispatcher and reports through successCb or failedCb. Incomplete
     * credentials fail on the main thread before any request is made. retry marks the attempt made
     * after a captcha.
     */
    fun logIn(
        scope: CoroutineScope,
        captchaSession: CaptchaSession,
        localCe: LocalCe?,
        firstTimeData: FirstTimeLogInReqData? = null,
        retry: Boolean = false,
        successCb: () -> Unit,
        failedCb: (Exception, ApiError?) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            try {
                val pair = buildLogInPair(localCe)
                val reqData = pair?.first
                if (reqData != null) {
                    RequestHelper.launchRequest(
                        scope,
                        {
                            // firstTimeData picks the first-time endpoint, but complete
                            // credentials are still needed to get this far.
                            val response = if (firstTimeData != null) apiService.firstTimeLogIn(firstTimeData) else apiService.logIn(reqData)
                            // An error reply carries the server's ApiError, which the screens map to their messages.
                            if (!response.isSuccessful) throw ApiErrorException("Api Request is failed").apply {
                                errorWrapper = response.errorBody()?.let { RequestHelper.parseApiErrorBody(it) }
                            }
                            response.body()
                        },
                        toAwaitListener(scope, localCe, successCb, failedCb)::invoke,
                        { e ->
                            if (e is AliTigerCaptchaException && !retry) {
                                // Signs in again once the member has passed the captcha; a captcha not passed ends this sign-in.
                                val again = { logIn(scope, captchaSession, localCe, firstTimeData, true, successCb, failedCb) }
                                // The same call follows both captcha outcomes that are passed, and
                                // retry being true sends a second captcha error to
                                // toErrorCallback.
                                CaptchaSession.showCaptcha(captchaSession, e, again, again, { failedCb(e, null) })
                            } else {
                                toErrorCallback(failedCb)(e)
                            }
                        }
                    )
                } else {
                    withContext(Dispatchers.Main) { failedCb(ApiNoDataException(), null) }
                }
            } catch (e: Exception) {
                // Failures before the request starts, such as from buildLogInPair, are reported on
                // the main thread without an ApiError.
                withContext(Dispatchers.Main) { failedCb(e, null) }
            }
        }
    }
}
