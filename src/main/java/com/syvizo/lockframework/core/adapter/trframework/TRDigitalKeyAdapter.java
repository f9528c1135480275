/*
 * Adapts a lazily supplied TR framework wrapper to the DigitalKeyAdapter contract: it initializes
 * and authorizes the framework, syncs keys, scans for nearby locks and opens them. Progress is
 * reported through the LockFramework singleton's op and sync states and an optional scan listener.
 * Initialization, authorization and the authorized-lock listing each cache one shared Observable,
 * so concurrent callers join the same run, and each cache is cleared when its run ends.
 * authorize() runs init() itself when the framework is not yet initialized, and reset() tears the
 * framework down and clears the initialized flag so the next init() starts over.
 * installLockFrameworkDelegate supplies the sync host, RSSI thresholds, parking-restricted
 * properties and the analytics tracker that the other methods read.
 */
package com.syvizo.lockframework.core.adapter.trframework;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.syvizo.lockframework.LockFramework;
import com.syvizo.lockframework.core.DKAuthorizationManager;
import com.syvizo.lockframework.core.adapter.DigitalKeyAdapter;
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRBeaconLoggingModeWrapper;
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRDeviceWrapper;
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRDiscoveryRequestWrapper;
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRErrorWrapper;
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRFrameworkStaticWrapper;
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRFrameworkWrapper;
import com.syvizo.lockframework.core.adapter.trframework.wrapper.TRSyncRequestWrapper;
import com.syvizo.lockframework.core.callback.DigitalKeyScanListener;
import com.syvizo.lockframework.core.callback.DigitalKeySyncResult;
import com.syvizo.lockframework.core.model.ParkingRestrictions;
import com.syvizo.lockframework.core.util.Comparator;
import com.syvizo.lockframework.core.util.ConnectivityUtil;
import com.syvizo.lockframework.core.util.DKDeviceConversion;
import com.syvizo.lockframework.core.util.DKDeviceUtil;
import com.syvizo.lockframework.core.util.Logger;
import com.syvizo.lockframework.core.util.ParkingLimiter;
import com.syvizo.lockframework.exception.DigitalKeyError;
import com.syvizo.lockframework.exception.DigitalKeyException;
import com.syvizo.lockframework.exception.EmptyLogOnError;
import com.syvizo.lockframework.model.DKDevice;
import com.syvizo.lockframework.model.DeviceStatus;
import com.syvizo.lockframework.model.FrameworkOpState;
import com.syvizo.lockframework.model.FrameworkSyncState;
import com.syvizo.lockframework.model.LockFrameworkDelegate;
import com.syvizo.lockframework.model.RSSIResponse;
import com.brivono.fs.trframework.TRFramework;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import dagger.Lazy;
import io.reactivex.Observable;
import androidx.annotation.VisibleForTesting;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxrelay2.BehaviorRelay;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Acts both as the adapter and as the discovery and scan-timeout delegate of the requests built in
 * startScanning, so framework callbacks land in discoveryStarted, nearbyDevicesChanged,
 * discoveryError, discoveryEnded and onScanTimeout.
 */
public class TRDigitalKeyAdapter implements DigitalKeyAdapter, TRDiscoveryRequestWrapper.TRDiscoveryDelegateWrapper,
        TRFrameworkWrapper.TRScanTimeoutDelegate {

    final String TAG = Logger.getTag(TRDigitalKeyAdapter.class);
    /**
     * Device name that is never parking-restricted; getParkingRestrictions compares it ignoring
     * case.
     */
    private static final String PARKING_EXIT = "Parking Exit";
    /**
     * These two values are passed unchanged to ParkingRestrictions in setupParkingRestrictions;
     * their interpretation lives there.
     */
    private static final int TRFRAMEWORK_DEFAULT_PARKING_UNLOCK_MAX = 2;
    private static final int TRFRAMEWORK_DEFAULT_PARKING_UNLOCK_WINDOW = 900;

    /**
     * Bounds both the initFramework retries and the outer init passes that end in an exception;
     * init shares one counter between them.
     */
    private static final int INIT_ATTEMPT_LIMIT = 3;

    public static final String TRFRAMEWORK_INIT_PASSWORD = "TRFRAMEWORK_INIT_PASSWORD";
    /**
     * Passed as the PIN argument of both setAuthorizationCode and requestOpen.
     */
    public static final String TRFRAMEWORK_OPEN_PIN = "1234";
    /**
     * Given to setSyncTimeoutInterval once initialization succeeds.
     */
    public static final int TRFRAMEWORK_DEFAULT_SYNC_TIMEOUT = 30000;

    /**
     * Used as the scan restart watchdog timeout of each discovery request.
     */
    public static final long TRFRAMEWORK_DEFAULT_SCAN_TIMEOUT = TimeUnit.MINUTES.toMillis(10);
    /**
     * Used as the broker communication setup timeout that is set before each discovery starts.
     */
    private static final long TRFRAMEWORK_DEFAULT_UNLOCK_TIMEOUT = TimeUnit.SECONDS.toMillis(15);

    /**
     * These two hosts are the only values setupTRFrameworkSyncURL accepts; anything else leaves
     * the sync URL unchanged.
     */
    private static final String TRFRAMEWORK_SYNC_URL_STAGING = "sync-staging.lockservice.example";
    private static final String TRFRAMEWORK_SYNC_URL_PRODUCTION = "sync.lockservice.example";

    /**
     * Set true only at the end of a successful init and false in reset. Being atomic, it can be
     * read from the io thread that authorize runs on.
     */
    private final AtomicBoolean isInitialized = new AtomicBoolean();

    /**
     * Stays null until the delegate supplies an accepted host; authorize passes whatever it holds
     * to setAuthorizationCode.
     */
    private String trFrameworkSyncURL;
    private boolean shouldEnableBeaconLogging;

    LockFrameworkDelegate lockFrameworkDelegate;
    private ParkingRestrictions parkingRestrictions;
    /**
     * Created by openLock after an unlock at a parking-restricted property, and replaced when an
     * unlock happens at a different property. While it is null, filteredByParkingLockout never
     * filters.
     */
    private ParkingLimiter parkingLimiter;
    private DigitalKeyScanListener dKeyScanListener;

    Lazy<TRFrameworkWrapper> trFramework;

    /**
     * Holds the callback of the current open request; openLock reassigns it each time and the
     * callback clears it when it finishes.
     */
    @VisibleForTesting
    TRFrameworkWrapper.TRDeviceWrapperActionDelegate actionDelegate;
    private TRFramework.BluetoothStateWatcher bluetoothStateWatcher;

    /**
     * Each of these is non-null while a run is in flight, so repeated calls return the same
     * stream. doFinally or doAfterTerminate nulls it again.
     */
    private Observable<Boolean> mInitializationObservable;
    private Observable<Boolean> mSharedAuthorizationObservable;
    private Observable<List<DKDevice>> mAuthorizedLockObservable;

    /**
     * Set true when a sync fails with no further retry and false after a successful sync.
     */
    BehaviorRelay<Boolean> mKeySyncTimedOut; //default false
    /**
     * Set true by onScanTimeout and reset to false at the start of each new scan.
     */
    private BehaviorRelay<Boolean> mScanTimedOut; //default false

    /**
     * The pending 10-second sync retry. A new refreshKeys call or reset disposes it first, so at
     * most one delayed retry is scheduled at a time.
     */
    Disposable mRetryDisposable;
    private Disposable mRssiResponseDisposable;
    /**
     * The relay supplied by the delegate. _rssiResponse mirrors its latest value on the main
     * thread, and that mirror is what filteredByConfiguredPropertyRSSI reads.
     */
    private BehaviorRelay<RSSIResponse> rssiResponse;
    private RSSIResponse _rssiResponse;

    public TRDigitalKeyAdapter(Lazy<TRFrameworkWrapper> trFramework) {
        this.trFramework = trFramework;
        // Both timeout relays start false so that subscribers get a value immediately.
        mKeySyncTimedOut = BehaviorRelay.createDefault(false);
        mScanTimedOut = BehaviorRelay.createDefault(false);
        // An empty-data response seeds the relay until installLockFrameworkDelegate swaps in the
        // delegate's relay.
        ArrayList<RSSIResponse.RSSIForProperty> defaultPropertyArray = new ArrayList<>();
        RSSIResponse defaultResponse = new RSSIResponse(defaultPropertyArray);
        rssiResponse = BehaviorRelay.createDefault(defaultResponse);
    }

    /**
     * Filters a lock out only when its property is parking-restricted and a limiter exists that
     * refuses further unlocks. With no limiter yet, the unlock is allowed.
     */
    private boolean filteredByParkingLockout(TRDigitalKeyLock lock) {
        boolean filteredByParkingLockout = false;
        if (getParkingRestrictions(lock) != null && parkingLimiter != null) {
            filteredByParkingLockout = !parkingLimiter.isParkingUnlockAllowed(); // if the current parking limiter. doesn't allow exceeding parking limits then can't use unlock.
        }
        return filteredByParkingLockout;
    }

    /**
     * Counts as authorized when the framework reports a local device serial number longer than two
     * characters, so "AB" is not authorized and "ABC" is.
     */
    private boolean frameworkIsAuthorized() {
        String lsn = trFramework.get().getLocalDeviceSerialNumber();
        Logger.d(TAG, "frameworkIsAuthorized> lsn: " + lsn);
        boolean authorized = !TextUtils.isEmpty(lsn) && lsn.length() > 2;
        Logger.d(TAG, "frameworkIsAuthorized> authorized: " + authorized);
        return authorized;
    }

    /**
     * Returns the shared restrictions when the lock's owner name start-matches any restricted
     * property code. It returns null for a missing name, for the parking exit lock, or when
     * nothing matches.
     */
    private ParkingRestrictions getParkingRestrictions(DKDevice lock) {
        if (TextUtils.isEmpty(lock.getDeviceName())) {
            Logger.e(TAG, "Lock is missing deviceName. This should have been set on lock creation.");
            return null;
        }
        if (PARKING_EXIT.equalsIgnoreCase(lock.getDeviceName())) {
            return null;
        }
        List<String> parkingRestrictedCTYHOCNs = parkingRestrictions.getParkingRestrictionProperty();
        if (parkingRestrictedCTYHOCNs != null) {
            for (String parkingRestrictionProp : parkingRestrictedCTYHOCNs) {
                if (DKDeviceUtil.doCtyhocnsStartsMatch(lock.getDeviceOwnerName(), parkingRestrictionProp)) {
                    return parkingRestrictions;
                }
            }
        }
        return null;
    }

    /**
     * Error consumer for fire-and-forget subscriptions. Because an error consumer is given, a
     * failed lock listing in openLock is not routed to the global RxJava error handler.
     */
    public static void ignoreError(Throwable error) {
        // nothing
    }

    private void notifyListenersLocksDiscovered(List<DKDevice> lockList) {
        if (dKeyScanListener != null) {
            dKeyScanListener.onLocksDiscovered(lockList);
        }
    }

    /**
     * Scan errors go to the LockFramework op state rather than to the scan listener. A null error
     * becomes an empty DigitalKeyError, so the ScanError state always carries one.
     */
    private void notifyListenersScanError(DigitalKeyError dkError) {
        if (dkError == null) {
            dkError = new DigitalKeyError();
        }

        LockFramework.getInstance().changeOpState(new FrameworkOpState.ScanError(dkError));
    }

    private void notifyListenersScanningStarted() {
        if (dKeyScanListener != null) {
            dKeyScanListener.onScanningStarted();
        }
    }

    private void notifyListenersScanningStopped() {
        if (dKeyScanListener != null) {
            dKeyScanListener.onScanningStopped();
        }
    }

    /**
     * Callers in this class pass only non-null errors, because the sync callback checks for null
     * first.
     */
    final boolean refreshErrorRequiresLSNRenew(final TRErrorWrapper trError) {
        // Error codes 25 and 1 lead to an LSN renewal before the sync is retried. An error
        // without a code does not.
        return trError.getErrorCode() != null && (25 == trError.getErrorCode().intVal()
            || 1 == trError.getErrorCode().intVal());
    }

    /**
     * Refresh keys to get latest digital keys data.
     *
     * @param listener The listener will be called after the keys have been refreshed.
     * @param allowRetry Specifies whether this sync can be retried.
     */
    final void refreshKeys(final DigitalKeySyncResult listener, final boolean allowRetry,
                           final DKAuthorizationManager dkAuthorizationManager) {
        // The whole check-and-start runs under the adapter's monitor, which init, authorize, reset
        // and the scan methods also hold.
        synchronized (this) {
            Logger.d(TAG, "refreshKeys> allowRetry: " + allowRetry);
            // A newer call supersedes any delayed retry still pending from an earlier failure.
            if (mRetryDisposable != null && !mRetryDisposable.isDisposed()) {
                mRetryDisposable.dispose();
                mRetryDisposable = null;
            }

            final LockFramework lockFramework = LockFramework.getInstance();
            // The sync state becomes Syncing even when the call is then refused because a sync is
            // already active.
            lockFramework.changeSyncState(FrameworkSyncState.Syncing.INSTANCE);
            if (!isRefreshingKeys()) {
                TRSyncRequestWrapper syncRequest = new TRSyncRequestWrapper();
                syncRequest.setSyncCompletedCallback(new TRFrameworkWrapper.TRErrorDelegateWrapper() {
                    @Override
                    public void onComplete(TRErrorWrapper error) {
                        Logger.d(TAG, "TRErrorDelegateWrapper.onComplete> error: " + error);
                        if (null == error) {
                            Logger.d(TAG, "TRErrorDelegateWrapper.onComplete> sync success!");
                            // Success clears the timed-out flag that an earlier failed sync may
                            // have set.
                            mKeySyncTimedOut.accept(false);
                            // A listing started before the sync is not shared with the listener:
                            // it lists the keys from before it, and a late subscriber misses its list.
                            mAuthorizedLockObservable = null;
                            listener.onSyncSuccess();
                        } else {
                            Logger.d(TAG, "TRErrorDelegateWrapper.onComplete> sync error!");
                            // With retries allowed, error codes 25 or 1 take this path: reset()
                            // tears down the framework, a new LSN is fetched, and the sync runs
                            // once more with allowRetry false. This path therefore runs at most
                            // once per public refreshKeys call.
                            if (allowRetry && refreshErrorRequiresLSNRenew(error)) {
                                Logger.w(TAG, "Error while refreshing keys that requires us to renew the LSN before retrying... " + error);
                                reset();
                                dkAuthorizationManager.retrieveLsn().observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(lsn -> {
                                        Logger.i(TAG, "Renewed LSN after an error 19 during key sync, retry the key sync");
                                        refreshKeys(listener, false, dkAuthorizationManager);
                                    }, throwable -> {
                                        // A DigitalKeyException carries its own DigitalKeyError,
                                        // which is reported and then passed on; any other failure
                                        // becomes a generic error.
                                        if (throwable instanceof DigitalKeyException) {
                                            DKDeviceUtil.reportDigitalKeyErrorToEmbrace(lockFrameworkDelegate, ((DigitalKeyException) throwable).getDigitalKeyError());
                                            Logger.w(TAG, "Renew LSN failed after trying to renew as a result of an error 19 during key sync. Push error back to original callback", throwable);
                                            listener.onSyncError(((DigitalKeyException) throwable).getDigitalKeyError());
                                        } else {
                                            Logger.w(TAG, "Renew LSN failed during key sync. Push error back to original callback", throwable);
                                            listener.onSyncError(new DigitalKeyError("Renew LSN failed during key sync"));
                                        }
                                    });
                                return;
                            }
                            // With retries allowed and a network, the listener hears about this
                            // failure now. The sync is attempted once more after 10 seconds with
                            // allowRetry false, so the same listener may later get onSyncSuccess.
                            if (allowRetry && ConnectivityUtil.deviceHasNetworkCapability(lockFramework.getApplication())) {
                                mRetryDisposable = Completable.timer(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> refreshKeys(listener, false, dkAuthorizationManager), EmptyLogOnError.DEFAULT);

                                listener.onSyncError(createDigitalKeyError(error));
                                Logger.w(TAG, "Error refreshing keys, has network connection.  Retrying in 10 seconds");
                            } else {
                                // This is the final failure, with no retry left or no network. The
                                // timed-out flag is raised and the error goes to analytics before
                                // the listener gets it.
                                mKeySyncTimedOut.accept(true);
                                Logger.w(TAG, "Error in key sync, allowRetry:" + allowRetry + " pushing error up to the caller. tr error: " + error);
                                reportDigitalKeyErrorToEmbrace(error);
                                listener.onSyncError(createDigitalKeyError(error));
                            }
                        }
                    }
                });

                // Without a network no request is made, and the listener gets a null error.
                if (ConnectivityUtil.deviceHasNetworkCapability(lockFramework.getApplication())) {
                    trFramework.get().requestSyncWithServer(listener, syncRequest);
                } else {
                    Logger.d(TAG, "refreshKeys> No network connection!");
                    listener.onSyncError(null);
                }
            } else {
                // A second caller gets an error immediately instead of joining the running sync.
                Logger.w(TAG, "refreshKeys> TRAdapter already refreshing ...");
                DigitalKeyError dkError = new DigitalKeyError();
                dkError.setErrorMessage("TRAdapter already refreshing");
                listener.onSyncError(dkError);
            }
        }
    }

    /**
     * Registers the watcher stored by setBluetoothWatcher. Registration happens only from init, so
     * a watcher set afterwards takes effect at the next init.
     */
    private void registerForBluetoothStateChanges() {
        TRFramework tempFramework = trFramework.get().getInstance();
        if (tempFramework != null) {
            tempFramework.registerForBluetoothStateChanges(bluetoothStateWatcher);
        }
    }

    /**
     * Builds an exception from the error and sends it to the delegate's analytics tracker,
     * skipping code 11. An error with no code is still reported.
     */
    @VisibleForTesting
    final void reportDigitalKeyErrorToEmbrace(final TRErrorWrapper trError) {
        Exception embraceError = createEmbraceError(trError);
        if (embraceError != null) {
            // error code 11 is not reported
            if (trError.getErrorCode() == null || trError.getErrorCode().intVal() != 11) {
                lockFrameworkDelegate.getAnalyticsTracker().trackLoggedException(embraceError);
            }
        }
    }

    private void resetScanTimeout() {
        mScanTimedOut.accept(false);
    }

    /**
     * Restrictions are rebuilt on each delegate install, using the default count and window and
     * the delegate's property codes.
     */
    private void setupParkingRestrictions(List<String> ctyhocns) {
        parkingRestrictions = new ParkingRestrictions(TRFRAMEWORK_DEFAULT_PARKING_UNLOCK_MAX,
                TRFRAMEWORK_DEFAULT_PARKING_UNLOCK_WINDOW, ctyhocns);
    }

    /**
     * Swaps in the delegate's relay and mirrors its values into _rssiResponse on the main thread.
     * reset disposes the subscription, and only a new delegate install subscribes again.
     */
    private void setupRssiResponse(BehaviorRelay<RSSIResponse> precalculatedRssi) {
        Logger.d(TAG, "setupRssiResponse> rssiResponse: " + precalculatedRssi.toString());
        this.rssiResponse = precalculatedRssi;
        mRssiResponseDisposable = precalculatedRssi.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rssiResponse -> {
                    _rssiResponse = rssiResponse;
                });
    }

    /**
     * Sets the TR Framework's UCS communication URL.
     *
     * @param ucsHostname the TR Framework's UCS communication URL.
     */
    private void setupTRFrameworkSyncURL(final String ucsHostname) {
        // An empty or unrecognized host is logged and ignored, which keeps the previous URL; that
        // URL is null before the first accepted value.
        if (TextUtils.isEmpty(ucsHostname) ||
                ! (ucsHostname.equals(TRFRAMEWORK_SYNC_URL_PRODUCTION) || ucsHostname.equals(TRFRAMEWORK_SYNC_URL_STAGING)) ) {
            Logger.e(TAG, "ucsHostname must be either \"" + TRFRAMEWORK_SYNC_URL_STAGING + "\" or \"" + TRFRAMEWORK_SYNC_URL_PRODUCTION + "\".");
            return;
        }
        this.trFrameworkSyncURL = ucsHostname;
    }

    @Override
    public synchronized Observable<Boolean> authorize(String authCode) {
        Logger.d(TAG, "authorize> ");
        if (mSharedAuthorizationObservable != null) {
            return mSharedAuthorizationObservable;
        }

        mSharedAuthorizationObservable = Observable.<Boolean>create(emitter -> {
            // The body runs on an io thread, so waiting here for init(), which runs on the main
            // thread, does not block the main thread. An init failure is only logged, and the
            // second check then catches it.
            if (!isInitialized.get()) {
                try {
                    init().blockingFirst();
                } catch (Throwable t) {
                    Logger.e(TAG, "Error initializing framework inside the authorization block", t);
                }
            }

            if (!isInitialized.get()) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new DigitalKeyException(new DigitalKeyError("Framework could not be authorized due to failed initialization")));
                }
                return;
            }

            try {
                // The callback completes the stream on success. On failure it emits the mapped
                // error and reports it to analytics, even if the subscriber has already gone.
                trFramework.get().setAuthorizationCode(authCode, trFrameworkSyncURL, TRFRAMEWORK_OPEN_PIN, trError -> {
                    if (trError == null) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    } else {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new DigitalKeyException(trError.createDigitalKeyError()));
                        }

                        reportDigitalKeyErrorToEmbrace(trError);
                    }
                });
            } catch (NullPointerException e) {
                // A NullPointerException from setAuthorizationCode becomes a DigitalKeyException
                // on the stream instead of escaping the emitter.
                Logger.e(TAG, "NullPointerException happened in setAuthorizationCode() call");
                if (!emitter.isDisposed()) {
                    emitter.onError(new DigitalKeyException(new DigitalKeyError("Framework could not be authorized due to NullPointerException")));
                }
            }
        })
                        .subscribeOn(Schedulers.io())
                        .doFinally(()-> mSharedAuthorizationObservable = null)
                        .share();

        return mSharedAuthorizationObservable;
    }

    @VisibleForTesting
    public DigitalKeyError createDigitalKeyError(final TRErrorWrapper trError) {
        Logger.e(TAG, "createDigitalKeyError> trError: " + trError);
        DigitalKeyError dkError;
        if (trError == null) {
            dkError = null;
        } else {
            dkError = new DigitalKeyError();
            dkError.setErrorMessage(trError.getErrorMessage());
            dkError.setException(trError.getException());
            if (trError.getErrorCode() != null) {
                dkError.setErrorCode(trError.getErrorCode().intVal());
            }
        }
        return dkError;
    }

    @VisibleForTesting
    public Observable<List<DKDevice>> createDigitalKeys(List<TRDeviceWrapper> trDeviceWrappers) {
        return Observable.<List<DKDevice>>create(emitter -> {
            ArrayList<DKDevice> devices = new ArrayList<>();
            for (TRDeviceWrapper trDeviceWrapper : trDeviceWrappers) {
                devices.add(new TRDigitalKeyLock(trDeviceWrapper, DeviceStatus.OutOfRange));
            }

            if (!emitter.isDisposed()) {
                emitter.onNext(devices);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @VisibleForTesting
    public Exception createEmbraceError(final TRErrorWrapper trError) {
        Exception ex = null;
        if (trError != null) {
            StringBuilder errorMessage = new StringBuilder("TRFramework error occurred: ");
            errorMessage.append(trError.getErrorCode());
            if (trError.getErrorMessage() != null) {
                errorMessage.append("  Message: ").append(trError.getErrorMessage());
            }
            if (trError.getException() != null) {
                errorMessage.append("  Exception: ").append(trError.getException().getMessage());
            }

            ex = new Exception(errorMessage.toString());
        }

        return ex;
    }

    @Override
    public BehaviorRelay<Boolean> didKeySyncTimeout() {
        return mKeySyncTimedOut;
    }

    @Override
    public BehaviorRelay<Boolean> didScanTimeout() {
        return mScanTimedOut;
    }

    @Override
    public void discoveryEnded() {
        notifyListenersScanningStopped();
    }

    @Override
    public void discoveryError(boolean resuming, TRErrorWrapper error) {
        Logger.d(TAG, "discoveryError> error: " + error);
        DigitalKeyError dkError = null;
        if (error != null) {
            dkError = createDigitalKeyError(error);
        }
        notifyListenersScanError(dkError);
    }

    @Override
    public void discoveryStarted() {
        notifyListenersScanningStarted();
    }

    @Override
    public boolean doesKeyRefreshBlock() {
        // key refresh never blocks anything
        return false;
    }

    @Nullable
    @Override
    public String fetchLsn() {
        return isInitialized.get() ? trFramework.get().getLocalDeviceSerialNumber() : null;
    }

    /**
     * Finds the first RSSI entry whose seven-character code, cut to four characters when it
     * contains a dash and to five otherwise, equals the lock's owner name. For example, "ABCDEFG"
     * becomes "ABCDE" and "ABCD-EF" becomes "ABCD". Entries of any other length are skipped.
     */
    public boolean filteredByConfiguredPropertyRSSI(TRDigitalKeyLock key) {
        Map<String, String> attributes = null;
        for (RSSIResponse.RSSIForProperty rssiProperty : _rssiResponse.getData()) {
            String ctyhocn = rssiProperty.getCtyhocn();
            if (ctyhocn.length() != 7) continue;

            String ctyhocnHotel;
            if (rssiProperty.getCtyhocn().contains("-")) {
                ctyhocnHotel = ctyhocn.substring(0, 4);
            } else {
                ctyhocnHotel = ctyhocn.substring(0, 5);
            }

            if (key.getDeviceOwnerName().equals(ctyhocnHotel)) {
                attributes = rssiProperty.getAttributes();
                break;
            }
        }

        Logger.d(TAG, "Attempting to filter out lock " + key.getTrDevice().getDeviceName() + " with Average RSSI value of " + key.getAverageRSSI());

        // setting -90 value as default
        float rssiFilterValue = -90.0f;

        // The threshold is the entry's attribute for the lock type's access category; a missing,
        // empty or unparsable value keeps -90. With a threshold of -80, a lock averaging -85 is
        // filtered out and one averaging -75 is kept.
        if (attributes != null) {
            String attribute = attributes.get(key.getDeviceType().getAccessCategoryID());
            if (!TextUtils.isEmpty(attribute)) {
                try {
                    rssiFilterValue = Float.valueOf(attribute);
                } catch (Throwable t) {
                    Logger.e(TAG, "Failed converting rssi string to float, defaulting to -90 ", t);
                }
            }
            Logger.d(TAG, "Set filter to " + rssiFilterValue);
        }
        return key.getAverageRSSI() < rssiFilterValue;
    }

    @Override
    public synchronized Observable<List<DKDevice>> getAuthorizedLocks() {
        Logger.d(TAG, "getAuthorizedLocks> ");
        if (mAuthorizedLockObservable == null) {
            Logger.d(TAG, "getAuthorizedLocks> I");
            mAuthorizedLockObservable = trFramework.get().listAuthorizedDevices()
                    .retry(0L)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(this::createDigitalKeys)
                    .doAfterTerminate(() -> mAuthorizedLockObservable = null)
                    .doOnError(err -> {
                        if (err instanceof TRErrorWrapper) {
                            Logger.e(TAG, "getAuthorizedLocks> ", err);
                            reportDigitalKeyErrorToEmbrace((TRErrorWrapper) err);
                        }
                    })
                    .share();
        }
        return mAuthorizedLockObservable;
    }

    @NonNull
    @Override
    public DKDeviceConversion getDKDeviceConversion() {
        return new TRDigitalKeyLockConversion();
    }

    @Override
    public synchronized Observable<Boolean> init() {
        Logger.d(TAG, "init> ");
        if (isInitialized.get()) {
            return Observable.just(true);
        }

        final LockFramework lockFramework = LockFramework.getInstance();
        if (mInitializationObservable == null) {
            mInitializationObservable = Observable.<Boolean>create(emitter -> {
                TRErrorWrapper initError = null;
                Exception initException = null;

                // Checked again inside the run because the flag can change between the call and
                // the subscription.
                if (!isInitialized.get()) {
                    lockFramework.changeOpState(FrameworkOpState.Initializing.INSTANCE);

                    boolean shouldInitialize = true;
                    TRErrorWrapper trFrameworkError = null;
                    // one attempt counter is shared by the outer loop and the init retries
                    int initAttempt = 1;
                    // Trace with every initFramework call failing: the first call and two retries
                    // bring initAttempt to 3. The reset path then makes one call plus two retries
                    // and clears shouldInitialize, so there are six calls in all and the loop
                    // ends. An exception increments the shared counter and allows another pass
                    // until the counter passes INIT_ATTEMPT_LIMIT.
                    while (initAttempt <= INIT_ATTEMPT_LIMIT && shouldInitialize) {
                        try {
                            trFrameworkError = TRFrameworkStaticWrapper.initFramework();
                            if (trFrameworkError != null) {
                                while (trFrameworkError != null && initAttempt < INIT_ATTEMPT_LIMIT) {
                                    trFrameworkError = TRFrameworkStaticWrapper.initFramework();
                                    initAttempt++;
                                }
                                if (trFrameworkError != null) {
                                    // retry by closing the old framework instance
                                    TRFrameworkStaticWrapper.resetSharedFramework();
                                    trFrameworkError = TRFrameworkStaticWrapper.initFramework();
                                    initAttempt = 1;
                                    // no further outer attempts after the framework has been reset
                                    shouldInitialize = false;
                                    while (trFrameworkError != null && initAttempt < INIT_ATTEMPT_LIMIT) {
                                        trFrameworkError = TRFrameworkStaticWrapper.initFramework();
                                        initAttempt++;
                                    }
                                }
                            }

                            // An error is still present here only after the reset path has cleared
                            // shouldInitialize, so this continue ends the loop.
                            if (trFrameworkError != null) {
                                continue;
                            }

                            // Configuration and watcher registration happen before the flag is
                            // set. An exception here therefore leaves the adapter uninitialized
                            // and counts as a failed attempt.
                            trFramework.get().setSyncTimeoutInterval(TRFRAMEWORK_DEFAULT_SYNC_TIMEOUT);
                            // register the bluetooth state watcher
                            registerForBluetoothStateChanges();

                            isInitialized.set(true);
                        } catch (Exception e) {
                            Logger.e(TAG, "init> TRFramework exception:", e);
                            if (++initAttempt > INIT_ATTEMPT_LIMIT) {
                                shouldInitialize = false;
                            }
                            continue;
                        }

                        // Failures while reading authorization or the LSN are only logged; the
                        // framework is already initialized and the run still succeeds.
                        try {
                            FrameworkOpState opState;
                            if (frameworkIsAuthorized()) {
                                opState = FrameworkOpState.Authorized.INSTANCE;
                            } else {
                                opState = FrameworkOpState.NotAuthorized.INSTANCE;
                            }
                            Logger.d(TAG, "init> changing OpState to " + opState.getDescription());
                            lockFramework.changeOpState(opState);

                            String lsn = fetchLsn();
                            if (lsn != null) {
                                lockFramework.updateLsn(lsn);
                            }
                        } catch (Exception e) {
                            Logger.e(TAG, "init> TRFramework exception:", e);
                        }
                        // Any pass that gets this far ends the loop.
                        shouldInitialize = false;
                    }

                    initError = trFrameworkError;
                }

                if (isInitialized.get()) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(isInitialized.get());
                        emitter.onComplete();
                    }
                } else {
                    // On failure, the emitted error is the framework error's own exception if it
                    // has one. Otherwise it is a DigitalKeyException carrying the error's code
                    // when one exists, or a generic message. The op state then returns to Idle.
                    if (!emitter.isDisposed()) {
                        Logger.d(TAG, "init> Error initializing the framework.");
                        DigitalKeyError initErrorMessage = new DigitalKeyError("Error initializing the framework.");
                        if (initError != null) {
                            if (initError.getException() != null) {
                                initException = initError.getException();
                            } else if (initError.getErrorCode() != null) {
                                initErrorMessage.setErrorCode(initError.getErrorCode().intVal());
                            }
                        }

                        if (initException == null) {
                            initException = new DigitalKeyException(initErrorMessage);
                        }

                        Logger.e(TAG, "init> exception: " + initException);
                        emitter.onError(initException);
                    }
                    lockFramework.changeOpState(FrameworkOpState.Idle.INSTANCE);
                }
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> mInitializationObservable = null)
            .share();
        }
        return mInitializationObservable;
    }

    @Override
    public void installLockFrameworkDelegate(LockFrameworkDelegate delegate) {
        // Reads all configuration from the delegate at once. Scanning, authorization and error
        // reporting read these fields, so the install precedes them.
        lockFrameworkDelegate = delegate;
        setupTRFrameworkSyncURL(lockFrameworkDelegate.getUcsHostname());
        setupRssiResponse(lockFrameworkDelegate.getRssiResponse());
        setupParkingRestrictions(lockFrameworkDelegate.getParkingRestrictedCTYHOCNs());
        shouldEnableBeaconLogging = lockFrameworkDelegate.getShouldEnableBeaconLogging();
    }

    @Override
    public boolean isAuthorizing() {
        // True from the moment authorize builds its stream until that stream terminates or is
        // disposed.
        return mSharedAuthorizationObservable != null;
    }

    @Override
    public boolean isInitialized() {
        return isInitialized.get();
    }

    @Override
    public boolean isLocationOn() {
        LockFramework lockFramework = LockFramework.getInstance();
        // The framework returns null when the location requirements for scanning are met, so any
        // non-null result means location is off.
        boolean locationOn = TRFramework.checkScanningLocationRequirements(lockFramework.getApplication()) == null;
        Logger.d(TAG, "isLocationOn> locationOn: " + locationOn);
        return locationOn;
    }

    @Override
    public boolean isRefreshingKeys() {
        // A sync counts as running while the framework holds an active sync request; refreshKeys
        // uses this to refuse overlapping syncs.
        return trFramework.get().getActiveSyncRequest() != null;
    }

    @Override
    public synchronized boolean isScanning() {
        return trFramework.get().getActiveDiscovery() != null;
    }

    @Override
    public boolean isUCSDown() {
        return trFramework.get().isUCSDown();
    }

    /**
     * Filters and sorts the devices found by the scan and notifies the listener of the locks in range,
     * most relevant first.
     *
     * @param devices The latest list of devices in range.
     */
    @SuppressLint("CheckResult")
    @Override
    public void nearbyDevicesChanged(ArrayList<TRDeviceWrapper> devices) {
        // Filtering and sorting run on an io thread, and the listener is called on the main thread
        // with the resulting list.
        Single.<List<DKDevice>>create(emitter -> {
            List<DKDevice> sorted = new ArrayList<>();
            for (final TRDeviceWrapper device : devices) {
                // Scan results are marked InRange. RSSI filtering runs first, and parking lockout
                // is checked only for locks that pass it.
                final TRDigitalKeyLock key = new TRDigitalKeyLock(device, DeviceStatus.InRange);
                // Filter by RSSI and parking limits
                if (filteredByConfiguredPropertyRSSI(key) || filteredByParkingLockout(key)) {
                    Logger.d(TAG, "Filtered out lock for " + device.getDeviceName());
                } else {
                    sorted.add(key);
                }
            }

            // Filter by access end date
            DKDeviceUtil.filteredByAccessEndDate(sorted);

            // Finally sort by relevance; most relevant listed first.
            // relevance is determined by:
            // 1) has device permission id
            sorted.sort(new Comparator.DKDeviceAccessEndDateComparator());
            // List.sort is stable, so this sort keeps the access-end-date order among locks with
            // equal permission id. The RSSI sort below then keeps both earlier orders only among
            // locks with equal average RSSI.
            sorted.sort(new Comparator.DKDevicePermissionIdComparator());
            // 2) unique by serial number
            DKDeviceUtil.filteredBySerialNumber(sorted);
            // 3) strongest signal RSSI
            sorted.sort(new Comparator.DKDeviceAverageRSSIComparator());
            // 4) type of lock
            DKDeviceUtil.filteredByDeviceDescription(sorted);

            // notify the listeners
            emitter.onSuccess(sorted);
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::notifyListenersLocksDiscovered, EmptyLogOnError.DEFAULT);
    }

    /**
     * Delegate method called by the Framework when a scan timeout occurs.
     * Setting the didScanTimeout to true will allow the LockFramework
     * to indicate the Scan operational state as being FrameworkOpState.ScanTimeout.
     */
    @Override
    public void onScanTimeout() {
        mScanTimedOut.accept(true);
    }

    /**
     * Requests the framework to open the lock provided.
     *
     * @param lock The lock to open
     */
    @Override
    public void openLock(@NonNull DKDevice lock) {
        Logger.d(TAG, "openLock> lock: " + lock);
        if (lock instanceof TRDigitalKeyLock) {
            if (dKeyScanListener != null) {
                dKeyScanListener.onUnlocking(lock);
            }

            // Runs when the framework reports the open result. It builds the key to report,
            // updates the parking limiter, moves the op state on failure and restarts the
            // framework's timer.
            actionDelegate = (trDevice, success, trError) -> {
                TRDigitalKeyLock key = null;
                if (success) { // open is in progress
                    if (trDevice != null) {
                        key = new TRDigitalKeyLock(trDevice, DeviceStatus.UnlockSuccess);
                        final ParkingRestrictions parkingRestrictions = getParkingRestrictions(key);
                        // Check if we need a parking limiter check.
                        if (parkingRestrictions != null) {
                            final String unlockingCTYHOCN = key.getDeviceOwnerName();
                            // A limiter is rebuilt only when none exists or the current one
                            // belongs to another property. It is assigned asynchronously from a
                            // fresh authorized-lock listing, whose access times feed
                            // createParkingLimiter.
                            if (parkingLimiter == null
                                    || !unlockingCTYHOCN.equals(parkingLimiter.getPropertyCode())) {
                                // Get the most up-to-date list of authorized locks; which have the latest access times.
                                final TRDigitalKeyLock parkingLock = key;
                                getAuthorizedLocks().observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(authorizedLocks ->
                                                        parkingLimiter = DKDeviceUtil.createParkingLimiter(unlockingCTYHOCN,
                                                                parkingLock,
                                                                authorizedLocks,
                                                                parkingRestrictions),
                                                TRDigitalKeyAdapter::ignoreError);
                            }
                        }
                    } else {
                        Logger.w(TAG, "openLock> device is null!");
                    }
                }

                // On failure the key is null when the framework gave no device. The UnlockError
                // state is still set, but the listener's onUnlockComplete is skipped.
                if (!success) {
                    if (trDevice != null) {
                        key = new TRDigitalKeyLock(trDevice, DeviceStatus.UnlockFail);
                    }

                    DigitalKeyError dkError;
                    if (trError == null) {
                        dkError = new DigitalKeyError();
                    } else {
                        dkError = trError.createDigitalKeyError();
                        reportDigitalKeyErrorToEmbrace(trError);
                    }
                    Logger.e(TAG, "openLock> dkError: " + dkError, dkError.getException());
                    LockFramework.getInstance().changeOpState(new FrameworkOpState.UnlockError(key, dkError));
                } else {
                    // Each successful open is recorded in the limiter set at that moment; that
                    // limiter's isParkingUnlockAllowed drives filteredByParkingLockout.
                    if (parkingLimiter != null) {
                        Logger.d(TAG, "openLock> adding parking unlock ...");
                        parkingLimiter.addParkingUnlock();
                    }
                }

                if (dKeyScanListener != null && key != null) {
                    dKeyScanListener.onUnlockComplete(key);
                }
                // Cleared once the result has been handled, before the timer restarts.
                actionDelegate = null;

                // restart the framework's timer after the operation
                trFramework.get().restartTime();
            };

            // Sends the lock's framework device with the fixed PIN and this callback.
            trFramework.get().requestOpen(((TRDigitalKeyLock) lock).getTrDevice(),
                    TRFRAMEWORK_OPEN_PIN,
                    true,
                    actionDelegate,
                    true,
                    lockFrameworkDelegate);
        } else {
            // Other DKDevice types are only logged; no callback or state change follows.
            Logger.e(TAG, "DigitalKeyLock is not a TRDigitalKeyLock");
        }
    }

    /**
     * Resets the Adapter and it's underlying TRFramework counterpart.
     */
    @Override
    public synchronized void reset() {
        // Does nothing when not initialized. Otherwise it stops discovery and cancels the pending
        // sync retry and the RSSI mirror. It then cancels active connections and resets the shared
        // framework before clearing the flag and returning both op and sync states to Idle.
        Logger.d(TAG, "reset> isInitialized: " + isInitialized.get());
        if (isInitialized.get()) {
            // stop scanning
            trFramework.get().stopDiscovery(false);

            if (mRetryDisposable != null && !mRetryDisposable.isDisposed()) {
                mRetryDisposable.dispose();
                mRetryDisposable = null;
            }

            if (mRssiResponseDisposable != null && !mRssiResponseDisposable.isDisposed()) {
                mRssiResponseDisposable.dispose();
                mRssiResponseDisposable = null;
            }

            // Terminate active unlock and sync
            trFramework.get().cancelActiveConnections();

            // reset shared framework!
            TRErrorWrapper resetError = TRFrameworkStaticWrapper.resetSharedFramework();
            // A reset error is logged, and its exception goes to analytics only when one is
            // present.
            if (resetError != null) {
                final Exception embraceError = resetError.getException();
                Logger.e(TAG, "Error resetting shared framework " + resetError.toString(), embraceError);
                if (embraceError != null) {
                    lockFrameworkDelegate.getAnalyticsTracker().trackLoggedException(embraceError);
                }
            }

            isInitialized.set(false);

            LockFramework lockFramework = LockFramework.getInstance();
            lockFramework.changeOpState(FrameworkOpState.Idle.INSTANCE);
            lockFramework.changeSyncState(FrameworkSyncState.Idle.INSTANCE);
        }
    }

    @Override
    public boolean setBluetoothWatcher(TRFramework.BluetoothStateWatcher watcher) {
        Logger.d(TAG, "setBluetoothWatcher> ");
        // Only stored here; init registers it with the framework.
        bluetoothStateWatcher = watcher;
        return true;
    }

    @Override
    public void setScanListener(@Nullable DigitalKeyScanListener listener) {
        dKeyScanListener = listener;
    }

    @Override
    public synchronized void startScanning() {
        Logger.d(TAG, "startScanning> ");
        // Calling again while a scan runs only restarts the framework's timer instead of starting
        // a second discovery.
        if (!isScanning()) {
            // Reset the scan timeout indicator.
            resetScanTimeout();
            Logger.d(TAG, "startScanning> Instantiating discovery request ...");

            // Begin scanning for locks.
            TRDiscoveryRequestWrapper request = new TRDiscoveryRequestWrapper();
            if (shouldEnableBeaconLogging) {
                request.setBeaconLoggingMode(TRBeaconLoggingModeWrapper.First);
            }
            request.setScanTimeoutDelegate(this);
            // Each request uses an RSSI average parameter of 0.5 and a framework filter level of
            // -120. The per-property threshold is applied afterwards in nearbyDevicesChanged.
            request.setRssiAverageParam(0.5f);
            request.setRssiFilterLevel(-120);
            request.setScanRestartWatchdogTimeout(TRFRAMEWORK_DEFAULT_SCAN_TIMEOUT);
            request.setDelegate(this);

            // broker communication setup timeout of 15 seconds
            trFramework.get().setBrokerCommSetupTimeout(TRFRAMEWORK_DEFAULT_UNLOCK_TIMEOUT);

            trFramework.get().startDiscovery(request);
        } else {
            Logger.d(TAG, "startScanning> Already scanning. Restart time and return ...");
            trFramework.get().restartTime();
        }
    }

    @Override
    public synchronized void stopScanning() {
        if (isScanning()) {
            trFramework.get().stopDiscovery(false);
        }
    }

    @Override
    public void refreshKeys(DigitalKeySyncResult listener, DKAuthorizationManager dkAuthorizationManager) {
        Logger.d(TAG, "refreshKeys> ");
        // The public entry point allows the retry paths in the callback; the retries themselves
        // run with allowRetry false.
        refreshKeys(listener, true, dkAuthorizationManager); // allow retry
    }
}
