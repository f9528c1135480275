/*
 * Process-wide singleton that passes a DigitalKeyManager's relays and actions through to callers
 * and drives the manager from two state relays. setup injects the manager, and start installs the
 * delegate and listens for login changes. Each true login event wires subscribers on
 * frameworkOpState and frameworkSyncState, installs the delegate and initializes the manager,
 * while false calls reset. The two subscribers share the keySyncRequested flag: authorization
 * raises it, and a later Idle sync state turns it into a key refresh.
 */
package com.syvizo.lockframework

import android.app.Application

import com.syvizo.lockframework.core.DigitalKeyManager
import com.syvizo.lockframework.core.dagger.LockFrameworkDagger
import com.syvizo.lockframework.core.util.Logger
import com.syvizo.lockframework.exception.DigitalKeyError
import com.syvizo.lockframework.model.DKDevice
import com.syvizo.lockframework.model.FrameworkAuthCallback
import com.syvizo.lockframework.model.FrameworkOpState
import com.syvizo.lockframework.model.FrameworkSyncState
import com.syvizo.lockframework.model.LockFrameworkDelegate

import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.completable.CompletableEmpty
import javax.inject.Inject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

/**
 * The exposed interface to the lock framework
 */
class LockFramework private constructor() {
  /**
   * Holds every timer and state subscription so reset can cancel them together; clear (not
   * dispose) keeps it usable for the next login.
   */
  private val compositeSubscription: CompositeDisposable = CompositeDisposable()
  /**
   * Starts as Idle, so reads of value and new subscribers always see a state.
   */
  val frameworkOpState = BehaviorRelay.createDefault<FrameworkOpState>(FrameworkOpState.Idle)
  val frameworkSyncState = BehaviorRelay.createDefault<FrameworkSyncState>(FrameworkSyncState.Idle)
  /**
   * Stays set until a Syncing state arrives or reset runs, so a sync asked for during
   * authorization still happens once the op state allows it.
   */
  private val keySyncRequested: AtomicBoolean = AtomicBoolean()
  internal var loggedIn: Boolean = false
  /**
   * Weak so the singleton does not keep the Application alive; getApplication returns null once it
   * has been collected.
   */
  private lateinit var application: WeakReference<Application>
  /**
   * Must be assigned by start before any login event, because the login handler and the error
   * re-initialization read it.
   */
  lateinit var lockFrameworkDelegate: LockFrameworkDelegate

  @Inject
  internal lateinit var digitalKeyManager: DigitalKeyManager

  init {
    Logger.enabled = true
  }

  companion object {
    private val TAG = Logger.getTag(LockFramework::class.java)
    @Volatile
    // volatile ensures the INSTANCE variable is updated across all threads and caches
    private var INSTANCE: LockFramework? = null
    // used in the case the consumer of the library has setup their own dagger
    var SETUP_DAGGER: Boolean = true

    @JvmStatic
    val instance: LockFramework
      get() = INSTANCE ?: synchronized(this) {
        INSTANCE ?: LockFramework().also {
          Logger.d(TAG, "getInstance> creating new instance ...")
          INSTANCE = it
        }
      }

    @JvmStatic
    fun setup(application: Application) {
      // When SETUP_DAGGER is false, LockFrameworkDagger.setup is skipped and appComponent must
      // already be configured before this runs.
      instance.init(application)
    }
  }

  /**
   * Throws UninitializedPropertyAccessException if setup was never called, since application is
   * lateinit.
   */
  fun getApplication(): Application? = application.get()

  val authorizedDevices: BehaviorRelay<Pair<List<DKDevice?>?, DigitalKeyError?>?>
    get() = digitalKeyManager.authorizedLockRelay

  val didKeySyncTimeout: Observable<Boolean?>
    get() = digitalKeyManager.didKeySyncTimeout

  val didScanTimeout: BehaviorRelay<Boolean?>
    get() = digitalKeyManager.didScanTimeout

  val isUCSDown: Boolean
    get() = digitalKeyManager.isUCSDown

  val lsn: BehaviorRelay<String>
    get() = digitalKeyManager.lsn

  val nearbyDevices: BehaviorRelay<List<DKDevice>>
    get() = digitalKeyManager.nearbyLocksRelay

  private fun init(application: Application) {
    Logger.d(TAG, "init> ")

    this.application = WeakReference(application)

    if (SETUP_DAGGER) {
      LockFrameworkDagger.setup(application)
    }

    LockFrameworkDagger.appComponent.inject(this)
  }

  private fun setupFrameworkSubscribers() {
    // BehaviorRelay replays its current value, so this handler runs at once with the current state
    // when it subscribes.
    val opStateSub = frameworkOpState
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.computation())
      .subscribe(
        fun(opState: FrameworkOpState?) {
          when (opState) {
            is FrameworkOpState.NotAuthorized -> {
              digitalKeyManager.authorizeFramework(false)
            }

            is FrameworkOpState.Authorized -> {
              stopScanning()
              updateAuthorizedDevices()

              // Queues a sync only when none is running; the Idle emission then lets the sync
              // subscriber call refreshKeys if the op state can sync.
              if (frameworkSyncState.value !is FrameworkSyncState.Syncing) {
                keySyncRequested.set(true)
                changeSyncState(FrameworkSyncState.Idle)
              }
            }
            is FrameworkOpState.UnlockSuccess -> {
              // Success waits 5000 ms before scanning again; an unlock error waits only 2000 ms.
              startReturnToScanningTimer(5000)
            }

            is FrameworkOpState.UnlockError -> {
              startReturnToScanningTimer(2000)

              // these unlock errors re-initialize the framework after a short delay
              val errorCode = opState.error.errorCode
              // For error codes 25 or 41, after 3 s: reset clears compositeSubscription, including
              // this timer, and op state returns to Idle. Subscribers are then rebuilt so they
              // pick up the new Idle state before the manager is reinitialized.
              if (errorCode == 25 || errorCode == 41) {
                compositeSubscription.add(
                  Completable.timer(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                      reset()
                      changeOpState(FrameworkOpState.Idle)
                      setupFrameworkSubscribers()
                      digitalKeyManager.installLockFrameworkDelegate(lockFrameworkDelegate)
                      digitalKeyManager.initialize()
                    }
                )
              }
            }
            else -> Unit
          }
        }
      )

    val syncStateSub = frameworkSyncState
      .subscribeOn(Schedulers.computation())
      .observeOn(Schedulers.computation())
      .subscribe(
        fun(syncState: FrameworkSyncState?) {
          when (syncState) {
            is FrameworkSyncState.Idle -> {
              // Example: Authorized sets the flag and emits Idle, so refreshKeys runs; Syncing
              // clears the flag, so the Idle that follows Complete or Error does not refresh
              // again.
              if (keySyncRequested.get() &&
                frameworkOpState.value?.canSync() == true
              ) {
                digitalKeyManager.refreshKeys()
              }
            }

            is FrameworkSyncState.Syncing -> {
              keySyncRequested.set(false)
            }

            is FrameworkSyncState.Complete -> {
              changeSyncState(FrameworkSyncState.Idle)
            }

            is FrameworkSyncState.Error -> {
              changeSyncState(FrameworkSyncState.Idle)
            }
            else -> Unit
          }
        }
      )

    compositeSubscription.add(opStateSub)
    compositeSubscription.add(syncStateSub)
  }

  private fun setupLoginStateObserver() {
    // Not added to compositeSubscription, so reset does not stop it and later logins are still
    // handled.
    lockFrameworkDelegate.loginStatePublisher
      .subscribe(
        fun(loginStateChanged: Boolean?) {
          Logger.d(TAG, "setupLoginStateObserver> loginState: $loginStateChanged")
          // A null emission throws here.
          loginStateChanged!!.also {
            loggedIn = it

            // The same sequence as the error re-initialization, minus the reset and Idle state.
            if (it) {
              setupFrameworkSubscribers()
              digitalKeyManager.installLockFrameworkDelegate(lockFrameworkDelegate)
              digitalKeyManager.initialize()
            } else {
              reset()
            }
          }
        }
      )
  }

  private fun startReturnToScanningTimer(delay: Long) {
    compositeSubscription.add(
      Completable.timer(delay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
          startScanning()
        }
    )
  }

  private fun startScanning() {
    Logger.d(TAG, "startScanning> ")
    digitalKeyManager.startScanning()
  }

  private fun updateAuthorizedDevices() {
    digitalKeyManager.updateDigitalKeyLockList()
  }

  @JvmName("changeOpState")
  fun changeOpState(toOpState: FrameworkOpState) {
    synchronized(this) {
      val fromOpState = frameworkOpState.value
      Logger.d(
        TAG,
        "changeOpState> from ${fromOpState?.description} to ${toOpState.description}"
      )

      val toReadyToScan = toOpState is FrameworkOpState.ReadyToScan
      if (toReadyToScan) {
        if (frameworkOpState.value?.isAuthorized() == true &&
          frameworkOpState.value !is FrameworkOpState.Authorized
        ) {
          frameworkOpState.accept(toOpState)
        }
      } else {
        frameworkOpState.accept(toOpState)
      }
    }
  }

  @JvmName("changeSyncState")
  @Synchronized
  fun changeSyncState(toSyncState: FrameworkSyncState) {
    val fromSyncState = frameworkSyncState.value
    Logger.d(TAG, "changeSyncState> from ${fromSyncState?.description} to ${toSyncState.description}")
    frameworkSyncState.accept(toSyncState)
  }

  @get:JvmName("isAuthorized")
  val isAuthorized: Boolean
    get() {
      val opState = frameworkOpState.value
      // False when the relay has no value.
      return opState != null && opState.isAuthorized()
    }

  fun reauthorizeFramework(callBack: FrameworkAuthCallback) {
    digitalKeyManager.authorizeFramework(true, callBack)
  }

  fun requestAuthorizedDevices(): Completable {
    Logger.d(TAG, "requestAuthorizedDevices> ")
    // An empty Completable completes immediately, so callers do not start a second refresh while
    // one is running.
    return if (digitalKeyManager.isRefreshingKeys()) {
      RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE)
    } else {
      digitalKeyManager.refreshKeys()
    }
  }

  fun requestNearbyDevices() {
    Logger.d(TAG, "requestNearbyDevices> ")
    startScanning()
  }

  /**
   * Leaves the op and sync relay values untouched; only subscriptions, scanning, managers and the
   * sync flag are reset.
   */
  fun reset() {
    Logger.d(TAG, "reset> ")
    digitalKeyManager.stopScanning()
    digitalKeyManager.resetAllManagers()
    compositeSubscription.clear()
    keySyncRequested.set(false)
  }

  fun resetKeys() {
    digitalKeyManager.resetKeys()
  }

  /**
   * Only sets up login observation; nothing reaches the manager until the delegate's
   * loginStatePublisher emits true.
   */
  fun start(lockFrameworkDelegate: LockFrameworkDelegate) {
    Logger.d(TAG, "start> ")
    this.lockFrameworkDelegate = lockFrameworkDelegate
    setupLoginStateObserver()
  }

  /**
   * Public counterpart of startScanning; Authorized op states also call it before updating
   * authorized devices.
   */
  fun stopScanning() {
    Logger.d(TAG, "stopScanning> ")
    digitalKeyManager.stopScanning()
  }

  /**
   * Hands the device straight to the manager; the outcome reaches callers only through
   * frameworkOpState.
   */
  fun unlock(device: DKDevice) {
    Logger.d(TAG, "unlock> ")
    digitalKeyManager.openLock(device)
  }

  @JvmName("updateLsn")
  fun updateLsn(lsn: String) {
    digitalKeyManager.updateLsn(lsn)
  }
}
