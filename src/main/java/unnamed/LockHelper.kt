/*
 * Keeps the app's digital-key state in step with the lock framework singleton and the stay server.
 * At construction it subscribes on the main thread to the framework's device, LSN and op-state
 * streams, and publishes them through LiveData and single events. updateStayLockStatus sorts stays
 * into lock states. Stays whose primary key is still being requested go into a queue and are
 * polled one after another. Their results are held back until the queue drains. requestLsn starts
 * the framework with a callback that fetches an auth code, first by renewal and then by a plain
 * request, and reports through LockCallback within a 15-second timeout.
 */
package unnamed

import cn.syvizo.android.hhonors.core.extension.orFalse
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.syvizo.android.hhonors.core.SingleLiveEvent
import cn.syvizo.android.hhonors.core.bean.dk.RenewLSNMutationData
import cn.syvizo.android.hhonors.core.bean.dk.StayDkeyStatus
import cn.syvizo.android.hhonors.core.bean.dk.StayPermType
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import cn.syvizo.android.hhonors.core.dk.DkKeyFlowHelper
import cn.syvizo.android.hhonors.core.stay.StaysScreenViewModel

import com.syvizo.lockframework.LockFramework
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.FrameworkOpState
import com.syvizo.lockframework.model.FrameworkSyncState
import com.syvizo.lockframework.model.RSSIResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job

import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.CancellationException

import kotlin.Lazy
import kotlin.jvm.internal.Ref
import kotlin.LazyThreadSafetyMode

/**
 * Reached through getInstance, and the init block subscribes to the framework streams once per
 * instance. The streams and LiveData here therefore outlive any screen that observes them.
 */
class LockHelper {

    /**
     * requestLsn calls onStart when observeLsn begins waiting, then onSuccess with the LSN or
     * onFailure. A cached LSN gets only onSuccess, and the timeout path can end with neither.
     */
    interface LockCallback {
        fun onStart()
        fun onFailure()
        fun onSuccess(lsn: String)
    }

    private val framework: LockFramework = LockFramework.instance

    /**
     * Starts with an empty RSSI response so the delegate below has a value before fetchRssiConfigs
     * pushes one. That delegate holds this same relay.
     */
    private val rssiRelay: Observable3<RSSIResponse?> = Observable3.createDefault(RSSIResponse(emptyList()))

    /**
     * Holds the framework subscriptions. clearDisposables ends them but leaves the login observer
     * attached, because that observer is never added here.
     */
    private val disposables = CompositeDisposable()

    /**
     * Last authorized device list together with the framework error that came with it. It stays
     * null until the first emission.
     */
    val devicesWithError = MutableLiveData<Pair<List<DKDevice>, DigitalKeyError?>?>(null)
    val devices = MutableLiveData<List<DKDevice>>(arrayListOf())
    val opStateEvent = SingleLiveEvent<FrameworkOpState>()
    val lsnEvent = SingleLiveEvent<String>()
    /**
     * Carries the login flag into the framework delegate. It is refreshed on each loggedInEvent
     * and again in start.
     */
    private val unlockSignal = MutableFlag<Boolean>()
    private val authScanner = LockFrameworkDelegateImpl(unlockSignal, rssiRelay)
    /**
     * Main-looper handler that runs the LSN timeout and the delayed lock status retries.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * While true, nearby device emissions are dropped and devices keeps its last list.
     */
    var paused = false
    /**
     * Set when an LSN request starts and cleared on failure or timeout. While it is set,
     * requestLsn starts no second request.
     */
    var loggingIn = false
    /**
     * Time in milliseconds of the last authorized device request. refreshAuthorizedDevices
     * compares the gap since then with TIMEOUT_MS.
     */
    var lastScanTime: Long = 0L

    /**
     * Stays waiting for a lock status poll. They are polled one after another, first in first out.
     */
    private val pendingStays = LinkedList<UpcomingStay>()
    /**
     * Results gathered during one pass through the queue. They are written to their stays together
     * once the queue is empty.
     */
    private val lockResults = arrayListOf<Pair<UpcomingStay, LockStatus>>()
    /**
     * True while a poll pass is running, so addPendingStay only enqueues instead of starting a
     * second chain.
     */
    private var pending = false
    /**
     * Job of the lock status request in flight, which reset cancels.
     */
    private var loopJob: Job? = null

    companion object {
        const val TAG = "LockHelper"
        /**
         * Ten seconds. It is the minimum gap between authorized device requests and the delay
         * before a failed lock status poll is retried.
         */
        const val TIMEOUT_MS: Long = 10 * 1000
        /**
         * Cap on the in-place count of a Polling status. Reaching it ends polling for that stay.
         */
        const val MAX_RETRY_COUNT = 11

        /**
         * Built on the first getInstance call under a lock, so concurrent first calls share one
         * instance.
         */
        private val INSTANCE: Lazy<LockHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LockHelper() }

        fun getInstance(): LockHelper {
            return INSTANCE.value
        }
    }

    init {
        subscribeFrameworkStreams()
    }

    /**
     * Every stream is moved to the main thread before its handler runs, so LiveData values are set
     * directly rather than posted. Each call adds a further set of subscriptions and a further
     * login observer.
     */
    fun subscribeFrameworkStreams() {

        fun logThrowable(throwable: Throwable) {
            throwable.toString()
        }

        fun logNearbyError(throwable: Throwable) {
            throwable.toString()
        }

        fun logKeySyncError(throwable: Throwable) {
            throwable.toString()
        }

        fun ignoreFlag(paused: Boolean) {
            
        }

        fun ignoreKeySync(useHomeKey: Boolean) {
            // ignore
        }

        // Null device entries are dropped. A null emission becomes an empty list with no error
        // before the pair is published.
        val allAvailableDevices = framework.authorizedDevices
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { deviceAndError -> onDevicesWithError(Pair(deviceAndError?.first.orEmpty().filterNotNull(), deviceAndError?.second)) },
                { throwable -> logThrowable(throwable) }
            )
        val scheduler = AndroidSchedulers.mainThread()
        val nearbyDevices = framework.nearbyDevices
            .observeOn(scheduler)
            .subscribe(
                { deviceList -> onNearbyDevices(deviceList) },
                { throwable -> logNearbyError(throwable) }
            )
        val lsnSubscription = framework.lsn
            .observeOn(scheduler)
            .subscribe(
                { lsn -> onLsnUpdated(lsn) },
                { throwable -> logKeySyncError(throwable) }
            )
        val opStateSubscription = framework.frameworkOpState
            .observeOn(scheduler)
            .subscribe { op -> onOpStateChanged(op) }
        val syncStateSubscription = framework.frameworkSyncState
            .observeOn(scheduler)
            .subscribe { syncState -> logSyncState(syncState) }

        val didScanTimeout = framework.didScanTimeout
            .observeOn(scheduler)
            .subscribe { timeout -> ignoreFlag(timeout == true) }
        val didKeySyncTimeout = framework.didKeySyncTimeout
            .observeOn(scheduler)
            .subscribe { timeout -> ignoreKeySync(timeout == true) }
        val loginSubscription = AccountHelper.getInstance().loggedInEvent
        // observeForever has no lifecycle owner, so this observer stays for the life of the
        // instance. A null flag counts as logged out.
        loginSubscription.observeForever { loggedInFlag -> onLoginFlagChanged(loggedInFlag == true) }

        disposables.add(allAvailableDevices)
        disposables.add(nearbyDevices)
        disposables.add(lsnSubscription)
        disposables.add(opStateSubscription)
        disposables.add(syncStateSubscription)
        disposables.add(didScanTimeout)
        disposables.add(didKeySyncTimeout)
    }

    private fun onDevicesWithError(deviceAndError: Pair<List<DKDevice>, DigitalKeyError?>) {
        deviceAndError.first.toString() // logging
        devicesWithError.value = deviceAndError
        // The stays view model gets the same filtered device list, so its per-stay device access
        // follows each emission.
        GlobalStore.staysViewModel.syncDeviceAccess(deviceAndError.first)
    }

    /**
     * Publishes only when the list differs. With devices [A, B], an emission [B, A] has the same
     * size and contains both, so nothing is set. An emission [A, C] has the same size but lacks B,
     * so it replaces the list.
     */
    private fun onNearbyDevices(deviceList: List<DKDevice>) {
        if (!paused) {
            if (devices.value?.size != deviceList.size ||
                !deviceList.containsAll(devices.value ?: emptyList())
            ) {
                devices.value = deviceList
            }
        }
    }

    /**
     * The new value becomes what hasLsn, currentLsn and hasLsnMismatch read, and it reaches the
     * LSN observer set by observeLsn.
     */
    private fun onLsnUpdated(lsn: String) {
        lsnEvent.value = lsn
        "LSN Changed: ${currentLsn()}"
    }

    /**
     * Every op state goes to observers, including the one observeLsn registers. Unlock errors are
     * also handed to DkKeyFlowHelper.
     */
    private fun onOpStateChanged(op: FrameworkOpState) {
        opStateEvent.value = op
        if (op is FrameworkOpState.UnlockError) {
            DkKeyFlowHelper.onUnlockError(op.error)
        }
    }

    private fun onLoginFlagChanged(loggedInFlag: Boolean) {
        unlockSignal.update(loggedInFlag)
    }

    private fun logSyncState(syncState: FrameworkSyncState) {
        syncState.description // logging
    }

    /**
     * Picks each stay's status by the first rule that matches, in this order: shard mode,
     * unsupported, key to create, LSN mismatch, then the primary key's server status.
     */
    fun updateStayLockStatus(unity: UpcomingStayUnity) {
        val allCheckout = unity.items.all { it.isCheckOut() }
        // One shard stay in the group puts every item of the group into Provisioned, ahead of all
        // other checks.
        val isShardMode = unity.items.any { it.isDkShardStay }
        unity.items.forEach { stay ->
            val isDkeyStay = stay.hotel?.isSupportDigitalKey.orFalse()
            val dayUseStay = stay.isDayUse()

            if (isShardMode) {
                stay.updateLockStatus(LockStatus.Provisioned())
                "LSN Syncing stay: ${stay.confNumber}"
            } else if (!isDkeyStay || dayUseStay || allCheckout) {
                // When every item in the group is checked out, all items become NotSupported, even
                // one whose own hotel supports digital keys.
                stay.updateLockStatus(LockStatus.NotSupported(0))
                "Not Dkey: ${stay.confNumber}"
            } else if (stay.dkeyEligible && (stay.dKeys?.size ?: 0) <= 0) {
                // Reached only for an eligible stay with a null or empty key list. An eligible
                // stay that has keys falls through to the primary key rules.
                stay.updateLockStatus(LockStatus.CreateKey())
                "Create Dkey stay: ${stay.confNumber}"
            } else {
                // Only the first key with the primary permission type counts. With no such key the
                // raw status is null and the mismatch check is false, so the stay ends in
                // NotRequested.
                val primaryKey = stay.dKeys?.firstOrNull { it.permType == StayPermType.PRIMARY.value }
                val primaryKeyLsn = primaryKey?.lsn?.toString()
                val primaryKeyRawStatus = primaryKey?.dkeyStatus

                // Checked before the key status, so a mismatched stay becomes LsnMismatch whatever
                // its server status is.
                if (hasLsnMismatch(stay)) {
                    stay.updateLockStatus(LockStatus.LsnMismatch())
                    "LSN Mismatch: ${stay.confNumber} stay: ${stay.stayId} Current lsn: ${currentLsn()}"
                } else when (primaryKeyRawStatus) {
                    StayDkeyStatus.PROVISIONED.value -> {
                        // A stay already at its locks keeps its lock state: the lock a member has just tapped stays chosen.
                        stay.updateLockStatus(stay.lockStatus.value as? LockStatus.DeviceLock ?: LockStatus.DeviceLock())
                        "Provision: ${stay.confNumber} stay: ${stay.stayId} Current lsn: ${currentLsn()}"
                    }

                    // Each of these four in-progress statuses marks the stay Polling(-1) and
                    // queues it. That status is what the first poll finds and counts from.
                    StayDkeyStatus.PENDING.value,
                    StayDkeyStatus.ACCEPTED.value,
                    StayDkeyStatus.APPROVED.value,
                    StayDkeyStatus.REQUESTED.value -> {
                        stay.updateLockStatus(LockStatus.Polling(-1))
                        addPendingStay(stay)
                        "Request: ${stay.confNumber} stay: ${stay.stayId} Current lsn: ${currentLsn()}"
                    }

                    StayDkeyStatus.REJECTED.value -> {
                        val rejected = LockStatus.CreateKey()
                        // Unlike the eligible case above, this CreateKey carries createState 43.
                        rejected.createState.value = 43
                        stay.updateLockStatus(rejected)
                        "Rejected: ${stay.confNumber} stay: ${stay.stayId} Current lsn: ${currentLsn()}"
                    }

                    else -> {
                        stay.updateLockStatus(LockStatus.NotRequested())
                        "Not Requested: ${stay.confNumber} stay: ${stay.stayId} Current lsn: ${currentLsn()}"
                    }
                }
            }
        }
    }

    /**
     * Nothing checks for duplicates, so a stay added twice is polled twice.
     */
    fun addPendingStay(originUpcomingStay: UpcomingStay) {
        pendingStays.add(originUpcomingStay)
        if (!pending) {
            pending = true
            // When no pass is running, the stay just added is taken straight off the queue and
            // polled. Otherwise it waits until onLockStatusResult reaches it.
            processNextStay(pendingStays.pop())
        }
    }

    private fun processNextStay(selectedStay: UpcomingStay) {
        pollLockStatus(selectedStay) { status ->
            onLockStatusResult(selectedStay, status)
        }
    }

    /**
     * Called once per polled stay. The next queued stay is started only from here, so one pass
     * polls its stays in turn.
     */
    private fun onLockStatusResult(stay: UpcomingStay, status: LockStatus) {
        lockResults.add(Pair(stay, status))
        if (pendingStays.isNotEmpty()) {
            processNextStay(pendingStays.pop())
        } else {
            // Reached once the queue is empty. Each result is written to its stay, and stays
            // needing another look are collected: LsnMismatch results, and Polling results in
            // state 51 or 52, which includes stays that hit the retry cap.
            val recheckstays = arrayListOf<UpcomingStay>()
            lockResults.forEach {
                val lockStatus = it.second
                if (lockStatus is LockStatus.LsnMismatch) {
                    recheckstays.add(it.first)
                } else if (lockStatus is LockStatus.Polling &&
                    (lockStatus.state == 51 || lockStatus.state == 52)
                ) {
                    recheckstays.add(it.first)
                }
                it.first.updateLockStatus(lockStatus)
            }
            // The list is assigned even when empty, so the dialog state gets a fresh value after
            // every pass.
            GlobalStore.staysViewModel.uiState.dkRequestErrorDialog.value = recheckstays
            lockResults.clear()
            // With the flag cleared, the next addPendingStay starts a new pass.
            pending = false
        }
    }

    /**
     * type only changes what is logged. Every group in checkStay is reclassified through
     * updateStayLockStatus whatever its value.
     */
    fun refreshStays(checkStay: List<UpcomingStayUnity>, type: Int) {
        val stayViewModel: StaysScreenViewModel = GlobalStore.staysViewModel
        "Refresh type: $type " + "Primary Infos: ${stayViewModel.uiState.upcomingStaysResult.value?.data?.size}" +
                "Secondary Infos: ${stayViewModel.uiState.dkUpcomingStay.value?.data?.size}" +
                " Pair Infos: ${stayViewModel.uiState.dkReceiverSharedStay.value?.data?.second?.size}"
        when (type) {
            0, 1, 2, 3 -> {
                "Refresh type: $type current lsn: ${currentLsn()}"
            }
        }

        checkStay.forEach { info ->
            updateStayLockStatus(info)
        }
    }

    fun reset() {
        // The poll's error handler posts no retry for a CancellationException. A retry already
        // posted on mainHandler still runs, and pollLockStatus then repeats its login and guest
        // checks.
        loopJob?.cancel(CancellationException("The Login status is changed!"))
        loopJob = null
        pendingStays.clear()
        lockResults.clear()
        // Clearing the flag lets the next addPendingStay start a fresh pass, even though the
        // cancelled pass never reported.
        pending = false
    }

    fun hasLsn(): Boolean {
        return !lsnEvent.value.isNullOrEmpty()
    }

    /**
     * A mismatch needs both values present and different. Stay LSN "123" against account LSN "456"
     * gives true. A stay without a primary key or LSN, or an account with no LSN yet, gives false.
     */
    fun hasLsnMismatch(upcomingStay: UpcomingStay): Boolean {
        val existStayLsn = upcomingStay.dKeys
            ?.firstOrNull { it.permType == StayPermType.PRIMARY.value }
            ?.lsn?.toString()
        val currentAccountLsn = lsnEvent.value

        val result = !existStayLsn.isNullOrEmpty() &&
                !currentAccountLsn.isNullOrEmpty() &&
                existStayLsn != currentAccountLsn
        return result
    }

    /**
     * Returns the text "null" when no LSN is known, for use in the log strings built around it.
     */
    fun currentLsn(): String = if (lsnEvent.value.isNullOrEmpty()) {
        "null"
    } else {
        lsnEvent.value ?: ""
    }

    fun clearDisposables() {
        disposables.clear()
    }

    fun createDkKey(stay: UpcomingStay) {
        val value = stay.lockStatus.value

        // A second call while the first request runs is skipped, because createState is already
        // 41.
        if (value is LockStatus.CreateKey){
            if(value.createState.value != 41){
                Log.d("LockHelper","create DkKey: ing")
                value.createState.value = 41
                stay.updateSelf()
                // A missing guest or stay id is sent as 0. On failure the same request is sent
                // once more through submitDkKeyCreation.
                val guestId = AccountHelper.currentGuest()?.guestId ?: 0L
                val stayId = stay.stayId ?: 0L
                // Answered on the main thread, where the result handler sets the state and starts polling.
                CoroutineLauncher.launchInScope(AppDispatchers.mainDispatcher,
                    block = CreateDkeyFetcher(guestId, stayId, this),
                    onSuccess = CreateDkeyResultHandler(value, stay, this),
                    onError = { submitDkKeyCreation(guestId, stayId, stay, value) }
                )
            }
        }
    }

    fun fetchRssiConfigs(dkStay: List<UpcomingStayUnity>, fromErrorRetry: Boolean = false) {
        val uuid = UuidGenerator().generate()
        // One request covers the distinct hotel codes of each group's first item. Three groups
        // where two share a hotel give two codes. A group with no items or no hotel adds an empty
        // code.
        val ctyhocnList = dkStay.map { unity ->
            unity.items.firstOrNull()?.hotel?.ctyhocn ?: ""
        }.toSet().toList()

        // Empty only when dkStay itself is empty, since every group adds a code.
        if (ctyhocnList.isEmpty()) return

        CoroutineLauncher.launchInScope(DispatcherHolder.Dispatcher,
            block = SsiConfigsFetcher(ctyhocnList, uuid),
            onSuccess = { response ->
                val configs = response?.allKeyRSSIConfigs
                if (!configs.isNullOrEmpty()) {
                    // Each returned config becomes a per-hotel map from attribute name to "-85".
                    // Repeated names collapse to one entry, and a missing name is keyed by an
                    // empty string.
                    val rssiResult = configs.map { config ->
                        val ctyhocn = config.ctyhocn ?: ""
                        val reportType = HashMap<String, String>()
                        (config.attributes ?: emptyList()).forEach {
                            reportType[it.name ?: ""] = "-85"
                        }
                        RSSIResponse.RSSIForProperty(ctyhocn, reportType)
                    }
                    // Replaces the relay's value only when configs came back. An empty or missing
                    // list leaves the previous value in place.
                    rssiRelay.accept(RSSIResponse(rssiResult))
                }
            },
            onError = {
                fetchRssiFallback(fromErrorRetry, uuid, dkStay)
            }
        )
    }

    private fun fetchRssiFallback(fromErrorRetry: Boolean, uuid: String, dkStay: List<UpcomingStayUnity>) {

    }

    /**
     * A cached LSN answers at once. Otherwise, unless a login is already running, the observers
     * and timeout are set up before the framework is started.
     */
    fun requestLsn(owner: LifecycleOwner, cb: LockCallback) {
        val lsn = lsnEvent.value
        lsnEvent.value = lsn
        when {
            !lsn.isNullOrEmpty() -> {
                cb.onSuccess(lsn)
            }

            loggingIn -> {

            }

            else -> {
                // Cleared so the first auth code request of this login is not blocked by a flag
                // left from an earlier one.
                authCodeRequested = false
                loggingIn = true
                val uuid = UuidGenerator().generate()
                observeLsn(owner, cb)
                // The lambda is stored on the delegate handed to the framework. Each time it runs,
                // startAuthForLsn fetches an auth code for the framework's completion.
                start { completion ->
                    startAuthForLsn(uuid, cb, owner, completion)
                }
            }
        }
    }

    private var authCodeRequested = false

    /**
     * Timeout runnable of the latest observeLsn call. Each call replaces it, so only the newest
     * one can be removed.
     */
    private var lsnTimeout: Runnable? = null

    /** Removes the pending LSN timeout only; a scheduled lock status poll stays queued. */
    internal fun cancelLsnTimeout() {
        lsnTimeout?.let { mainHandler.removeCallbacks(it) }
    }

    /**
     * Receives the auth code result. A null or empty code ends the login as failed and tears down
     * that owner's observers and the timeout. A code is passed on with any error. Either way the
     * request flag is cleared so a later fetch can start.
     */
    private fun onAuthResult(
        lsn: String?,
        cb: LockCallback,
        owner: LifecycleOwner,
        function: (String?, Throwable?) -> Unit,
        error: Throwable?
    ) {
        if (lsn.isNullOrEmpty()) {
            loggingIn = false
            cb.onFailure()
            lsnEvent.removeObservers(owner)
            opStateEvent.removeObservers(owner)
            cancelLsnTimeout()
        } else {
            function(lsn, error)
        }
        authCodeRequested = false
    }

    private fun startAuthForLsn(
        uuid: String,
        cb: LockCallback,
        owner: LifecycleOwner,
        function: (String?, Throwable?) -> Unit
    ) {

        // While one fetch is running, further invocations are ignored and their completion is not
        // called.
        if (!authCodeRequested) {
            authCodeRequested = true
            fetchAuthCode({ lsn, error ->
                onAuthResult(lsn, cb, owner, function, error)
            }, uuid)
        }
    }

    /**
     * Observers this owner left from an earlier request are removed, so only one set listens.
     */
    fun observeLsn(owner: LifecycleOwner, cb: LockCallback) {
        cb.onStart()
        lsnEvent.removeObservers(owner)
        opStateEvent.removeObservers(owner)
        // Only the pending LSN timeout is removed, so a poll retry scheduled by pollLockStatus
        // stays queued.
        cancelLsnTimeout()

        val lsnObserver = SuccessObserver(cb, this, owner)
        lsnEvent.observe(owner, lsnObserver)

        // Any op state clears the auth request flag. An unlock error also ends the login as failed
        // and removes the LSN observer, this owner's op-state observers and the timeout.
        val opStateObserver = object : Observer<FrameworkOpState> {
            override fun onChanged(value: FrameworkOpState) {
                authCodeRequested = false
                if (value is FrameworkOpState.UnlockError) {
                    loggingIn = false
                    cb.onFailure()
                    lsnEvent.removeObserver(lsnObserver)
                    opStateEvent.removeObservers(owner)
                    cancelLsnTimeout()
                }
            }
        }
        opStateEvent.observeOnce(owner, opStateObserver)
        val timeout = Runnable { onLsnTimeout(lsnObserver, opStateObserver, cb) }
        lsnTimeout = timeout
        // Fires after 15 seconds unless cancelLsnTimeout removes it first.
        mainHandler.postDelayed(
            timeout,
            15000L
        )
    }

    /**
     * Detaches only the two observers of its own request. It reports success if an LSN arrived
     * meanwhile, with loggingIn left unchanged. It reports failure if a login is still marked
     * running, and nothing otherwise.
     */
    private fun onLsnTimeout(lsnObserver: Observer<String?>, opStateObserver: Observer<FrameworkOpState>, cb: LockCallback) {
        lsnEvent.removeObserver(lsnObserver)
        opStateEvent.removeObserver(opStateObserver)
        if (hasLsn()) {
            cb.onSuccess(lsnEvent.value ?: "")
        } else if (loggingIn) {
            cb.onFailure()
            loggingIn = false
        }
    }

    /**
     * The renewal mutation is tried first. A missing or empty auth code, or any error, falls back
     * to the request query. deviceId is the UUID that requestLsn generated.
     */
    fun fetchAuthCode(completion: (String?, Throwable?) -> Unit, deviceId: String) {
        CoroutineLauncher.launchInScope(DispatcherHolder.Dispatcher,
            block = { renewLsn(deviceId) },
            onSuccess = { response ->
                val authCode = response?.renewLSN?.authCode
                if (!authCode.isNullOrEmpty()) {
                    completion(authCode, null)
                } else {
                    fetchAuthCodeFallback(completion, deviceId)
                }
            },
            onError = {
                fetchAuthCodeFallback(completion, deviceId)
            }
        )
    }

    private suspend fun renewLsn(deviceId: String): RenewLSNMutationData? =
        GraphQlQueries.getInstance().renewLsn(deviceId).body()?.data

    /**
     * The result is passed through unchecked, so a null code reaches onAuthResult and ends the
     * login as failed. An error arrives as a null code with its throwable.
     */
    private fun fetchAuthCodeFallback(completion: (String?, Throwable?) -> Unit, deviceId: String) {
        CoroutineLauncher.launchInScope(DispatcherHolder.Dispatcher,
            block = { fetchDeviceLsn(deviceId) },
            onSuccess = { lsn -> completion(lsn, null) },
            onError = { completion(null, it) }
        )
    }

    private suspend fun fetchDeviceLsn(deviceId: String): String? =
        GraphQlQueries.getInstance().requestLsn(deviceId).body()?.data?.requestLSN?.authCode

    /**
     * Requests only when logged in with a known LSN and more than TIMEOUT_MS after the last
     * request. With lastScanTime still 0 the first call goes through, and a call 4 seconds after
     * it is skipped.
     */
    fun refreshAuthorizedDevices() {
        if (AccountHelper.getInstance().isLoggedIn &&
            !lsnEvent.value.isNullOrEmpty()
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastScanTime > TIMEOUT_MS) {
                framework.requestAuthorizedDevices()
                // The clock is read again after the request, so the ten-second gap counts from
                // when the request call returned.
                lastScanTime = System.currentTimeMillis()
            }
        }
    }

    fun scanNearbyDevices() {
        framework.requestNearbyDevices()
    }

    /**
     * A logged-out account, or a stay owned by another guest, calls reset, which drops the queue.
     * onLockStatus is not called, so the pass ends without applying its results.
     */
    private fun pollLockStatus(stay: UpcomingStay, onLockStatus: (LockStatus) -> Unit) {
        val accountHelper = AccountHelper.getInstance()
        when {
            !accountHelper.isLoggedIn -> reset()

            AccountHelper.getInstance().accountInfo.getGuestId() != stay.guestId -> reset()

            else -> {
                var count = 0
                when (val value = stay.lockStatus.value) {
                    is LockStatus.Polling -> {
                        // The count lives on the Polling object and is raised in place on each
                        // pass, so it builds up across retries while that object stays on the
                        // stay.
                        count = ++value.count
                        Log.d(TAG, "loop lock status: staying: ${stay.stayId} count:$count")
                        // At MAX_RETRY_COUNT the stay becomes Polling(count, 52), is reported to
                        // the queue and is tracked as a timeout. No further request is made for
                        // it.
                        if (count >= MAX_RETRY_COUNT) {
                            val status = LockStatus.Polling(count, 52)
                            stay.updateLockStatus(status)
                            onLockStatus(status)
                            AppServices.getInstance().lockTracker.trackLockPollTimeout(stay.hotel?.ctyhocn)
                            return
                        }
                    }
                    else -> {
                        Log.d(TAG, "loop lock status: stay: ${stay.stayId} count:$count")
                        // A stay not yet polling keeps count 0 and gets a fresh Polling(-1).
                        stay.updateLockStatus(LockStatus.Polling(-1))
                    }
                }

                val api = LockApiFactory.create()
                val attempt = Ref.IntRef().apply { element = count }
                // The job is kept so reset can cancel it.
                loopJob = CoroutineLauncher.launchInScope(AppDispatchers.mainDispatcher,
                    block = { fetchLockStatusLoop(api, stay) },
                    onSuccess = StayLockStatusUpdate(stay, onLockStatus, this, attempt),
                    onError = {
                        if (it !is CancellationException) {
                            // A failed request retries through pollLockStatusStep after
                            // TIMEOUT_MS. That retry repeats the login and guest checks and raises
                            // the count again.
                            mainHandler.postDelayed({ pollLockStatusStep(stay, onLockStatus) }, TIMEOUT_MS)
                        }
                        Log.d(TAG, "loop lock status: stay: ${stay.stayId} failed $it")
                    }
                )
            }
        }
    }

    /**
     * Re-enters pollLockStatus with the same stay and callback, so a retry runs every check of a
     * fresh pass.
     */
    internal fun pollLockStatusStep(stay: UpcomingStay, onLockStatus: (LockStatus) -> Unit) {
        pollLockStatus(stay, onLockStatus)
    }

    /** The stay as the server now holds it: its key status among the rest. */
    private suspend fun fetchLockStatusLoop(api: GraphQlQueries, stay: UpcomingStay): UpcomingStayData? =
        api.getUpcomingStay(stay.guestId, stay.stayId ?: 0L)?.body()?.data

    /**
     * Second attempt at the key creation started by createDkKey, with the same result handler.
     */
    private fun submitDkKeyCreation(guestId: Long, stayId: Long, upcomingStay: UpcomingStay, status: LockStatus.CreateKey) {
        CoroutineLauncher.launchInScope(AppDispatchers.mainDispatcher,
            block = CreateDkeyFetcher(guestId, stayId, this),
            onSuccess = CreateDkeyResultHandler(status, upcomingStay, this),
            onError = {
                createDkKeyError(status, upcomingStay)
            }
        )
    }

    private fun createDkKeyError(status: LockStatus.CreateKey, upcomingStay: UpcomingStay) {
        // postValue sets the value on the main thread even when the error arrives on another
        // thread.
        status.createState.postValue(-41)
        upcomingStay.updateSelf()
    }

    /**
     * The callback is stored on the delegate before framework.start receives it. The unlock flag
     * then gets the current login state.
     */
    fun start(authCodeCB: ((String?, Throwable?) -> Unit) -> Unit) {
        authScanner.fetchAuthCodeCallback = authCodeCB
        framework.start(authScanner)
        unlockSignal.update(AccountHelper.getInstance().isLoggedIn)
    }

    fun stopScanning() {
        framework.stopScanning()
    }

    fun unlockDevice(device: DKDevice) {
        framework.unlock(device)
    }

}
