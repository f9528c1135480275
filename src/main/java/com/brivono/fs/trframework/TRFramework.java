package com.brivono.fs.trframework;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;


public final class TRFramework {

    /**
     * Action of the local broadcast that onAutosyncComplete sends after an automatic sync, unless
     * the sync was refused because another one was already running; the two extras below carry the
     * error, null on success, and the trigger string that started the sync.
     */
    public static final String AUTO_SYNC_NOTIFICATION = "trframework.AutoSyncStatus";
    public static final String AUTO_SYNC_EXTRA_ERROR = "AutoSyncError";
    public static final String AUTO_SYNC_EXTRA_TRIGGERED_FROM = "AutoSyncTriggeredFrom";

    @NonNull
    public static final String VERSION_STRING = NullSafe.defaultString("4.0.3.341");
    @NonNull
    public static final String BUILD_BRANCH = NullSafe.defaultString("master");
    @NonNull
    public static final String BUILD_COMMIT_HASH = NullSafe.defaultString("53911213da7fc3f899b2f37d0fa76ca848f55a3f");
    @NonNull
    public static final String BUILD_DATE = NullSafe.defaultString("2021-07-29 09:03:48 -0700");
    public static final int DEFAULT_NO_DEVICE_ON_SCAN_SYNC_DELAY = 10;
    public static final int DEFAULT_CREDENTIAL_SYNC_FREQUENCY = 1440;
    public static final int BLE_MTU_SIZE_MIN = 23;
    public static final int BLE_MTU_SIZE_MAX = 241;

    /**
     * The shared instance. Only the synchronized initFramework sets it and only
     * resetSharedFramework clears it; the static helpers such as getBluetoothScanner,
     * getCredentialManager and isFeatureSupported return null or false while it is null.
     */
    private static TRFramework instance;

    /**
     * Application context taken from the caller's context in the constructor; used for the
     * Bluetooth support and state checks, firmware URI reads, broker session configs and the
     * autosync broadcast.
     */
    final Context appContext;
    private final UUBluetoothPowerManager powerManager;
    /**
     * A single ScanEventSource shared by the power manager and the device scanner;
     * registerForBluetoothStateChanges adds the app's watcher to it as well.
     */
    private final ScanEventSource bluetoothStateMonitor;
    /**
     * Scanner that runs discovery. Opens, config reads and writes and RTC updates pause it before
     * connecting and resume it when their result is reported, and getDeviceScanner exposes it so
     * the sync completion can reload its credentials.
     */
    private final TRDeviceScanner brokerManager;
    /**
     * Advertising and listening helper used only by the tethering path: notifyFlashEvent starts
     * its broadcast and listener, and releaseTetheringSession stops the broadcast.
     */
    private final ResultDispatcher deviceManager;
    private final BinaryFileStore dataStore;
    private TRLocationProvider locationProvider;
    private TRSyncGeoLocationProvider syncGeoLocationProvider;
    /**
     * Guarded by this object's monitor through the synchronized accessors; set just before the
     * authorize request, cleared in its completion, and checked by setAuthorizationCode and
     * resetSharedFramework.
     */
    private boolean authorizationInProgress;
    /**
     * The sync running on the server, or null. requestSyncWithServer sets it and its completion
     * clears it first; installs, flashes, payload updates and further syncs are refused while it
     * is set.
     */
    private TRSyncRequest syncRequest;
    /**
     * Options exactly as passed to initFramework, possibly null; only passiveScanningEnabled is
     * read from it later, while autosyncEnabled is copied into the database once at init.
     */
    private InitOptions initOptions;
    /**
     * Each of these three is set while an install, a flash or a payload update runs. needsToSync
     * returns false while any one is set, so autosync checks raised inside those operations, such
     * as after the open during an install or at a flash's discovery start, do nothing.
     */
    private TRDeviceInstallRequest activeInstallRequest;
    private TRDeviceFlashRequest activeFlashRequest;
    private TRPayloadRequest payloadRequest;
    /**
     * Set together by primaryOpen when it reuses a cached tethering session and cleared together
     * at the end of onTetheringResult; notifyTetheringResult delivers codes to the callback, and
     * cancelTethering compares a cancelled device with the pending session.
     */
    private TRBrokerSession.TetheringDelegate tetheringCallback;
    private SessionCache pendingTethering;

    /**
     * Builds the helpers in dependency order, the scan event source first because the power
     * manager and the scanner take it. initFramework opens the database before calling this, and
     * the credential cache is reloaded at the end of construction.
     */
    private TRFramework(@NonNull Context context) {

        appContext = context.getApplicationContext();
        TRAppLifecycleObserver.initialize(context);
        bluetoothStateMonitor = new ScanEventSource(context);
        powerManager = new UUBluetoothPowerManager(context, bluetoothStateMonitor);
        brokerManager = new TRDeviceScanner(context, bluetoothStateMonitor);
        deviceManager = new ResultDispatcher(context);
        dataStore = new BinaryFileStore(context);
        TRAppLifecycleObserver.registerListener(lifecycleListener);
        CredentialCache.getInstance().reloadAll();
    }

    private TRAppLifecycleObserver.Listener lifecycleListener = new TRAppLifecycleObserver.Listener() {

        @Override
        public void onAppStateChanged(@NonNull ProcessState state) {

            // Autosync is checked on every app state change, not only on becoming active, and the
            // trigger string is the same either way. The listener stays registered after
            // resetSharedFramework, so an instance that is no longer shared does nothing.
            if (instance == TRFramework.this) {

                triggerAutosync(TRFramework.this, "TRSyncTriggerAppDidBecomeActive");

            }

        }

        @Override
        public void onIdleModeChanged(boolean idleModeEnabled) {

        }

    };

    /**
     * The one listener this instance has added to bluetoothStateMonitor on the app's behalf, kept
     * so registerForBluetoothStateChanges can remove it before adding a new one.
     */
    private ScanEventSource.ScanEventListener bluetoothStateListener = null;

    public static class Notifications {

        public static final String NEED_FRAMEWORK_INSTANCE = "com.onity.directkey.framework.notification.NEED_FRAMEWORK_INSTANCE";

    }

    /**
     * Both fields are nullable Booleans so that leaving one unset differs from false: a null
     * autosyncEnabled leaves the stored autosync setting untouched, and a null
     * passiveScanningEnabled reads as disabled.
     */
    public static class InitOptions {

        // If null, passive scanning is treated as disabled
        public Boolean passiveScanningEnabled;

        public Boolean autosyncEnabled;

    }

    /**
     * Same as the three-argument form with no options, so passive scanning reads as off and the
     * stored autosync setting is kept.
     */
    @Nullable
    public static synchronized TRError initFramework(@NonNull Context context, @Nullable String userPassword) {

        return initFramework(context, userPassword, null);

    }

    /**
     * Returns null on success or the first error in this order: already initialized, null
     * password, then a database open failure. The database is opened before construction because
     * applyInitOptions and the first autosync check go through TRDatabase2.getInstance(); on any
     * error instance stays null, so the call can be repeated. Options are applied before the first
     * autosync check, so an autosyncEnabled of false already stops it.
     */
    @Nullable
    public static synchronized TRError initFramework(@NonNull Context context, @Nullable String userPassword, @Nullable InitOptions initOptions) {

        // Prevent double init
        if (instance != null) {

            return TRError.invalidApiCall("initFramework", "Framework already initialized.");

        }

        if (userPassword == null) {

            return TRError.invalidParam("userPassword", "User password must not be nil");

        }

        TRError error = initStorage(context, userPassword);
        if (error != null) {

            return error;

        }

        // The server client is set up before the instance exists because the autosync just below
        // may start a sync through TRServer.getInstance().
        TRServer.initialize(context);

        instance = new TRFramework(context);
        instance.applyInitOptions(initOptions);
        instance.autosync("TRSyncTriggerAfterFrameworkInit");

        String descriptionOfState = ScanEventSource.describeState(instance.getBluetoothState());
        debugLog(TRFramework.class, "initFramework", "Bluetooth state: " + descriptionOfState);

        return null;
    }

    /**
     * The options object itself is kept, so fields the caller changes on it afterwards still
     * affect isPassiveScanningEnabled.
     */
    private void applyInitOptions(@Nullable InitOptions initOptions) {

        this.initOptions = initOptions;

        if (initOptions == null) {

            return;

        }

        if (initOptions.autosyncEnabled != null) {

            this.setAutosyncEnabled(initOptions.autosyncEnabled);

        }

    }

    /**
     * Derives key bytes from the context and the password and returns an error if that yields
     * null; otherwise it returns what TRDatabase2.openDatabase reports, which initFramework reads
     * as success when null.
     */
    private static TRError initStorage(Context context, String userPassword) {

        byte[] key = CryptoUtil.deriveDatabaseKey(context, userPassword);
        if (key == null) {

            return TRError.undefinedWithMessage("Unable to create database encryption key");

        }

        // With Base64.DEFAULT, Android wraps lines and ends the output with a newline, and this
        // exact text becomes the database key. For example, a 32-byte key encodes to 44 characters
        // plus "\n". Changing the flags changes the string passed to TRDatabase2.openDatabase for the same
        // derived bytes.
        String dbKey = Base64.encodeToString(key, Base64.DEFAULT); // Base64 encode the database key

        return TRDatabase2.openDatabase(context, dbKey);

    }

    /**
     * Releases the shared framework instance and resets its storage. Fails if an authorization,
     * a sync or a device operation is still active.
     */
    @Nullable
    public static TRError resetSharedFramework(Context context) {

        // With no shared instance the checks are skipped and only the database reset runs. The
        // checks go authorization, then sync, then active broker devices, and the first hit
        // returns without touching the database or the instance. Past them, instance becomes null
        // even when TRDatabase.reset returned an error, so initFramework is needed again in both
        // cases.
        TRFramework oldFramework = TRFramework.sharedInstance();
        if (oldFramework != null) {

            // Authorization in progress
            if (oldFramework.isAuthorizationInProgress()) {

                return TRError.invalidApiCall("resetSharedFramework", "Authorization in progress");

            }

            // Checks to see if there is a sync in progress
            if (oldFramework.getActiveSyncRequest() != null) {

                return new TRError(TRFrameworkError.TRFrameworkErrorSyncActive);

            }

            // Checks to see if there is a active device
            ArrayList<TRDevice> devices = oldFramework.getActiveDevices();
            if (devices != null && devices.size() > 0) {

                return new TRError(TRFrameworkError.TRFrameworkErrorDeviceActive);

            }

        }

        TRError error = TRDatabase.reset(context);
        instance = null;

        return error;
    }

    @Nullable
    public static TRFramework sharedInstance() {

        return instance;

    }

    public static boolean isSharedPassiveScanningEnabled() {

        TRFramework framework = sharedInstance();
        if (framework != null) {

            return framework.isPassiveScanningEnabled();

        }

        return false;
    }

    /**
     * True only when options were given and passiveScanningEnabled is Boolean.TRUE; null options,
     * a null field or false all give false, and isSharedPassiveScanningEnabled adds false for a
     * missing instance.
     */
    public boolean isPassiveScanningEnabled() {

        InitOptions options = initOptions;
        if (options != null) {

            Boolean passiveScanningEnabled = options.passiveScanningEnabled;
            if (passiveScanningEnabled != null && passiveScanningEnabled) {

                return true;

            }

        }

        return false;
    }

    /**
     * Returns true if the local application state is up to date.
     */
    public final boolean isLocalDeviceUpToDate() {
        return TRDatabase2.getInstance().isCookieConfigValid();
    }

    /**
     * Installed by startDiscovery as each discovery request's scan start listener, so every
     * discovery start is a chance to autosync.
     */
    private void onDiscoveryStarted() {

        this.autosync("TRSyncTriggerAfterDiscoveryStarted");

    }

    /**
     * Installed by startDiscovery as the scan end listener. Zeroing the stored credential sync
     * time makes the elapsed-time test in needsToSync pass, because the current time minus 0
     * exceeds any limit an int frequency can express, so the autosync that follows syncs whenever
     * the earlier checks there allow it.
     */
    private void onNoDevicesFound() {

        TRDatabase2.getInstance().setLastCredentialSyncTime(0L);
        this.autosync("TRSyncTriggerAfterNoDevicesFound");

    }

    /**
     * Counts rows of tr_beacon with an empty selection and no arguments, timing only the query
     * with wall-clock millis for the debug log; the count is returned unchanged.
     */
    public final int countBeaconLogs() {

        long startTime = System.currentTimeMillis();
        int count = TRDatabase2.getInstance().count("tr_beacon", "", null);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        String message = "BeaconLogCount: " + count + ", Took " + elapsedTime + " millis to quer.";
        BleLogger.debug(TRFramework.class, "countBeaconLogs", message);

        return count;
    }

    public void clearBeaconLog() {

        TRDatabase2.getInstance().clearBeaconTable();

    }

    /**
     * Returns a list of the beacons that the mobile device has seen
     * since the last time it was cleared.
     */
    public final ArrayList<TRBeacon> listBeacons(long offset, long limit) {

        ArrayList<TRBeacon> beaconsSeen = new ArrayList<TRBeacon>();
        System.currentTimeMillis();
        ArrayList<BeaconLogEntry> beaconLogs = TRDatabase2.getInstance().getBeaconsInRange(offset, limit);
        for (BeaconLogEntry beaconLog : beaconLogs) {

            beaconsSeen.add(beaconLog.toBeacon());

        }

        return beaconsSeen;
    }

    public final int getAutomaticAuditLogReadCount() {

        return TRDatabase2.getInstance().getNumBackReads();
    }

    /**
     * Without installer mode the delegate gets an empty list at once on the calling thread.
     * Otherwise loading runs in the runInBackground task and the delegate is called from that
     * task, not posted to the main thread.
     */
    public final void listDeviceNames(@NonNull final TROwner owner, @NonNull final TRDeviceNameListDelegate delegate) {

        if (!this.isInstallerModeEnabled()) {

            notifyDeviceNameList(new ArrayList<TRDeviceName>(), delegate);

            return;

        }

        MainThreadExecutor.runInBackground(() -> loadDeviceNames(owner, delegate));

    }

    /**
     * Joins two queries: the device name cookies give a serial number per name, then each name row
     * for the owner gets the owner set and the serial looked up by its name. When two cookies
     * share a name the later one in the list wins, and a name without a cookie gets a null serial.
     */
    private static void loadDeviceNames(TROwner owner, TRDeviceNameListDelegate delegate) {

        ArrayList<AuthCookie> devices = TRDatabase2.getInstance().getDeviceNameCookies();
        HashMap serialNumbersByName = new HashMap<>();
        for (AuthCookie device : devices) {

            serialNumbersByName.put(device.getDeviceName(), device.getSerialNumber());

        }

        ArrayList<TRDeviceName> deviceNames = TRDatabase2.getInstance().getDeviceNamesForOwner(owner);
        for (TRDeviceName deviceName : deviceNames) {

            deviceName.setOwner(owner);
            deviceName.setAssignedDeviceSerial((Long) serialNumbersByName.get(deviceName.getDeviceName()));

        }

        notifyDeviceNameList(deviceNames, delegate);

    }

    /**
     * Passes a null product code, leaving the choice of sets to getFirmwareSetsForProduct.
     */
    public final void listFirmwareSets(@NonNull TRFirmwareSetDelegate delegate) {

        this.listFirmwareSets(null, delegate);

    }

    /**
     * Follows the same thread rules as listDeviceNames: an immediate empty list without installer
     * mode, otherwise the delegate runs inside the background task.
     */
    public final void listFirmwareSets(@Nullable final String productCode, @NonNull final TRFirmwareSetDelegate delegate) {

        if (!this.isInstallerModeEnabled()) {

            notifyFirmwareSetList(new ArrayList<TRFirmwareSet>(), delegate);

            return;

        }

        MainThreadExecutor.runInBackground(() -> loadFirmwareSets(productCode, delegate));

    }

    private static void loadFirmwareSets(final String productCode, final TRFirmwareSetDelegate delegate) {

        ArrayList<TRFirmwareSet> firmwareSets = TRDatabase2.getInstance().getFirmwareSetsForProduct(productCode);
        notifyFirmwareSetList(firmwareSets, delegate);

    }

    /**
     * Completion for importFirmwareFile; in every call importFirmwareOnWorker makes, exactly one
     * of the set and the error is non-null.
     */
    public interface DKImportFirmwareDelegate {

        private static void notifyFirmwareSet(final DKImportFirmwareDelegate delegate,
                                              final TRFirmwareSet firmwareSet,
                                              final TRError error) {

            delegate.onComplete(firmwareSet, error);

        }

        /**
         * Exceptions that escape runOnMainThread are logged under TRErrorDelegate's tag and not
         * rethrown into the background task that calls this.
         */
        public static void safeInvokeOnMainThread(@NonNull final DKImportFirmwareDelegate delegate,
                                                  @Nullable final TRFirmwareSet firmwareSet,
                                                  @Nullable final TRError error) {

            try {

                MainThreadExecutor.runOnMainThread(() -> notifyFirmwareSet(delegate, firmwareSet, error));

            } catch (Exception e) {

                BleLogger.error(TRErrorDelegate.class, "safeInvokeOnMainThread.DKImportFirmwareDelegate", e);

            }

        }

        public void onComplete(@Nullable TRFirmwareSet firmwareSet, @Nullable TRError error);

    }

    /**
     * Returns at once; validation, the file read and the database insert all run in
     * importFirmwareOnWorker inside the background task, and the result is posted to the main
     * thread.
     */
    public void importFirmwareFile(@NonNull final Uri uri,
                                   @NonNull final String productCode,
                                   @NonNull final DKImportFirmwareDelegate delegate) {

        MainThreadExecutor.runInBackground(() -> importFirmwareOnWorker(productCode, delegate, uri));

    }

    /**
     * Checks run cheapest first: blank code, non-hex code, then a database lookup by the file's
     * display name, and only then is the file parsed. Duplicates are found by display name alone,
     * so the same content under a new name imports again while a different file with a used name
     * is refused.
     */
    private void importFirmwareOnWorker(final String productCode,
                                        final DKImportFirmwareDelegate delegate,
                                        final Uri uri) {

        if (StringUtils2.isEmpty(productCode)) {

            DKImportFirmwareDelegate.safeInvokeOnMainThread(delegate,
                    null,
                    TRError.invalidApiCall("importFirmwareFile", "Product code is blank"));

            return;

        }

        if (!StringUtils2.isHex(productCode)) {

            DKImportFirmwareDelegate.safeInvokeOnMainThread(delegate,
                    null,
                    TRError.invalidApiCall("importFirmwareFile", "Product code is not a valid hex string"));

            return;

        }

        String fileName = UriUtils.queryDisplayName(appContext, uri);
        if (TRDatabase2.getInstance().hasFirmwareSetWithDesc(fileName)) {

            DKImportFirmwareDelegate.safeInvokeOnMainThread(delegate,
                    null,
                    TRError.invalidApiCall("importFirmwareFile", "Firmware file already imported"));

            return;

        }

        FirmwareSet firmwareSet = FirmwareSet.fromUri(appContext, uri);
        if (firmwareSet == null) {

            DKImportFirmwareDelegate.safeInvokeOnMainThread(delegate,
                    null,
                    TRError.undefinedWithMessage("Failed to import firmware set"));

            return;

        }

        // The product code comes from the caller and is set after parsing, so it replaces anything
        // the parsed set held.
        firmwareSet.setProduct(productCode);

        TRDatabase2.getInstance().addFirmwareSet(firmwareSet);

        TRFirmwareSet frameworkFirmwareSet = new TRFirmwareSet(firmwareSet);
        DKImportFirmwareDelegate.safeInvokeOnMainThread(delegate, frameworkFirmwareSet, null);

    }

    /**
     * The work runs in the background task; the delegate is posted to the main thread with null on
     * success or the refusal error.
     */
    public void deleteFirmwareSet(@NonNull final TRFirmwareSet firmwareSet,
                                  @NonNull final TRErrorDelegate delegate) {

        MainThreadExecutor.runInBackground(() -> deleteFirmwareSetOnWorker(firmwareSet, delegate));

    }

    private static void deleteFirmwareSetOnWorker(TRFirmwareSet firmwareSet, TRErrorDelegate delegate) {

        // Only locally imported firmware sets can be deleted
        String localId = firmwareSet.guid;
        // A set is deleted only when its guid is non-empty; a null or empty guid gives an
        // invalid-call error and leaves the database unchanged.
        if (localId != null && !localId.isEmpty()) {

            TRDatabase2.getInstance().deleteFirmwareSet(firmwareSet);

            TRErrorDelegate.safeInvokeOnMainThread(delegate, null);

            return;

        }

        TRErrorDelegate.safeInvokeOnMainThread(delegate, TRError.invalidApiCall("deleteFirmwareSet", "Cannot delete firmware sets from server"));

    }

    /**
     * Cancels the broker session for the device, then any tethering wait for it, whatever cancel
     * returned. The delegate is posted to the main thread with the device once the session reports
     * the cancel, and the boolean is only what TRBrokerSession.cancel returned.
     */
    public final boolean cancelRequest(@NonNull final TRDevice device, @NonNull final TRDeviceDelegate delegate) {

        boolean result = TRBrokerSession.cancel(device, session -> onRequestCancelled(delegate, device, session));

        this.cancelTethering(device);

        return result;
    }

    private void onRequestCancelled(TRDeviceDelegate delegate, TRDevice device, TRBrokerSession session) {

        notifyDeviceEntered(delegate, device);

    }

    /**
     * Stops the advertisement started by notifyFlashEvent; onTetheringResult calls it once a
     * tethered open has ended.
     */
    private void releaseTetheringSession() {

        this.deviceManager.stopBroadcast();

    }

    public final void stopDiscovery() {

        brokerManager.stopDiscovery();

    }

    public final TRDiscoveryRequest getActiveDiscovery() {

        TRDiscoveryRequest request = this.brokerManager.getDiscoveryRequest();
        return request;

    }

    /**
     * The static field is read once into a local so a concurrent reset cannot null it between the
     * check and the use; any exception while reaching the scanner is logged and null returned.
     */
    @Nullable
    public static UUBluetoothScanner getBluetoothScanner() {

        try {

            TRFramework framework = TRFramework.instance;
            if (framework != null) {

                return framework.brokerManager.scanner;

            }

        } catch (Exception e) {

            BleLogger.logException(TRFramework.class, "getBluetoothScanner", "", e);

        }

        return null;

    }

    /**
     * Returns the BinaryFileStore built in the constructor, or null when no shared instance
     * exists.
     */
    @Nullable
    public static BinaryFileStore getCredentialManager() {

        TRFramework framework = TRFramework.instance;
        if (framework != null) {

            return framework.dataStore;

        }

        return null;
    }

    /**
     * Use this method to determine if Bluetooth Low Energy is supported on
     * this platform. If this method returns false, then BTLE is not supported.
     */
    public final boolean isBTLESupported() {

        return JsonLexer.isBluetoothLeSupported(appContext);
    }

    /**
     * Use this method to check what state the Bluetooth device is in.
     *
     * Returns null if the state is unknown.
     */
    @Nullable
    public final Integer getBluetoothState() {

        return JsonLexer.getBluetoothState(this.appContext);
    }

    /**
     * The delegate receives the power manager's success flag on the main thread. If starting the
     * power cycle throws, the exception is logged and the delegate is never called.
     */
    public void powerCycleBluetooth(@NonNull final DKBoolDelegate delegate) {

        try {

            this.powerManager.powerCycle((UUBluetoothPowerManager.PowerCycleDelegate) success -> notifyPowerCycle(delegate, success));

        } catch (Exception e) {

            BleLogger.logException(TRFramework.class, "powerCycleBluetooth", "", e);

        }

    }

    /**
     * Copies the current tuning values and the location provider into a new config on every call,
     * so a change made through the setters below applies to the next operation, not to a session
     * already built. Callers then fill in device and operationRequest themselves.
     */
    @NonNull
    public ConnectionConfig createBrokerSession() {

        ConnectionConfig session = new ConnectionConfig(appContext);
        session.bleTimeoutMs = getBrokerCommSetupTimeout();
        session.connectTimeoutMs = getBrokerConnectTimeout();
        session.connectAttempts = getBrokerConnectAttempts();
        session.locationProvider = getLocationProvider();
        session.postConnectSleepMs = getBrokerPostConnectSleepTime();
        session.retryCount = getInvalidFrameAckLimit();

        return session;
    }

    public final boolean isDebugLoggingEnabled() {

        return TRDatabase2.getInstance().isDebugLoggingEnabled();
    }

    public final boolean isInstallerModeEnabled() {

        return TRDatabase2.getInstance().isInstallerModeEnabled();
    }

    public final void clearClientMetaData() {

        TRDatabase2.getInstance().clearClientMetaData();
    }

    public final void clearDebugLog() {

        TRDatabase2.getInstance().clearTable("tr_debug_log");
    }

    /**
     * The short form of each log level passes a component type of 0; all levels write their rows
     * through TRDatabase2.
     */
    public void logDebug(String clientDeveloper, String activityPerformed, long errorCode, String description, String notes) {

        logDebug(clientDeveloper, activityPerformed, errorCode, 0L, description, notes);

    }

    public void logDebug(String clientDeveloper, String activityPerformed, long errorCode, long componentType, String description, String notes) {

        TRDatabase2.getInstance().logDebug(clientDeveloper, activityPerformed, errorCode, componentType, description, notes);

    }

    public final int countDebugLogs() {

        long startTime = System.currentTimeMillis();
        int count = TRDatabase2.getInstance().count("tr_debug_log", "", null);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        String message = "DebugLogCount: " + count + ", Took " + elapsedTime + " millis to quer.";
        BleLogger.debug(TRFramework.class, "countDebugLogs", message);

        return count;
    }

    public void logInfo(String clientDeveloper, String activityPerformed, long errorCode, String description, String notes) {

        logInfo(clientDeveloper, activityPerformed, errorCode, 0L, description, notes);

    }

    public void logInfo(String clientDeveloper, String activityPerformed, long errorCode, long componentType, String description, String notes) {

        TRDatabase2.getInstance().logInfo(clientDeveloper, activityPerformed, errorCode, componentType, description, notes);

    }

    public void logWarn(String clientDeveloper, String activityPerformed, long errorCode, String description, String notes) {

        logWarn(clientDeveloper, activityPerformed, errorCode, 0L, description, notes);

    }

    public void logWarn(String clientDeveloper, String activityPerformed, long errorCode, long componentType, String description, String notes) {

        TRDatabase2.getInstance().logWarning(clientDeveloper, activityPerformed, errorCode, componentType, description, notes);

    }

    public void logError(String clientDeveloper, String activityPerformed, long errorCode, String description, String notes) {

        logError(clientDeveloper, activityPerformed, errorCode, 0L, description, notes);

    }

    public void logError(String clientDeveloper, String activityPerformed, long errorCode, long componentType, String description, String notes) {

        TRDatabase2.getInstance().logError(clientDeveloper, activityPerformed, errorCode, componentType, description, notes);

    }

    /**
     * Returns a list of the debug logging entries from the database.
     */
    public final ArrayList<TRLogEntry> listDebugLogs(long offset, long limit) {

        ArrayList<TRLogEntry> debugLogEntries = new ArrayList<TRLogEntry>();
        long startTime = System.currentTimeMillis();
        ArrayList<DebugLogRecord> debugLogs = TRDatabase2.getInstance().getDebugLogsInRange(offset, limit);
        BleLogger.debug(TRFramework.class, "listDebugLogs", "took: " + (System.currentTimeMillis() - startTime) + " millis to fetch debug logs, offset: " + offset + ", limit: " + limit);

        for (DebugLogRecord debugLog : debugLogs) {

            debugLogEntries.add(debugLog.toLogEntry());

        }

        return debugLogEntries;
    }

    /**
     * Passes -1 for both offset and limit to the paged form.
     */
    public final void listAuthorizedDevices(@NonNull TRDeviceListDelegate delegate) {

        listAuthorizedDevices(-1L, -1L, delegate);
    }

    /**
     * Each cookie in the page becomes a fresh TRDevice filled by update with only that cookie. The
     * query runs in the AsyncTask background and the delegate is called from onPostExecute on the
     * main thread; a failure gives a null list with a null error.
     */
    public final void listAuthorizedDevices(final long offset, final long limit, @NonNull final TRDeviceListDelegate delegate) {

        DeviceListAsyncTask task = new DeviceListAsyncTask() {

            @Override
            public ArrayList<TRDevice> loadDevices() {

                ArrayList<TRDevice> devices = new ArrayList<TRDevice>();
                for (AuthCookie key : TRDatabase2.getInstance().getCookiesInRange(offset, limit)) {

                    TRDevice device = new TRDevice();
                    device.update(null, key, null);
                    devices.add(device);

                }

                return devices;
            }
        };

        task.execute(delegate);

    }

    /**
     * Public bridge that lets DeviceListAsyncTask, a static nested class, reach the private
     * notifier; the raw list is passed on unchecked.
     */
    public static void dispatchDeviceList(ArrayList list, TRError error, TRDeviceListDelegate delegate) {

        notifyDeviceList(list, error, delegate);

    }

    /**
     * Calls the delegate on the current thread; a null delegate is ignored and an exception from
     * it is logged, not rethrown.
     */
    private static void notifyDeviceList(
        final ArrayList<TRDevice> permittedDevices,
        final TRError error,
        final TRDeviceListDelegate delegate) {

        if (delegate != null) {

            try {

                delegate.onComplete(permittedDevices, error);

            } catch (Exception e) {

                BleLogger.error(TRFramework.class, "notifyDeviceListDelegate", e);

            }

        }

    }

    /**
     * Returns a boolean telling the caller if this mobile device
     * is in a state that needs a sync with the server
     *
     * Returns YES if we need to sync with the server
     */
    public boolean needsToSync() {

        // Do not autosync if we aren't even authorized
        boolean result = false;
        // The checks are ordered and the first that decides wins. No authorization, or an active
        // install, flash or payload request, gives false; otherwise the result is true for an
        // out-of-date local config, pending tracking rows, no cookie found by
        // hasType52OrProto5Cookie, a stale credential sync, pending beacons or a non-zero
        // countDebugLogsUploaded, tried in that order. Each branch logs its reason.
        if (!this.isAuthorized()) {

            BleLogger.debug(TRFramework.class, "needsToSync", "Framework is not authorized, skipping autosync");

        }
        else if (this.activeInstallRequest != null) {

            BleLogger.debug(TRFramework.class, "needsToSync", "There is an active install, skipping autosync");

        }
        else if (this.activeFlashRequest != null) {

            BleLogger.debug(TRFramework.class, "needsToSync", "There is an active flash, skipping autosync");

        }
        else if (this.payloadRequest != null) {

            BleLogger.debug(TRFramework.class, "needsToSync", "There is an active payload request, skipping autosync");

        }
        else if (!this.isLocalDeviceUpToDate()) {

            BleLogger.debug(TRFramework.class, "needsToSync", "Key is not updated, shouldAutosync = YES");
            result = true;

        }
        else {

            // Checks to see if we have pending tracking records
            int pendingTracking = TRDatabase2.getInstance().count("tr_tracking", null, null);
            if (pendingTracking > 0) {

                String message = "There are " + pendingTracking + " pending tracking records, shouldAutosync = YES";
                BleLogger.debug(TRFramework.class, "needsToSync", message);
                result = true;

            }
            else {

                boolean authCookiesExist = TRDatabase2.getInstance().hasType52OrProto5Cookie();
                if (!authCookiesExist) {

                    BleLogger.debug(TRFramework.class, "needsToSync", "There are zero auth cookies and no protobuf system auth cookies, shouldAutosync = YES");
                    result = true;

                }
                else {

                    // Sync credentials if we haven't in a long time
                    long lastCredentialSync = System.currentTimeMillis() - TRDatabase2.getInstance().getLastCredentialSyncTime();
                    if (lastCredentialSync > (getCredentialSyncFrequency() * 60000)) {

                        BleLogger.debug(TRFramework.class, "needsToSync", "Time since last credential sync: " + lastCredentialSync + " , shouldAutosync = YES");
                        result = true;

                    }
                    else {

                        // Checks to see if we have pending beacon records
                        int beaconCount = TRDatabase2.getInstance().countBeacons();
                        if (beaconCount > 0) {

                            String message = "There are " + beaconCount + " pending beacon records, shouldAutosync = YES";
                            BleLogger.debug(TRFramework.class, "needsToSync", message);
                            result = true;

                        }
                        else {

                            // Checks to see if we have pending debug logs
                            int debugCount = TRDatabase2.getInstance().countDebugLogsUploaded();
                            if (debugCount > 0) {

                                String message = "There are " + debugCount + " pending debug log records, shouldAutosync = YES";
                                BleLogger.debug(TRFramework.class, "needsToSync", message);
                                result = true;

                            }
                            else {

                                BleLogger.debug(TRFramework.class, "needsToSync", "Nothing to trigger an autosync, skipping.");

                            }

                        }

                    }

                }

            }

        }

        return result;
    }

    /**
     * @return true if autosync is enabled and a sync is needed, otherwise false
     */
    private boolean shouldAutosync() {

        // The stored switch is read before needsToSync so a disabled autosync skips all the
        // database queries there.
        if (!this.isAutosyncEnabled()) {

            BleLogger.debug(TRFramework.class, "shouldAutosync", "Autosync is disabled, skipping autosync");

            return false;

        }

        return this.needsToSync();

    }

    /**
     * Wraps the PIN into the request's authentication, overwriting whatever was set there, and
     * continues with the main form.
     */
    @Deprecated
    public final void installDevice(
        @NonNull TRDeviceInstallRequest installRequest,
        @NonNull String userPin,
        @NonNull TRInstallProgressDelegate progressDelegate,
        @NonNull TRInstallCompletionDelegate completionDelegate) {

        installRequest.authentication = DKOperationAuthentication.userPin(userPin);
        this.installDevice(installRequest, progressDelegate, completionDelegate);
    }

    /**
     * Returns at once with an error posted to the main thread when the device lacks mode 6
     * support, installer mode is off, the database is not configured or a sync runs, checked in
     * that order. Otherwise discovery stops, activeInstallRequest is set and seven steps run in
     * list order, ending in onInstallFinished.
     */
    public final void installDevice(
        @NonNull final TRDeviceInstallRequest installRequest,
        @NonNull TRInstallProgressDelegate progressDelegate,
        @NonNull final TRInstallCompletionDelegate completionDelegate) {

        if (!installRequest.device.supportsMode6()) {

            TRInstallCompletionDelegate.safeInvokeOnMainThread(completionDelegate, installRequest, TRError.productCodeUnsupported("installDevice"));

            return;

        }

        if (!isInstallerModeEnabled()) {

            TRInstallCompletionDelegate.safeInvokeOnMainThread(completionDelegate, installRequest, TRError.installerModeRequired("installDevice"));

            return;

        }

        // Clears a cancel flag left by an earlier run of the same request object, since
        // onInstallStepDone ends the chain whenever the flag is set.
        installRequest.setCancelled(false);
        final TimeMetric timer = new TimeMetric();
        timer.start(true);

        if (!TRDatabase2.getInstance().isConfigured()) {

            TRInstallCompletionDelegate.safeInvokeOnMainThread(completionDelegate, installRequest, new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized));

            return;

        }

        if (this.syncRequest != null) {

            TRInstallCompletionDelegate.safeInvokeOnMainThread(completionDelegate, installRequest, new TRError(TRFrameworkError.TRFrameworkErrorSyncActive));

            return;

        }

        // Halt discovery
        this.stopDiscovery();

        // Each step first compares the request's state ordinal with its own and completes at once
        // with no error when the request is already past it, so a request whose state is OpenLock
        // reruns only openLock and finalizeInstall. That skip relies on
        // TRDeviceInstallRequest.State declaring its constants in the same order as this list.
        ArrayList<InstallStep> steps = new ArrayList<InstallStep>();
        steps.add((request, progress, completion) -> programBroker(request, progress, completion));
        steps.add((request, progress, completion) -> transferInventory(request, progress, completion));
        steps.add((request, progress, completion) -> assignRoomOnServer(request, progress, completion));
        steps.add((request, progress, completion) -> assignModuleToProperty(request, progress, completion));
        steps.add((request, progress, completion) -> confirmAssignmentOnServer(request, progress, completion));
        steps.add((request, progress, completion) -> openLock(request, progress, completion));
        steps.add((request, progress, completion) -> finalizeInstall(request, progress, completion));

        this.activeInstallRequest = installRequest;
        this.runInstallSteps(steps, installRequest, progressDelegate,
                (completedRequest, error) -> onInstallFinished(timer, completionDelegate, installRequest, completedRequest, error));

    }

    /**
     * Authorization is read from the database's keybox state, independent of the in-progress flag.
     */
    private boolean isAuthorized() {

        boolean isAuthorized = TRDatabase2.getInstance().isKeyboxReady();
        return isAuthorized;

    }

    private synchronized boolean isAuthorizationInProgress() {

        return this.authorizationInProgress;

    }

    /**
     * Each way out of the step chain ends here, whether success, a step error or cancellation, so
     * activeInstallRequest is cleared before the caller hears the result on the main thread; the
     * measured install time is only logged.
     */
    private void onInstallFinished(TimeMetric timer, TRInstallCompletionDelegate completionDelegate, TRDeviceInstallRequest installRequest, TRDeviceInstallRequest completedRequest, TRError error) {

        timer.stop();
        String message = "Install took " + timer.getDuration() + " Millis";
        BleLogger.debug(TRFramework.class, "installDevice", message);
        this.activeInstallRequest = null;

        TRInstallCompletionDelegate.safeInvokeOnMainThread(completionDelegate, installRequest, error);

    }

    /**
     * Removes the head of the shared step list before running it, so the list shrinks as the chain
     * advances and an empty list means every step completed. That end is reported with safeInvoke
     * on the current thread to the wrapper built in installDevice.
     */
    private void runInstallSteps(@NonNull final ArrayList<InstallStep> steps, @NonNull final TRDeviceInstallRequest installRequest, @NonNull final TRInstallProgressDelegate progressDelegate, @NonNull final TRInstallCompletionDelegate completionDelegate) {

        if (steps.size() == 0) {

            TRInstallCompletionDelegate.safeInvoke(completionDelegate, installRequest, null);

            return;

        }

        // An exception thrown by a step is caught and logged by InstallStep.safeInvoke, which then
        // ends the install with that error. Only the step's own completion call moves the chain to
        // the next step.
        InstallStep.safeInvoke(steps.remove(0), installRequest, progressDelegate,
                error -> onInstallStepDone(completionDelegate, installRequest, steps, progressDelegate, error));

    }

    /**
     * A step error ends the install with that error, and a set cancel flag ends it with
     * UserCancelled; both are checked only between steps. Otherwise the next step starts on the
     * thread that delivered this completion.
     */
    private void onInstallStepDone(TRInstallCompletionDelegate completionDelegate, TRDeviceInstallRequest installRequest, ArrayList<InstallStep> steps, TRInstallProgressDelegate progressDelegate, TRError error) {

        if (error != null) {

            TRInstallCompletionDelegate.safeInvoke(completionDelegate, installRequest, error);

            return;

        }

        if (installRequest.isCancelled()) {

            TRInstallCompletionDelegate.safeInvoke(completionDelegate, installRequest, new TRError(TRFrameworkError.TRFrameworkErrorUserCancelled));

            return;

        }

        this.runInstallSteps(steps, installRequest, progressDelegate, completionDelegate);

    }

    /**
     * Sets the flag that onInstallStepDone reads, then cancels the broker session and any
     * tethering wait for the device; the device delegate here only logs.
     */
    public final void cancelInstall(@NonNull TRDeviceInstallRequest installRequest) {

        installRequest.setCancelled(true);
        this.cancelRequest(installRequest.device, device -> cancelInstallDevice(device));

    }

    private void cancelInstallDevice(TRDevice device) {

        String message = "Device operation cancelled during install";
        BleLogger.debug(TRFramework.class, "cancelInstall", message);
    }

    /**
     * Pauses discovery and programs the broker with the config from installRequest.createConfig();
     * onProgramBrokerResult removes the device from the scanner and stores the config that came
     * back.
     */
    private void programBroker(@NonNull final TRDeviceInstallRequest installRequest, @NonNull TRInstallProgressDelegate progressDelegate, @NonNull final TRErrorDelegate completionDelegate) {

        TRDeviceInstallRequest.State requestState = TRDeviceInstallRequest.State.ProgramBroker;
        // The request is already past this step, so it completes as a success without touching the
        // device and the chain moves on; the other steps test the same way.
        if (installRequest.state.ordinal() > requestState.ordinal()) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        installRequest.state = requestState;
        TRInstallProgressDelegate.safeInvokeOnMainThread(progressDelegate, installRequest);

        brokerManager.pauseDiscovery();
        ConnectionConfig session = this.createBrokerSession();
        session.operationRequest = installRequest;
        session.device = installRequest.device;

        TRBrokerSession.programBroker(session.device, session, installRequest.createConfig(),
                (brokerConfig, error, tracking) -> onProgramBrokerResult(installRequest, completionDelegate, brokerConfig, error, tracking));

    }

    private void onProgramBrokerResult(
        TRDeviceInstallRequest installRequest,
        TRErrorDelegate completionDelegate,
        TRBrokerConfig brokerConfig,
        TRError error,
        DKTracking tracking) {

        // configAfterProgram is set even on failure, possibly to null. transferInventory,
        // openLock, confirmAssignmentOnServer and the remote program result read it, but they run
        // only after this step succeeded or when a resumed request skipped it.
        brokerManager.removeDevice(installRequest.device);
        if (error == null && brokerConfig != null) {

            BrokerConfigEntity brokerConfigEntity = BrokerConfigEntity.fromConfig(brokerConfig);

            TRDatabase2.getInstance().addDevice(brokerConfigEntity);

        }

        installRequest.configAfterProgram = brokerConfig;
        TRErrorDelegate.safeInvoke(completionDelegate, error);

    }

    /**
     * Sends the programmed config to the server inventory; transferredInventory starts false and
     * becomes true only on a clean server reply.
     */
    private void transferInventory(@NonNull final TRDeviceInstallRequest installRequest, @NonNull TRInstallProgressDelegate progressDelegate, @NonNull final TRErrorDelegate completionDelegate) {

        TRDeviceInstallRequest.State requestState = TRDeviceInstallRequest.State.TransferInventory;
        if (installRequest.state.ordinal() > requestState.ordinal()) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        installRequest.transferredInventory = false;
        installRequest.state = requestState;
        TRInstallProgressDelegate.safeInvokeOnMainThread(progressDelegate, installRequest);

        TRServer.getInstance().transferInventory(installRequest.getConfigAfterProgram(),
                error -> onTransferInventoryResult(installRequest, completionDelegate, error));

    }

    private static void onTransferInventoryResult(TRDeviceInstallRequest installRequest, TRErrorDelegate completionDelegate, TRError error) {

        if (error != null) {

            // Some transfer errors do not stop the install flow
            if (error.isDeviceExistsAlready()) {

                error = null;

            }

            // A device-exists error is turned into success so the chain continues, while
            // transferredInventory stays false to record that this run transferred nothing.
            installRequest.transferredInventory = false;

        }
        else {

            installRequest.transferredInventory = true;

        }

        TRErrorDelegate.safeInvoke(completionDelegate, error);

    }

    /**
     * Remote programming is optional: with no remote programming cookie for the device's serial,
     * or one with empty data or no owner id, the step succeeds without contacting the device and
     * remoteProgrammed stays false. A null serial throws on unboxing, which InstallStep.safeInvoke
     * turns into an undefined error.
     */
    private void assignModuleToProperty(@NonNull final TRDeviceInstallRequest installRequest, @NonNull final TRInstallProgressDelegate progressDelegate, @NonNull final TRErrorDelegate completionDelegate) {

        TRDeviceInstallRequest.State requestState = TRDeviceInstallRequest.State.AssignModuleToProperty;
        if (installRequest.state.ordinal() > requestState.ordinal()) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        installRequest.remoteProgrammed = false;
        installRequest.state = requestState;
        TRInstallProgressDelegate.safeInvokeOnMainThread(progressDelegate, installRequest);

        final RemoteProgrammingCookie credential = TRDatabase2.getInstance().getRemoteProgrammingCookieBySerial(installRequest.device.getSerialNumberAsLong().longValue());
        if (credential == null) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        byte[] propertyPermit = credential.getData();
        final Long ownerId = credential.getOwnerId();
        if (propertyPermit == null || propertyPermit.length == 0 || ownerId == null) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        // Sends the property permit from that cookie to the broker first; the remote programming
        // session starts only from its result.
        final ConnectionConfig frameworkSession = this.createBrokerSession();
        frameworkSession.operationRequest = installRequest;
        frameworkSession.device = installRequest.device;
        TRBrokerSession.sendPropertyPermit(frameworkSession.device, frameworkSession, propertyPermit,
                (error, brokerState) -> onAssignModuleResult(completionDelegate, ownerId, installRequest, frameworkSession, error, brokerState));

    }

    private void onAssignModuleResult(
        final TRErrorDelegate completionDelegate,
        Long ownerId,
        final TRDeviceInstallRequest installRequest,
        ConnectionConfig frameworkSession,
        TRError error,
        SessionData brokerState) {

        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

            return;

        }

        // Query for the credential of the owner the module was just assigned to
        AuthCookie deviceCredential = TRDatabase2.getInstance().findOwnerCredential(ownerId.longValue());
        String expectedKopFlat = StringUtils2.toStringOrEmpty(deviceCredential);
        BleLogger.debug(TRFramework.class, "assignModuleToProperty", "Expected KOP: " + expectedKopFlat);
        // A missing owner credential and one without data both end the install with the same
        // message before the device is changed.
        if (deviceCredential == null) {

            TRErrorDelegate.safeInvoke(completionDelegate, TRError.undefinedWithMessage("Remote Programming Failed"));

            return;

        }

        if (deviceCredential.getData() == null) {

            TRErrorDelegate.safeInvoke(completionDelegate, TRError.undefinedWithMessage("Remote Programming Failed"));

            return;

        }

        // Back up the current credential before the remote programming
        final AuthCookie credential = installRequest.device.getCookie();

        // The device carries the owner's credential and id for the remoteProgram call;
        // onRemoteProgramResult puts the backed-up cookie back, while the owner id set here stays.
        installRequest.device.setCookie(deviceCredential);
        installRequest.device.setOwnerId(ownerId.longValue());

        // Do the remote programming via the broker now
        ConnectionConfig programSession = this.createBrokerSession();
        programSession.operationRequest = installRequest;
        programSession.device = frameworkSession.operationRequest.device;
        TRDevice device = installRequest.device;
        // The summary from before remote programming is kept and later recorded as the
        // completion's start state.
        final SessionData oldBrokerState = device.summary;
        TRBrokerSession.remoteProgram(device, programSession,
                (programError, programState) -> onRemoteProgramResult(installRequest, credential, completionDelegate, oldBrokerState, programError, programState));

    }

    /**
     * Restores the cookie first, on success and failure alike. On success it logs the new summary,
     * records a remote programming completion keyed by the programmed config's upi, adds a
     * tracking entry for the device name, logs a table snapshot and sets remoteProgrammed.
     */
    private void onRemoteProgramResult(
        TRDeviceInstallRequest installRequest,
        AuthCookie credentialBeforeInstall,
        TRErrorDelegate completionDelegate,
        SessionData start,
        TRError error,
        SessionData finish) {

        installRequest.device.setCookie(credentialBeforeInstall);

        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

            return;

        }

        SessionData current = installRequest.device.summary;
        // %08X prints eight upper-case hex digits, zero-padded, so 6699 prints 00001A2B.
        String message = String.format(Locale.US, "Broker System Code after Remote Program: %08X", current.endTime);
        BleLogger.debug(TRFramework.class, "assignModuleToProperty", message);

        TRDatabase2.getInstance().addRemoteProgrammingCompletion(start, installRequest.configAfterProgram.upi);

        TRDatabase2.getInstance().addTrackingEntryV13(current, installRequest.deviceName.getDeviceNameId());

        TRDatabase2.getInstance().logTableSnapshot(
            "tr_remote_programming_completion",
            "After remote program");

        installRequest.remoteProgrammed = true;
        TRErrorDelegate.safeInvoke(completionDelegate, null);

    }

    /**
     * Builds a one-element list from the request and asks the server to assign the room; after
     * that, success needs an activity sync and a server confirmation before the step completes.
     */
    private void assignRoomOnServer(@NonNull final TRDeviceInstallRequest installRequest, @NonNull TRInstallProgressDelegate progressDelegate, @NonNull final TRErrorDelegate completionDelegate) {

        TRDeviceInstallRequest.State requestState = TRDeviceInstallRequest.State.AssignRoomOnServer;
        if (installRequest.state.ordinal() > requestState.ordinal()) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        installRequest.state = requestState;
        TRInstallProgressDelegate.safeInvokeOnMainThread(progressDelegate, installRequest);

        BrokerConfigEntity config = BrokerConfigEntity.fromInstallRequest(installRequest);
        ArrayList<BrokerConfigEntity> configsToBeAssigned = new ArrayList<BrokerConfigEntity>();
        configsToBeAssigned.add(config);

        TRServer.getInstance().assignRooms(configsToBeAssigned,
                error -> onAssignRoomResult(completionDelegate, installRequest, error));

    }

    private void onAssignRoomResult(final TRErrorDelegate completionDelegate, final TRDeviceInstallRequest installRequest, TRError error) {

        // The table snapshot is logged before the error check, so it is recorded after a failed
        // assignment too.
        TRDatabase2.getInstance().logTableSnapshot(
            "tr_device_entity",
            "After Assignment");

        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

            return;

        }

        // The activity sync goes through requestSyncWithServer, so a sync already running fails
        // this step with SyncActive.
        this.runActivitySync(syncError -> onAssignRoomDone(completionDelegate, installRequest, syncError));

    }

    /**
     * confirmAssignment receives the step's delegate directly, so its error or null completes the
     * step.
     */
    private static void onAssignRoomDone(TRErrorDelegate completionDelegate, final TRDeviceInstallRequest installRequest, TRError error) {

        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

        }
        else {

            TRServer.getInstance().confirmAssignment(installRequest.deviceName.getDeviceNameId(), completionDelegate);

        }

    }

    /**
     * Opens the lock once with the credential it should hold after install, looked up by the
     * programmed serial. Without that credential or its data the step succeeds and
     * attemptedOpenLock stays false.
     */
    private void openLock(@NonNull final TRDeviceInstallRequest installRequest, @NonNull TRInstallProgressDelegate progressDelegate, @NonNull final TRErrorDelegate completionDelegate) {

        TRDeviceInstallRequest.State requestState = TRDeviceInstallRequest.State.OpenLock;
        if (installRequest.state.ordinal() > requestState.ordinal()) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        installRequest.attemptedOpenLock = false;
        installRequest.state = requestState;
        TRInstallProgressDelegate.safeInvokeOnMainThread(progressDelegate, installRequest);

        AuthCookie credentialToBeSetOnLockAfterInstall = TRDatabase2.getInstance().getScanCookieBySerial(installRequest.configAfterProgram.serialNumber);
        String expectedDkpFlat = StringUtils2.toStringOrEmpty(credentialToBeSetOnLockAfterInstall);
        BleLogger.debug(TRFramework.class, "verifyInstall", "Expected KDP: " + expectedDkpFlat);
        if (credentialToBeSetOnLockAfterInstall == null || credentialToBeSetOnLockAfterInstall.getData() == null) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        installRequest.attemptedOpenLock = true;

        // Back up the credential on the broker, it is restored after the open
        final AuthCookie credentialSetOnBrokerBeforeInstall = installRequest.device.getCookie();

        installRequest.device.setCookie(credentialToBeSetOnLockAfterInstall);

        // The open goes through primaryOpen, which may reuse a cached tethering session; when its
        // result reaches onOpenResult, the autosync there does nothing because
        // activeInstallRequest is still set.
        DKPrimaryOpenRequest primaryOpenRequest = new DKPrimaryOpenRequest(installRequest.device, installRequest.authentication, false);
        primaryOpenRequest.correlationId = installRequest.correlationId;
        this.primaryOpen(primaryOpenRequest,
                response -> onOpenLockResult(installRequest, credentialSetOnBrokerBeforeInstall, completionDelegate, response));

    }

    /**
     * The open's error, or null, becomes the step result, so a failed open fails the install.
     */
    private static void onOpenLockResult(TRDeviceInstallRequest installRequest, AuthCookie credentialSetOnBrokerBeforeInstall, TRErrorDelegate completionDelegate, DKPrimaryOpenResponse response) {

        // Put back the credential which was originally on the broker
        installRequest.device.setCookie(credentialSetOnBrokerBeforeInstall);

        TRError responseError = response.error;
        TRErrorDelegate.safeInvoke(completionDelegate, responseError);

    }

    /**
     * Completes with the result of a single activity sync.
     */
    private void finalizeInstall(@NonNull TRDeviceInstallRequest installRequest, @NonNull TRInstallProgressDelegate progressDelegate, @NonNull TRErrorDelegate completionDelegate) {

        TRDeviceInstallRequest.State requestState = TRDeviceInstallRequest.State.FinalizeInstall;
        if (installRequest.state.ordinal() > requestState.ordinal()) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        installRequest.state = requestState;
        TRInstallProgressDelegate.safeInvokeOnMainThread(progressDelegate, installRequest);

        this.runActivitySync(completionDelegate);

    }

    /**
     * Records a tracking entry for the device summary and the programmed upi, then runs an
     * activity sync followed by a credential sync. permissionsDownloaded is reset to 0 and set to
     * the scan cookie count only if the credential sync succeeds.
     */
    private void confirmAssignmentOnServer(@NonNull final TRDeviceInstallRequest installRequest, @NonNull TRInstallProgressDelegate progressDelegate, @NonNull final TRErrorDelegate completionDelegate) {

        TRDeviceInstallRequest.State requestState = TRDeviceInstallRequest.State.ConfirmAssignmentOnServer;
        if (installRequest.state.ordinal() > requestState.ordinal()) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        TRDatabase2.getInstance().addTrackingEntryWithTime(installRequest.device.summary, installRequest.configAfterProgram.upi);

        installRequest.permissionsDownloaded = 0;
        installRequest.state = requestState;
        TRInstallProgressDelegate.safeInvokeOnMainThread(progressDelegate, installRequest);

        this.runActivitySync(error -> onAssignmentConfirmed(completionDelegate, installRequest, error));

    }

    private static void onAssignmentConfirmed(final TRErrorDelegate completionDelegate, final TRDeviceInstallRequest installRequest, TRError error) {

        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

        }
        else {

            TRServer.getInstance().syncCredentials(null,
                    syncError -> applyInstallCount(installRequest, completionDelegate, syncError));

        }

    }

    private static void applyInstallCount(TRDeviceInstallRequest installRequest, TRErrorDelegate completionDelegate, TRError error) {

        if (error == null) {

            installRequest.permissionsDownloaded = TRDatabase2.getInstance().countScanCookies();

        }

        TRErrorDelegate.safeInvoke(completionDelegate, error);

    }

    /**
     * Runs when the post-scan timer from runFlashReboot expires before the broker is heard;
     * cancelling both flash timers also stops the delay timer from completing the same wait.
     */
    private void onScanTimerFired(TRErrorDelegate completionDelegate, UUTimer timer, Object userInfo) {

        stopDiscovery();
        cancelFlashTimers();

        // No broker beacon was heard before the scan timeout
        TRErrorDelegate.safeInvoke(completionDelegate, new TRError(TRFrameworkError.TRFrameworkErrorPostFlashDiscoveryFailed));

    }

    /**
     * Wraps the PIN into the request's authentication, overwriting whatever was set there, and
     * continues with the main form.
     */
    public final void flashFirmware(
        @NonNull TRDeviceFlashRequest flashRequest,
        @NonNull String userPin,
        @NonNull TRFlashProgressDelegate progressDelegate,
        @NonNull TRFlashCompletionDelegate completionDelegate) {

        flashRequest.authentication = DKOperationAuthentication.userPin(userPin);
        this.flashFirmware(flashRequest, progressDelegate, completionDelegate);

    }

    /**
     * Refuses, with an error posted to the main thread, when installer mode is off, the inputs
     * fail validateInputs, the database is not configured, a sync runs or another flash is active,
     * in that order; the last case reuses the SyncActive code. Otherwise discovery stops,
     * activeFlashRequest is set and the chain runs prepare, image flashing and finish.
     */
    public final void flashFirmware(
        @NonNull final TRDeviceFlashRequest flashRequest,
        @NonNull final TRFlashProgressDelegate progressDelegate,
        @NonNull final TRFlashCompletionDelegate completionDelegate) {

        if (!this.isInstallerModeEnabled()) {

            TRError error = TRError.installerModeRequired("flashFirmware");

            TRFlashCompletionDelegate.safeInvokeOnMainThread(completionDelegate, flashRequest, error);

            return;

        }

        TRError inputErrors = flashRequest.validateInputs();
        if (inputErrors != null) {

            TRFlashCompletionDelegate.safeInvokeOnMainThread(completionDelegate, flashRequest, inputErrors);

            return;

        }

        flashRequest.setCancelled(false);
        TimeMetric flashMetric = new TimeMetric();
        flashMetric.start(true);
        // Reset before the configuration and activity checks below, so a request refused by them
        // also reads NotStarted.
        flashRequest.state = TRDeviceFlashRequest.State.NotStarted;

        // Make sure the API has been initialized
        if (!TRDatabase2.getInstance().isConfigured()) {

            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized);

            TRFlashCompletionDelegate.safeInvokeOnMainThread(completionDelegate, flashRequest, error);

            return;

        }

        if (this.syncRequest != null) {

            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorSyncActive);

            TRFlashCompletionDelegate.safeInvokeOnMainThread(completionDelegate, flashRequest, error);

            return;

        }

        if (this.activeFlashRequest != null) {

            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorSyncActive);

            TRFlashCompletionDelegate.safeInvokeOnMainThread(completionDelegate, flashRequest, error);

            return;

        }

        // Halt discovery
        this.stopDiscovery();

        // Set the active flash
        this.activeFlashRequest = flashRequest;
        this.prepareFlash(flashRequest, progressDelegate,
                error -> onFlashPrepared(completionDelegate, flashRequest, progressDelegate, error));

    }

    /**
     * Each end of the flash chain goes through notifyFlashFailure, which clears
     * activeFlashRequest. Cancellation is checked here between phases as well as after each stage
     * of every image.
     */
    private void onFlashPrepared(
        final TRFlashCompletionDelegate completionDelegate,
        final TRDeviceFlashRequest flashRequest,
        final TRFlashProgressDelegate progressDelegate,
        TRError error) {

        if (error != null) {

            notifyFlashFailure(completionDelegate, flashRequest, error);

            return;

        }

        if (flashRequest.isCancelled()) {

            notifyFlashFailure(completionDelegate, flashRequest, new TRError(TRFrameworkError.TRFrameworkErrorUserCancelled));

            return;

        }

        // Start flashing images
        this.runFlashImages(flashRequest, progressDelegate,
                imagesError -> onImagesFlashed(completionDelegate, flashRequest, progressDelegate, imagesError));

    }

    private void onImagesFlashed(
        final TRFlashCompletionDelegate completionDelegate,
        final TRDeviceFlashRequest flashRequest,
        TRFlashProgressDelegate progressDelegate,
        TRError error) {

        if (error != null) {

            notifyFlashFailure(completionDelegate, flashRequest, error);

            return;

        }

        if (flashRequest.isCancelled()) {

            notifyFlashFailure(completionDelegate, flashRequest, new TRError(TRFrameworkError.TRFrameworkErrorUserCancelled));

            return;

        }

        this.finishFlash(flashRequest, progressDelegate,
                finishError -> onFlashImagesDone(completionDelegate, flashRequest, finishError));

    }

    /**
     * Reads the broker's flash configuration over a fresh session; onPrepareFlashResult chooses
     * the images from it.
     */
    private void prepareFlash(final TRDeviceFlashRequest flashRequest, TRFlashProgressDelegate progressDelegate, final TRErrorDelegate completionDelegate) {

        flashRequest.state = TRDeviceFlashRequest.State.Prepare;
        TRFlashProgressDelegate.safeInvokeOnMainThread(progressDelegate, flashRequest);

        ConnectionConfig session = this.createBrokerSession();
        session.operationRequest = new DKOperationRequest(flashRequest.device, flashRequest.authentication);
        session.device = session.operationRequest.device;

        TRBrokerSession.readFlashConfig(session,
                (brokerConfig, error, tracking) -> onPrepareFlashResult(flashRequest, completionDelegate, brokerConfig, error, tracking));

    }

    /**
     * collectSelectedImages picks the images against the broker's config, then imageProgress is
     * rebuilt with one entry per selected image in selection order, the order flashNextImage
     * walks. With no error and a null config the list is left as it was and the chain continues.
     */
    private void onPrepareFlashResult(TRDeviceFlashRequest flashRequest, TRErrorDelegate completionDelegate, TRBrokerConfig brokerConfig, TRError error, DKTracking tracking) {

        if (error == null && brokerConfig != null) {

            flashRequest.collectSelectedImages(brokerConfig);

            ArrayList<TRFirmwareImage> imagesToFlash = flashRequest.getSelectedImages();
            int numberOfImagesToFlash = imagesToFlash.size();

            BleLogger.debug(TRFramework.class, "prepareToFlash", "There are " + numberOfImagesToFlash + " sets of firmware to flash.");
            for (int i = 0; i < imagesToFlash.size(); i++) {

                String key = imagesToFlash.get(i).getComponentName();
                BleLogger.debug(TRFramework.class, "prepareToFlash", i + ": " + key);

            }

            // Create the progress objects for each image
            flashRequest.imageProgress.clear();
            for (TRFirmwareImage image : imagesToFlash) {

                TRFlashImageProgress imageProgress = new TRFlashImageProgress(image);
                flashRequest.imageProgress.add(imageProgress);

            }

        }

        TRErrorDelegate.safeInvoke(completionDelegate, error);

    }

    private void runFlashImages(@NonNull TRDeviceFlashRequest flashRequest, @NonNull TRFlashProgressDelegate progressDelegate, @NonNull TRErrorDelegate completionDelegate) {

        flashRequest.state = TRDeviceFlashRequest.State.FlashImages;
        TRFlashProgressDelegate.safeInvokeOnMainThread(progressDelegate, flashRequest);

        // The cursor starts at 0 on each run, so a reused request flashes its whole list again.
        flashRequest.imageCursor = 0;
        this.flashNextImage(flashRequest, progressDelegate, completionDelegate);

    }

    /**
     * Flashes the image at imageCursor: transmit, wait for the broker to beacon again, then read
     * back its version; onFlashVersionChecked advances the cursor and calls back here. A cursor at
     * or past the end completes with no error, so an empty image list succeeds at once.
     */
    private void flashNextImage(final TRDeviceFlashRequest flashRequest, final TRFlashProgressDelegate progressDelegate, final TRErrorDelegate completionDelegate) {

        if (flashRequest.imageCursor >= flashRequest.imageProgress.size()) {

            TRErrorDelegate.safeInvoke(completionDelegate, null);

            return;

        }

        final TRFlashImageProgress imageProgress = flashRequest.imageProgress.get(flashRequest.imageCursor);

        // Set the state of the firmware to be transmitting over the air as of now
        imageProgress.state = TRFlashImageProgress.State.Transmit;
        imageProgress.transmitTimeMetric.start(true);
        imageProgress.totalTimeMetric.start(true);
        TRFlashProgressDelegate.safeInvokeOnMainThread(progressDelegate, flashRequest);

        ArrayList commands = TRDatabase2.getInstance().getFirmwareImageData(imageProgress.image);
        final ConnectionConfig session = this.createBrokerSession();
        session.operationRequest = flashRequest;
        session.device = flashRequest.device;

        TRBrokerSession.transmitFirmware(session, commands,
                (bytesWritten, totalByteCount) -> notifyFlashTransmitProgress(imageProgress, progressDelegate, flashRequest, bytesWritten, totalByteCount),
                (error, brokerState) -> onFlashTransmitResult(imageProgress, completionDelegate, flashRequest, progressDelegate, session, error, brokerState));

    }

    /**
     * Progress is the float ratio of bytes written to the total, so 512 of 2048 gives 0.25.
     * Because the division is done in float, a total of 0 gives NaN or Infinity instead of
     * throwing.
     */
    private static void notifyFlashTransmitProgress(final TRFlashImageProgress flashProgress, final TRFlashProgressDelegate progressDelegate, final TRDeviceFlashRequest flashRequest, long bytesWritten, long totalByteCount) {

        flashProgress.transmitProgress = (float) bytesWritten / totalByteCount;
        TRFlashProgressDelegate.safeInvokeOnMainThread(progressDelegate, flashRequest);

    }

    private void onFlashTransmitResult(final TRFlashImageProgress flashProgress, final TRErrorDelegate completionDelegate, final TRDeviceFlashRequest flashRequest, final TRFlashProgressDelegate progressDelegate, final ConnectionConfig session, TRError error, SessionData brokerState) {

        // Done transmitting
        flashProgress.transmitTimeMetric.stop();
        // The transmit timer was stopped before this check, so its duration is kept even for a
        // failed image.
        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

            return;

        }

        if (flashRequest.isCancelled()) {

            TRErrorDelegate.safeInvoke(completionDelegate, new TRError(TRFrameworkError.TRFrameworkErrorUserCancelled));

            return;

        }

        // The broker reboots after the image has been transmitted
        flashProgress.state = TRFlashImageProgress.State.WaitForReboot;
        flashProgress.rebootTimeMetric.start(true);
        TRFlashProgressDelegate.safeInvokeOnMainThread(progressDelegate, flashRequest);

        // Waits for the rebooted broker using the request's post-flash discovery delay and
        // post-flash timeout.
        this.runFlashReboot(flashRequest.device, flashRequest.postFlashDiscoveryDelay, flashRequest.postFlashTimeout,
                rebootError -> onFlashRebootDone(flashProgress, completionDelegate, flashRequest, progressDelegate, session, rebootError));

    }

    private void onFlashRebootDone(
        final TRFlashImageProgress flashProgress,
        final TRErrorDelegate completionDelegate,
        final TRDeviceFlashRequest flashRequest,
        final TRFlashProgressDelegate progressDelegate,
        ConnectionConfig session,
        TRError error) {

        // The reboot timer stops before the error check, so the wait is timed whether it ended
        // with the beacon, a discovery error or the timeout.
        flashProgress.rebootTimeMetric.stop();
        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

            return;

        }

        if (flashRequest.isCancelled()) {

            TRErrorDelegate.safeInvoke(completionDelegate, new TRError(TRFrameworkError.TRFrameworkErrorUserCancelled));

            return;

        }

        flashProgress.state = TRFlashImageProgress.State.Verify;
        flashProgress.verifyTimeMetric.start(true);
        TRFlashProgressDelegate.safeInvokeOnMainThread(progressDelegate, flashRequest);

        // Read back the version of the flashed component
        ConnectionConfig newSession = this.createBrokerSession();
        newSession.operationRequest = new DKOperationRequest(flashRequest.device, flashRequest.authentication);
        newSession.device = session.operationRequest.device;

        TRBrokerSession.readComponentVersion(newSession, flashProgress.image.componentVersion.getComponentIndex(),
                (version, versionError) -> onFlashVersionChecked(flashProgress, completionDelegate, flashRequest, progressDelegate, version, versionError));

    }

    private void onFlashVersionChecked(
        TRFlashImageProgress flashProgress,
        TRErrorDelegate completionDelegate,
        TRDeviceFlashRequest flashRequest,
        TRFlashProgressDelegate progressDelegate,
        TRComponentVersion version,
        TRError error) {

        // Both the verify and total timers stop before any check, so failed and cancelled images
        // still carry durations.
        flashProgress.verifyTimeMetric.stop();
        flashProgress.totalTimeMetric.stop();
        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

            return;

        }

        if (flashRequest.isCancelled()) {

            TRErrorDelegate.safeInvoke(completionDelegate, new TRError(TRFrameworkError.TRFrameworkErrorUserCancelled));

            return;

        }

        String deviceVersion = version.getShortName();
        String expectedVersion = flashProgress.image.getComponentName();
        String message = "Version Check: " + deviceVersion + ", Expected: " + expectedVersion;
        BleLogger.debug(TRFramework.class, "flashOneImage", message);

        // Only the major and minor version are compared
        if (version.getMajor() != flashProgress.image.componentVersion.getMajor() || version.getMinor() != flashProgress.image.componentVersion.getMinor()) {

            TRError postFlashVersionMismatch = new TRError(TRFrameworkError.TRFrameworkErrorPostFlashVersionCheckFailed);
            TRErrorDelegate.safeInvoke(completionDelegate, postFlashVersionMismatch);

            return;

        }

        flashProgress.state = TRFlashImageProgress.State.Complete;
        TRFlashProgressDelegate.safeInvokeOnMainThread(progressDelegate, flashRequest);

        // Start the next flash operation
        flashRequest.imageCursor++;
        this.flashNextImage(flashRequest, progressDelegate, completionDelegate);

    }

    /**
     * Starts a discovery that only watches for the flashed device's serial, with connect and
     * authenticate delegates cleared, plus a post-scan timer that fails the wait if it expires
     * first. A match stops discovery and both timers, then waits postDiscoveryDelay before
     * completing with no error; a discovery error completes with that error.
     */
    private void runFlashReboot(
        @NonNull final TRDevice device,
        final long postDiscoveryDelay,
        long postScanTimeout,
        @NonNull final TRErrorDelegate completionDelegate) {

        // The broker beacons again once it has rebooted, we just need to hear it
        final TRDiscoveryRequest discoveryRequest = TRDiscoveryRequest.discoveryRequest();
        discoveryRequest.setDeviceShouldConnectDelegate(null);
        discoveryRequest.setDeviceShouldAuthenticateDelegate(null);
        discoveryRequest.setDelegate(new TRDiscoveryRequest.TRDiscoveryDelegate() {

            // stopFlashTimers here cancels the post-scan timer as well; the delay timer that
            // called this has already fired.
            private void onPostDiscoveryTimer(TRErrorDelegate completionDelegate, UUTimer timer, Object userInfo) {

                stopFlashTimers(TRFramework.this);
                TRErrorDelegate.safeInvoke(completionDelegate, null);

            }

            @Override
            public void discoveryEnded() {}

            @Override
            public void discoveryStarted() {}

            @Override
            public void nearbyDevicesChanged(@NonNull ArrayList<TRDevice> beaconsSeen) {

                for (TRDevice beaconDevice : beaconsSeen) {

                    // Beacons from other devices are ignored; the serial comparison handles null
                    // on either side.
                    if (!StringUtils2.equalsNullSafe(beaconDevice.getSerialNumber(), device.getSerialNumber())) {

                        continue;

                    }

                    TRFramework.this.stopDiscovery();
                    stopFlashTimers(TRFramework.this);

                    // Give the broker a moment before talking to it again
                    String message = "Sleeping for " + postDiscoveryDelay + " millis after broker beacon'd after flashing";
                    BleLogger.debug(getClass(), "scanForDevice", message);
                    UUTimer.startTimer("FlashFirmware_PostDiscoveryDelay", postDiscoveryDelay, null,
                            (timer, userInfo) -> onPostDiscoveryTimer(completionDelegate, timer, userInfo));

                    break;

                }

            }

            @Override
            public void discoveryError(boolean batteryLevelOnly, @Nullable TRError error) {

                TRFramework.this.stopDiscovery();
                stopFlashTimers(TRFramework.this);
                TRErrorDelegate.safeInvoke(completionDelegate, error);

            }
        });

        // The timer starts before discovery, so even a scan that never reports anything ends the
        // wait with PostFlashDiscoveryFailed.
        UUTimer.startTimer("FlashFirmware_PostScanTimer", postScanTimeout, null,
                (timer, userInfo) -> onScanTimerFired(completionDelegate, timer, userInfo));

        // Going through startDiscovery installs its start and no-device listeners here too; their
        // autosync is declined while activeFlashRequest is set, but the no-device listener still
        // zeroes the stored credential sync time.
        this.startDiscovery(discoveryRequest);

    }

    /**
     * Completes the flash on the broker, then reads the config again over another session and
     * stores it; the request becomes Complete only after that read.
     */
    private void finishFlash(@NonNull final TRDeviceFlashRequest flashRequest, @NonNull final TRFlashProgressDelegate progressDelegate, @NonNull final TRErrorDelegate completionDelegate) {

        flashRequest.state = TRDeviceFlashRequest.State.Finish;
        TRFlashProgressDelegate.safeInvokeOnMainThread(progressDelegate, flashRequest);

        final ConnectionConfig session = this.createBrokerSession();
        session.operationRequest = new DKOperationRequest(flashRequest.device, flashRequest.authentication);
        session.device = session.operationRequest.device;

        TRBrokerSession.completeFlash(session, null,
                (error, brokerState) -> onFinishFlashResult(completionDelegate, flashRequest, session, progressDelegate, error, brokerState));

    }

    private void onFinishFlashResult(final TRErrorDelegate completionDelegate, final TRDeviceFlashRequest flashRequest, ConnectionConfig session, final TRFlashProgressDelegate progressDelegate, TRError error, SessionData brokerState) {

        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

            return;

        }

        if (flashRequest.isCancelled()) {

            TRErrorDelegate.safeInvoke(completionDelegate, new TRError(TRFrameworkError.TRFrameworkErrorUserCancelled));

            return;

        }

        ConnectionConfig configSession = this.createBrokerSession();
        configSession.operationRequest = new DKOperationRequest(flashRequest.device, flashRequest.authentication);
        configSession.device = session.operationRequest.device;

        TRBrokerSession.readFlashConfig(configSession,
                (brokerConfig, configError, tracking) -> onFinalConfigRead(completionDelegate, flashRequest, progressDelegate, brokerConfig, configError, tracking));

    }

    /**
     * A null config with no error skips the database writes but still marks the request Complete
     * and reports success.
     */
    private static void onFinalConfigRead(TRErrorDelegate completionDelegate, TRDeviceFlashRequest flashRequest, TRFlashProgressDelegate progressDelegate, TRBrokerConfig brokerConfig, TRError error, DKTracking tracking) {

        if (error != null) {

            TRErrorDelegate.safeInvoke(completionDelegate, error);

            return;

        }

        if (flashRequest.isCancelled()) {

            TRErrorDelegate.safeInvoke(completionDelegate, new TRError(TRFrameworkError.TRFrameworkErrorUserCancelled));

            return;

        }

        if (brokerConfig != null) {

            BrokerConfigEntity brokerConfigEntity = BrokerConfigEntity.fromFlashedConfig(brokerConfig);
            TRDatabase2.getInstance().addDevice(brokerConfigEntity);
            TRDatabase2.getInstance().addTrackingEntry(flashRequest.device.summary);

        }

        flashRequest.state = TRDeviceFlashRequest.State.Complete;
        TRFlashProgressDelegate.safeInvokeOnMainThread(progressDelegate, flashRequest);
        TRErrorDelegate.safeInvoke(completionDelegate, null);

    }

    /**
     * The success case also goes through notifyFlashFailure, with a null error, because that
     * method is the one that clears activeFlashRequest before reporting.
     */
    private void onFlashImagesDone(TRFlashCompletionDelegate completionDelegate, TRDeviceFlashRequest flashRequest, TRError error) {

        if (error != null) {

            notifyFlashFailure(completionDelegate, flashRequest, error);

        }
        else {

            if (flashRequest.isCancelled()) {

                notifyFlashFailure(completionDelegate, flashRequest, new TRError(TRFrameworkError.TRFrameworkErrorUserCancelled));

            }
            else {

                this.notifyFlashFailure(completionDelegate, flashRequest, null);

            }

        }

    }

    private void notifyFlashFailure(@NonNull TRFlashCompletionDelegate completionDelegate, @NonNull TRDeviceFlashRequest flashRequest, @Nullable TRError error) {

        this.activeFlashRequest = null;

        TRFlashCompletionDelegate.safeInvokeOnMainThread(completionDelegate, flashRequest, error);

    }

    /**
     * Cancels both timers by the names runFlashReboot started them with, so those names must
     * match.
     */
    private void cancelFlashTimers() {

        UUTimer.cancelActiveTimer("FlashFirmware_PostScanTimer");
        UUTimer.cancelActiveTimer("FlashFirmware_PostDiscoveryDelay");

    }

    private void cancelFlashDevice(TRDevice device) {

        String message = "Device operation cancelled during flash";
        BleLogger.debug(TRFramework.class, "cancelFlash", message);
    }

    /**
     * Sets the cancel flag that the flash callbacks check after each stage, then cancels the
     * broker session and any tethering wait for the device; the device delegate here only logs.
     */
    public final void cancelFlash(@NonNull final TRDeviceFlashRequest flashRequest) {

        flashRequest.setCancelled(true);
        this.cancelRequest(flashRequest.device, device -> cancelFlashDevice(device));

    }

    @Deprecated
    public final TRDevice getActiveDevice() {

        // Always null; getActiveDevices lists the devices of active broker sessions.
        return null;

    }

    @Deprecated
    public final TRHostSession getActiveHostSession() {

        return null;
    }

    /**
     * Use this method to obtain all known active host sessions.
     */
    @NonNull
    public final ArrayList<TRHostSession> listActiveHostSessions() {

        return TRHostSession.getActiveSessions();

    }

    /**
     * Lists the devices of all active broker sessions.
     */
    @NonNull
    public final ArrayList<TRDevice> getActiveDevices() {

        // Sessions without a current device are left out; resetSharedFramework refuses while this
        // list is non-empty.
        ArrayList<TRBrokerSession> activeSessions = SessionRegistry.listSessions();
        ArrayList<TRDevice> activeDevices = new ArrayList<TRDevice>();
        for (TRBrokerSession session : activeSessions) {

            if (session.currentDevice() != null) {

                activeDevices.add(session.currentDevice());

            }

        }

        return activeDevices;
    }

    public final void countAuthorizedDevices(TRLongDelegate delegate) {

        // BatteryLevelOperation receives this instance and is executed with the delegate; delivery
        // of the count is left to that operation.
        BatteryLevelOperation countOperation = new BatteryLevelOperation(this);
        countOperation.execute(delegate);
    }

    /**
     * Inner AsyncTask, so each instance holds this framework. computeResult runs in the background
     * and any exception becomes a null value with an undefined error; onPostExecute, on the main
     * thread, hands the pair to notifyLong, and a null pair arrives as two nulls.
     */
    public abstract class LongResultTask extends AsyncTask<TRLongDelegate, Void, Pair<Long, TRError>> {

        private TRLongDelegate delegate;

        @Override
        public Pair<Long, TRError> doInBackground(TRLongDelegate... params) {

            delegate = params[0];

            try {

                return computeResult();

            } catch (Exception e) {

                BleLogger.error(getClass(), "doInBackground", e);

                TRError error = new TRError(TRFrameworkError.TRFrameworkErrorUndefined, e);

                return new Pair<Long, TRError>(null, error);

            }
        }

        @Override
        public void onPostExecute(Pair<Long, TRError> result) {

            TRFramework framework = TRFramework.this;
            if (result != null) {

                dispatchLong(framework, result.first, result.second, delegate);

                return;

            }

            dispatchLong(framework, null, null, delegate);
        }

        public abstract Pair<Long, TRError> computeResult();

    }

    /**
     * loadDevices runs in the background; a thrown exception is logged and becomes a null list,
     * and onPostExecute always passes a null error to the delegate.
     */
    public abstract static class DeviceListAsyncTask extends AsyncTask<TRDeviceListDelegate, Void, ArrayList<TRDevice>> {

        private TRDeviceListDelegate delegate;

        @Override
        public ArrayList<TRDevice> doInBackground(TRDeviceListDelegate... params) {

            delegate = params[0];

            try {

                ArrayList<TRDevice> authorizedDevices = loadDevices();

                return authorizedDevices;

            } catch (Exception e) {

                BleLogger.error(getClass(), "doInBackground", e);

                return null;
            }
        }

        @Override
        public void onPostExecute(ArrayList<TRDevice> result) {

            TRFramework.dispatchDeviceList(result, null, delegate);

        }

        public abstract ArrayList<TRDevice> loadDevices();

    }

    /**
     * performTask runs in the background; its error, or an undefined error wrapping a thrown
     * exception, goes to notifyError from onPostExecute, which already runs on the main thread, so
     * the delegate is called directly.
     */
    public abstract class StopRequestOperation extends AsyncTask<TRErrorDelegate, Void, TRError> {

        private TRErrorDelegate delegate;

        @Override
        public TRError doInBackground(TRErrorDelegate... params) {

            delegate = params[0];

            try {

                TRError error = performTask();

                return error;

            } catch (Exception e) {

                BleLogger.error(getClass(), "doInBackground", e);

                return new TRError(TRFrameworkError.TRFrameworkErrorUndefined, e);

            }
        }

        @Override
        public void onPostExecute(TRError result) {

            dispatchError(TRFramework.this, result, delegate);

        }

        public abstract TRError performTask();

    }

    public final void removeCredentials(TRErrorDelegate delegate) {

        // The fully qualified name is needed because inside this class the simple name
        // StopRequestOperation means the nested abstract class above, not the package-level class
        // used here.
        new com.brivono.fs.trframework.StopRequestOperation(this).execute(delegate);

    }

    public final void removeAuthorizations(TRErrorDelegate delegate) {

        new FinishRequestOperation(this).execute(delegate);

    }

    /**
     * Checks run payload format first, then installer mode, configuration and a running sync.
     * While the server call runs, payloadRequest is set, which makes needsToSync decline autosync.
     */
    public void updatePayload(@NonNull final TRPayloadRequest payloadRequest, @NonNull final TRPayloadCompletionDelegate completionDelegate) {

        if (!this.isValidHex(payloadRequest.payload)) {

            TRPayloadCompletionDelegate.safeInvokeOnMainThread(completionDelegate, payloadRequest, TRError.invalidParam("payload", "Payload must be valid"));

            return;

        }

        if (!this.isInstallerModeEnabled()) {

            TRPayloadCompletionDelegate.safeInvokeOnMainThread(completionDelegate, payloadRequest, TRError.installerModeRequired("payload"));

            return;

        }

        // Make sure the API has been initialized
        if (!TRDatabase2.getInstance().isConfigured()) {

            TRPayloadCompletionDelegate.safeInvokeOnMainThread(completionDelegate, payloadRequest, new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized));

            return;

        }

        if (this.syncRequest != null) {

            TRPayloadCompletionDelegate.safeInvokeOnMainThread(completionDelegate, payloadRequest, new TRError(TRFrameworkError.TRFrameworkErrorSyncActive));

            return;

        }

        final TimeMetric timer = new TimeMetric();
        timer.start(true);

        this.payloadRequest = payloadRequest;

        // payloadRequest is cleared before the autosync trigger because needsToSync returns false
        // while it is set. On success the credential sync time is zeroed so the elapsed-time check
        // in needsToSync passes; the caller then hears the result on the main thread.
        TRErrorDelegate serverCompletionDelegate = new TRErrorDelegate() {
            @Override
            public void onComplete(TRError error) {

                setPayloadRequest(TRFramework.this, null);

                // Running an auto sync afterwards
                if (error == null) {

                    TRDatabase2.getInstance().setLastCredentialSyncTime(0L);

                    triggerAutosync(TRFramework.this, "TRSyncTriggerAfterPayloadUpdate");
                }

                timer.stop();
                String message = "Update payload took " + timer.getDuration() + " Millis";
                BleLogger.debug(getClass(), "Payload", message);

                TRPayloadCompletionDelegate.safeInvokeOnMainThread(completionDelegate, payloadRequest, error);

            }
        };

        TRServer.getInstance().updatePayload(this.payloadRequest.payload, serverCompletionDelegate);
    }

    /**
     * Accepts 1 to 400 characters, all 0-9, a-f or A-F: 0A1b passes, an empty or null string
     * fails, and 0x1F fails on the x. Odd lengths pass, since only the characters are checked.
     */
    private boolean isValidHex(@Nullable String input) {

        if (TextUtils.isEmpty(input) || input.length() > 400) {

            return false;

        }

        // Match against regex
        String pattern = "^[0-9a-fA-F]+$";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(input);

        return matcher.matches();
    }

    /**
     * Activity syncs share requestSyncWithServer with autosync, so one started while another sync
     * runs ends with SyncActive, and its callback is reached through notifyError on the main
     * thread.
     */
    private void runActivitySync(@NonNull final TRErrorDelegate completionDelegate) {

        TRSyncRequest activityRequest = TRSyncRequest.requestWithSyncType(TRSyncType.TRSyncTypeActivity);
        activityRequest.setSyncCompletedCallback(completionDelegate);
        this.requestSyncWithServer(activityRequest);

    }

    /**
     * True for null and for every error except SyncActive; onAutosyncComplete uses it to skip the
     * broadcast when an autosync was refused only because another sync was running.
     */
    private boolean isNotSyncActiveError(@Nullable TRError completionError) {

        if (completionError != null) {

            TRFrameworkError errorCode = completionError.getErrorCode();
            if (errorCode != null && errorCode == TRFrameworkError.TRFrameworkErrorSyncActive) {

                return false;

            }

        }

        return true;

    }

    /**
     * Autosync will be issued with the trigger string if synchronization is needed.
     */
    private void autosync(@NonNull final String triggerString) {

        BleLogger.debug(TRFramework.class, "autosync", "Checking autosync: " + triggerString);

        if (!this.shouldAutosync()) {

            return;

        }

        TRSyncRequest syncRequest = TRSyncRequest.automaticSync(triggerString);
        syncRequest.setSyncCompletedCallback(completionError -> onAutosyncComplete(triggerString, completionError));

        // The last autosync time is stored before the request, so it changes even when
        // requestSyncWithServer refuses the request as unconfigured or already active.
        TRDatabase2.getInstance().setLastAutoSyncTime(System.currentTimeMillis());

        this.requestSyncWithServer(syncRequest);

    }

    /**
     * Broadcasts through LocalBroadcastManager with the error, null on success, and the trigger
     * string, so only receivers inside this app process get it.
     */
    private void onAutosyncComplete(final String triggerString, final TRError completionError) {

        String errorDescription = StringUtils2.toStringOrEmpty(completionError);
        BleLogger.debug(TRFramework.class, "autosync", "Autosync complete: " + errorDescription);

        // Send error to app to be reported to user
        if (isNotSyncActiveError(completionError)) {

            Intent intent = new Intent(AUTO_SYNC_NOTIFICATION);
            intent.putExtra(AUTO_SYNC_EXTRA_ERROR, completionError);
            intent.putExtra(AUTO_SYNC_EXTRA_TRIGGERED_FROM, triggerString);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

        }

    }

    /**
     * The geo provider and begin time are stamped first, so a refused request still carries begin
     * and end times. Refusals for an unconfigured database or a running sync go through
     * notifyError to the request's callback on the main thread.
     */
    public final void requestSyncWithServer(@NonNull final TRSyncRequest syncRequest) {

        syncRequest.setGeoLocationProvider(this.getSyncGeoLocationProvider());
        syncRequest.setSyncBeginTime(System.currentTimeMillis());

        // Make sure the API has been initialized
        if (!TRDatabase2.getInstance().isConfigured()) {

            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized);
            syncRequest.setSyncEndTime(System.currentTimeMillis());
            this.notifyError(error, syncRequest.getSyncCompletedCallback());

            return;

        }

        if (this.syncRequest != null) {

            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorSyncActive);
            syncRequest.setSyncEndTime(System.currentTimeMillis());
            this.notifyError(error, syncRequest.getSyncCompletedCallback());

            return;

        }

        final long executeSyncStartMillis = System.currentTimeMillis();

        // The field is set only after both checks pass, so a refused request never clears another
        // request's active sync.
        this.syncRequest = syncRequest;
        TRServer.getInstance().executeSync(syncRequest, new TRErrorDelegate() {
            @Override
            public void onComplete(TRError completionError) {

                // Inside this callback syncRequest names the method parameter, which shadows the
                // field. Clearing the field before the callback below lets that callback start
                // another sync at once, as the install steps do.
                setSyncRequest(TRFramework.this, null);

                boolean credentialsUpdated = syncRequest.didUpdateCredentials();

                // A disabled serial number or an invalidated authorization wipes the sync data and
                // counts as a credential change, so the scanner and the credential cache reload
                // from the cleared store.
                if (completionError != null && (TRError.isSerialNumberDisabled(completionError) || TRError.isAuthorizationInvalidated(completionError))) {

                    TRDatabase2.getInstance().clearSyncData();
                    credentialsUpdated = true;

                }

                // A credential change reloads the scanner's credentials and the cache and stamps
                // the credential sync time, which restarts the elapsed-time check in needsToSync.
                if (credentialsUpdated) {

                    getDeviceScanner(TRFramework.this).reloadCredentials();
                    TRDatabase2.getInstance().setLastCredentialSyncTime(System.currentTimeMillis());
                    CredentialCache.getInstance().reloadAll();
                }

                BleLogger.logDuration(getClass(), executeSyncStartMillis, "executeSync");
                syncRequest.setSyncEndTime(System.currentTimeMillis());
                long syncDuration = syncRequest.getSyncDuration();
                BleLogger.debug(getClass(), "requestSyncWithServer", "Sync took: " + syncDuration);

                dispatchError(TRFramework.this, completionError, syncRequest.getSyncCompletedCallback());

            }
        });

    }

    /**
     * Round-trip time runs from this call to the server callback and is delivered on the main
     * thread through notifyPingResult.
     */
    public final void pingServer(@NonNull final TRPingDelegate delegate) {

        final long startTime = System.currentTimeMillis();

        TRServer.getInstance().ping(new TRServer.TRJsonDelegate() {
            @Override
            public void onComplete(TRError error, JSONObject data) {

                long elapsedTime = System.currentTimeMillis() - startTime;
                notifyPing(TRFramework.this, error, data, elapsedTime, delegate);

            }
        });

    }

    /**
     * Validates in order: empty code, URL and PIN, an authorization already running, then an
     * already authorized keybox. The first failure goes through notifyError and nothing is stored.
     */
    public final void setAuthorizationCode(@NonNull String authorizationCode, @NonNull String syncUrl, @NonNull String pinCode, @NonNull final TRErrorDelegate delegate) {

        TRError error;
        if (StringUtils2.isEmpty(authorizationCode)) {

            error = TRError.invalidParam("authorizationCode", "authorizationCode is nil");

        }
        else if (StringUtils2.isEmpty(syncUrl)) {

            error = TRError.invalidParam("syncUrl", "syncUrl is nil");

        }
        else if (StringUtils2.isEmpty(pinCode)) {

            error = TRError.invalidParam("pinCode", "pinCode is nil");

        }
        else if (isAuthorizationInProgress()) {

            error = TRError.invalidApiCall("setAuthorizationCode", "Authorization in progress");

        }
        else if (isAuthorized()) {

            error = new TRError(TRFrameworkError.TRFrameworkErrorAlreadyAuthorized);

        }
        else {

            error = null;

        }

        if (error == null) {

            // The in-progress flag is set before any database write, and the completion clears it
            // before notifying the delegate, so the delegate may try again right away.
            markAuthorizationInProgress();

            byte[] salt = CryptoUtil.toBytes("AUTH_SALT_PLACEHOLDER");
            TRDatabase2 database = TRDatabase2.getInstance();
            // The sync URL is stored before authorizing, so it stays stored even when the server
            // rejects the code.
            database.setDns(syncUrl);

            // The auth keys are derived from the authorization code, the salt and the pin code
            byte[] codeBytes = new AuthCodeDecoder(false).decode(authorizationCode);
            byte[] pinBytes = CryptoUtil.toBytes(pinCode);
            // The buffer holds the code bytes, then the salt, then the PIN bytes; with a 10-byte
            // code, a 12-byte salt and a 4-byte PIN it is 26 bytes long, with the salt at offset
            // 10 and the PIN at offset 22.
            byte[] combined = new byte[codeBytes.length + salt.length + pinBytes.length];
            ByteUtils.copyBytes(codeBytes, 0, combined, 0, codeBytes.length);
            int length = codeBytes.length;
            ByteUtils.copyBytes(salt, 0, combined, length, salt.length);
            ByteUtils.copyBytes(pinBytes, 0, combined, length + salt.length, pinBytes.length);
            byte[] firstHash = CryptoUtil.hash(combined);
            byte[] secondHash = CryptoUtil.hash(firstHash);
            // The first 16 bytes of the hash become the authorization id and the first 16 bytes of
            // the hash of that hash become the encryption key, so the two keys differ yet both
            // follow from the same input.
            byte[] firstKey = new byte[16];
            ByteUtils.copyBytes(firstHash, 0, firstKey, 0, 16);
            byte[] secondKey = new byte[16];
            ByteUtils.copyBytes(secondHash, 0, secondKey, 0, 16);
            database.setAuthorizationId(firstKey);
            database.setEncryptionKey(secondKey);

            TRServer.getInstance().authorize(new TRErrorDelegate() {
                @Override
                public void onComplete(TRError authorizationError) {

                    endAuthorization(TRFramework.this);
                    dispatchError(TRFramework.this, authorizationError, delegate);
                    // Autosync is triggered after the delegate notification has been called or
                    // posted, and only when authorization succeeded.
                    if (authorizationError == null) {

                        triggerAutosync(TRFramework.this, "TRSyncTriggerAfterAuthentication");

                    }

                }
            });

            return;

        }

        notifyError(error, delegate);

    }

    /**
     * Stored in the database; shouldAutosync reads it on every check, and initFramework writes it
     * from the options when given.
     */
    public final void setAutosyncEnabled(boolean value) {
        TRDatabase2.getInstance().setAutoSyncEnabled(value);
    }

    public final boolean isAutosyncEnabled() {

        return TRDatabase2.getInstance().isAutoSyncEnabled();
    }

    /**
     * createBrokerSession copies this limit into each new session's retry count.
     */
    public final void setInvalidFrameAckLimit(int maximum) {

        TRDatabase2.getInstance().setInvalidFrameAckLimit(maximum);
    }

    public final int getInvalidFrameAckLimit() {

        return TRDatabase2.getInstance().getInvalidFrameAckLimit();
    }

    /**
     * Use this method to obtain the server api version.
     */
    public int serverApiVersion() {

        return TRDatabase2.getInstance().getServerApiVersion();
    }

    /**
     * Determines whether a certain framework feature is supported. Returns true if supported,
     * false otherwise.
     */
    public boolean hasFeature(@NonNull TRFeature feature) {

        boolean result;
        int version = this.serverApiVersion();

        switch (feature) {

            case BeaconLogging:
            case GeolocationSync:
                result = version >= 1;
                break;

            case PublicKeys:
                result = version >= 2;
                break;

            case BinaryFirmwareSets:
                result = version >= 3;
                break;

            default:
                result = false;
                break;
        }

        return result;
    }

    /**
     * Convenience wrapper to check for feature support from the singleton instance.
     * See {@link #hasFeature(TRFeature)}
     */
    public static boolean isFeatureSupported(@NonNull TRFeature feature) {

        TRFramework framework = TRFramework.instance;
        if (framework != null) {

            return framework.hasFeature(feature);

        }

        return false;
    }

    public final void setInventoryUrl(@NonNull final String formattedInventoryRootUrl) {
        TRDatabase2.getInstance().setInventoryDns(formattedInventoryRootUrl);
    }

    @Nullable
    public final String getInventoryUrl() {
        return TRDatabase2.getInstance().getInventoryDns();
    }

    @NonNull
    public final String getDefaultInventoryUrl() {

        return "inventoryapi.example";

    }

    @NonNull
    public final String getSyncUrl() {

        // The URL stored by setAuthorizationCode, passed through NullSafe.defaultString before
        // returning.
        return NullSafe.defaultString(TRDatabase2.getInstance().getDns());

    }

    /**
     * startDiscovery copies this value into each discovery request's lastDiscoveryTime field.
     */
    public final int getNoDeviceOnScanSyncDelay() {

        return TRDatabase2.getInstance().getNoDeviceOnScanSyncDelay();

    }

    public final void setNoDeviceOnScanSyncDelay(int delay) {

        TRDatabase2.getInstance().setNoDeviceOnScanSyncDelay(delay);

    }

    /**
     * createBrokerSession reads the provider for each new session, so a change reaches only
     * sessions built afterwards.
     */
    public final void setLocationProvider(TRLocationProvider locationProvider) {

        this.locationProvider = locationProvider;

    }

    public final TRLocationProvider getLocationProvider() {

        return locationProvider;

    }

    /**
     * requestSyncWithServer stamps this provider onto each sync request as it starts.
     */
    public final void setSyncGeoLocationProvider(TRSyncGeoLocationProvider syncGeoLocationProvider) {

        this.syncGeoLocationProvider = syncGeoLocationProvider;

    }

    public final TRSyncGeoLocationProvider getSyncGeoLocationProvider() {

        return syncGeoLocationProvider;

    }

    public final TRSyncRequest getActiveSyncRequest() {

        // Non-null while a server sync runs; installs, flashes, payload updates and
        // resetSharedFramework are refused while it is.
        return syncRequest;

    }

    /**
     * Null when no primary cookie is stored or it has no end date; the start date getter below
     * follows the same rule.
     */
    @Nullable
    public final Long getLocalDeviceCredentialEndDate() {

        AuthCookie credential = TRDatabase2.getInstance().getPrimaryCookie();
        if (credential != null) {

            Long endDate = credential.getAccessEnd();
            if (endDate != null) {

                return endDate;

            }

        }

        return null;
    }

    @Nullable
    public final Long getLocalDeviceCredentialStartDate() {

        AuthCookie credential = TRDatabase2.getInstance().getPrimaryCookie();
        if (credential != null) {

            Long startDate = credential.getAccessStart();
            if (startDate != null) {

                return startDate;

            }

        }

        return null;
    }

    @Nullable
    public final TROwner getLocalDeviceOwner() {

        return TRDatabase2.getInstance().getCurrentOwner();

    }

    /**
     * A stored serial of 0 is reported as null and any other as its decimal text, so 1234 gives
     * 1234; notifyFlashEvent builds its advertisement key from this value.
     */
    @Nullable
    public final String getLocalDeviceSerialNumber() {

        long serialNumber = TRDatabase2.getInstance().getSerialNumber();
        if (serialNumber != 0L) {

            return String.valueOf(serialNumber);

        }

        return null;
    }

    @Nullable
    public final String getLocalDeviceSystemCode() {

        return TRDatabase2.getInstance().getSystemCodeHex();

    }

    /**
     * Pauses discovery, then either reuses a cached tethering session for the device or starts a
     * direct broker open handled by OpenCompletionHandler. On the tethering path the session's
     * metrics are stopped, its mode set to Tethered and its state to ObtainKey, and the callback
     * and pending session are stored for notifyTetheringResult and cancelTethering before
     * tethering starts.
     */
    public void primaryOpen(@NonNull final DKPrimaryOpenRequest request, @NonNull final DKPrimaryOpenDelegate delegate) {

        brokerManager.pauseDiscovery();
        final ConnectionConfig frameworkSession = this.createBrokerSession();
        frameworkSession.operationRequest = request;
        frameworkSession.device = request.device;

        // Reuse an established tethering session for this device if there is one
        final SessionCache reusableTetheringSession = SessionCache.getCached(frameworkSession.device);
        if (reusableTetheringSession != null) {

            reusableTetheringSession.sessionInfo.metrics.stopSession();
            reusableTetheringSession.sessionInfo.metrics.stopOpenLock();
            reusableTetheringSession.sessionInfo.connectionMode = ConnectionState.Tethered.code;
            SessionData brokerState = reusableTetheringSession.sessionInfo;
            brokerState.state = Command.ObtainKey;
            brokerState.locationHolder.operationRequest = request;
            this.tetheringCallback = error -> onTetheringResult(reusableTetheringSession, request, frameworkSession, delegate, error);

            this.pendingTethering = reusableTetheringSession;
            this.startTethering(reusableTetheringSession);

            return;

        }

        TRBrokerSession.primaryOpen(frameworkSession, new OpenCompletionHandler(this, request, frameworkSession, delegate));

    }

    /**
     * A code of 0 means success and any other is converted with TRError.fromUnderlyingCode. The
     * cached session is completed with the raw code and becomes the device's summary before
     * onOpenResult reports, checks autosync and resumes discovery; the pending fields are cleared
     * last.
     */
    private void onTetheringResult(
        SessionCache reusableTetheringSession,
        DKPrimaryOpenRequest request,
        ConnectionConfig frameworkSession,
        DKPrimaryOpenDelegate delegate,
        int error) {

        reusableTetheringSession.sessionInfo.metrics.startOpenLock();
        reusableTetheringSession.sessionInfo.metrics.finishSession();
        this.releaseTetheringSession();

        TRError resultError;
        if (error != 0) {

            resultError = TRError.fromUnderlyingCode(error);

        }
        else {

            resultError = null;

        }

        reusableTetheringSession.complete(error);

        request.device.setSummary(reusableTetheringSession.sessionInfo);

        TRDevice device = request.device;
        SessionData brokerState = reusableTetheringSession.sessionInfo;
        this.onOpenResult(request, frameworkSession, delegate, resultError, device, brokerState.tracking, brokerState.trackings);

        this.pendingTethering = null;
        this.tetheringCallback = null;

    }

    /**
     * The timeout is the time left until the cached session expires, so an entry expiring 5000 ms
     * from now gets a 5000 ms timer, whose expiry reports code 39476 through
     * notifyTetheringResult. The advertisement key is built from the session token.
     */
    private void startTethering(@NonNull final SessionCache reusableTetheringSession) {

        UUTimer.startTimer("TetheringBroadcastTimerId", reusableTetheringSession.expiresAt - System.currentTimeMillis(), null,
                (timer, userInfo) -> onTetheringTimeout(timer, userInfo));

        this.notifyFlashEvent(reusableTetheringSession.token,
                response -> onTetheringDone(reusableTetheringSession, response));

    }

    private void cancelTetheringTimer() {

        UUTimer.cancelActiveTimer("TetheringBroadcastTimerId");

    }

    private void onTetheringTimeout(UUTimer timer, Object userInfo) {

        notifyTetheringResult(39476);

    }

    private void onTetheringDone(SessionCache reusableTetheringSession, byte[] response) {

        this.onTetheringBytes(reusableTetheringSession, response);

    }

    /**
     * Bytes from the listener are relayed to the broker over a session built from the cached
     * connection's crypto state, with the cached summary and an ObtainKeyExecute command; the
     * sent-packet counter is raised before sending. Without a cached connection or session info,
     * code 39679 is reported instead.
     */
    private void onTetheringBytes(@NonNull final SessionCache reusableTetheringSession,
                                  @NonNull byte[] response) {

        if (reusableTetheringSession != null
            && reusableTetheringSession.connection != null
            && reusableTetheringSession.sessionInfo != null) {

            TRBrokerSession brokerSession = new ConnectionSession(null);
            brokerSession.cryptoState.copyFrom(reusableTetheringSession.connection);
            brokerSession.sessionSummary = reusableTetheringSession.sessionInfo;
            brokerSession.cryptoState.cipher = new BrokerCommand(ProtocolCommand.ObtainKeyExecute);

            reusableTetheringSession.sessionInfo.metrics.txTotalPackets++;

            brokerSession.sendMessage(response,
                    (error, result) -> onTetheringCommandResult(reusableTetheringSession, error, result));

            return;

        }

        notifyTetheringResult(39679);

    }

    private void onTetheringCommandResult(
        SessionCache reusableTetheringSession,
        int error,
        Object response) {

        // A non-zero code or a reply that is not a byte array leaves the status as it was.
        if (error == 0 && response instanceof byte[]) {

            byte[] data = (byte[]) response;
            // A reply shorter than 4 bytes leaves the status unchanged, but the error code,
            // possibly 0, is still reported.
            if (data.length >= 4) {

                reusableTetheringSession.sessionInfo.status = (int) ByteUtils.readUint32(1, data, 0);

            }

        }

        notifyTetheringResult(error);

    }

    /**
     * Receives raw bytes from the tethering characteristic; notifyFlashEvent adapts it for
     * deviceManager.listen with a method reference.
     */
    public interface TetheringDataListener {

        void onDataReceived(byte[] data);

    }

    /**
     * Advertises a key made of the local serial and the session token joined by a dot, so 1234 and
     * abc give 1234.abc; with no local serial, String.format writes null for the first part.
     */
    private void notifyFlashEvent(@NonNull final String serialNumber, @NonNull final TetheringDataListener listener) {

        String key = String.format(Locale.US, "%s.%s", getLocalDeviceSerialNumber(), serialNumber);
        deviceManager.startBroadcast(TetheringChannel.ADVERTISEMENT, key, 160);
        deviceManager.listen(TetheringChannel.SERVICE, TetheringChannel.CHARACTERISTIC, listener::onDataReceived);

    }

    private void cancelTethering(@NonNull TRDevice device) {

        // The timeout timer is cancelled first, so it cannot report after the cancel.
        this.cancelTetheringTimer();

        // If the cancelled device's serial number matches the pending tethering session and a callback
        // is waiting, the session ends through the callback with code 39678. Its registry entry is
        // left for onTetheringResult. Otherwise, any registry entry for the device is removed.
        if (this.pendingTethering != null
            && device.getSerialNumberAsLong() != null
            && this.pendingTethering.sessionId == device.getSerialNumberAsLong()
            && this.tetheringCallback != null) {

            notifyTetheringResult(TRBrokerSession.ERROR_CANCELLED);

            return;

        }

        SessionCache.remove(device);

    }

    // Send this to the tethering callback
    private void notifyTetheringResult(int error) {

        // The timer is cancelled before calling back; the callback field itself stays set until
        // onTetheringResult clears it.
        this.cancelTetheringTimer();

        try {

            TRBrokerSession.TetheringDelegate tetheringCallback = this.tetheringCallback;
            if (tetheringCallback != null) {

                tetheringCallback.onTetheringComplete(error);

            }

        } catch (Exception e) {

            // A failing callback must not break the caller

        }

    }

    /**
     * Common end of a primary open for the tethering path and for notifyPrimaryOpenResult: the
     * response is posted to the main thread, then autosync is checked and discovery resumed.
     */
    private void onOpenResult(
        DKPrimaryOpenRequest openRequest,
        ConnectionConfig frameworkSession,
        @NonNull DKPrimaryOpenDelegate delegate,
        @Nullable TRError error,
        @NonNull TRDevice device,
        @Nullable DKTracking tracking,
        @Nullable ArrayList<DKTracking> eventLogs) {

        DKPrimaryOpenResponse response = new DKPrimaryOpenResponse(openRequest, device, error, tracking, eventLogs);
        notifyPrimaryOpen(delegate, response);

        this.autosync("TRSyncTriggerAfterPrimaryOpen");
        brokerManager.resumeDiscovery();
    }

    /**
     * The reported device is the one the request started with, taken from the session config, not
     * the device handed to the callback.
     */
    public void secondaryOpen(@NonNull final DKSecondaryOpenRequest request, @NonNull final DKSecondaryOpenDelegate delegate) {

        brokerManager.pauseDiscovery();

        final ConnectionConfig frameworkSession = this.createBrokerSession();
        frameworkSession.operationRequest = request;
        frameworkSession.device = request.device;

        TRBrokerSession.secondaryOpen(frameworkSession,
                (device, error, brokerConfig, tracking, eventLogs) -> onSecondaryOpenResult(request, delegate, frameworkSession, device, error, brokerConfig, tracking, eventLogs));

    }

    private static void notifyPrimaryOpen(final DKPrimaryOpenDelegate delegate, final DKPrimaryOpenResponse response) {

        MainThreadExecutor.runOnMainThread(() -> delegate.onComplete(response));

    }

    private void onSecondaryOpenResult(final DKSecondaryOpenRequest openRequest, final DKSecondaryOpenDelegate delegate, final ConnectionConfig frameworkSession, TRDevice device, final TRError error, final TRBrokerConfig brokerConfig, final DKTracking tracking, final ArrayList eventLogs) {

        notifySecondaryOpenResult(openRequest, delegate, frameworkSession.device, error, brokerConfig, tracking, eventLogs);

    }

    private void notifySecondaryOpenResult(@NonNull DKSecondaryOpenRequest openRequest, @NonNull DKSecondaryOpenDelegate delegate, @Nullable TRDevice device, @Nullable TRError error, @Nullable TRBrokerConfig brokerConfig, @Nullable DKTracking tracking, @Nullable ArrayList<DKTracking> eventLogs) {

        DKSecondaryOpenResponse response = new DKSecondaryOpenResponse(openRequest, device, error, brokerConfig, tracking, eventLogs);
        notifySecondaryOpen(delegate, response);

        this.autosync("TRSyncTriggerAfterSecondaryOpen");

        brokerManager.resumeDiscovery();
    }

    private static void notifySecondaryOpen(final DKSecondaryOpenDelegate delegate, final DKSecondaryOpenResponse response) {

        MainThreadExecutor.runOnMainThread(() -> delegate.onComplete(response));

    }

    /**
     * Replaces any earlier watcher; passing null only removes it. The watcher gets whatever state
     * the monitor reports, possibly null.
     */
    public final void registerForBluetoothStateChanges(@Nullable final BluetoothStateWatcher bluetoothStateWatcher) {

        // Clean up old
        ScanEventSource.ScanEventListener oldListener = this.bluetoothStateListener;
        if (oldListener != null) {

            this.bluetoothStateMonitor.removeListener(oldListener);

        }

        if (bluetoothStateWatcher != null) {

            ScanEventSource.ScanEventListener listener = this.bluetoothStateListener =
                    currentState -> bluetoothStateWatcher.onBluetoothStateChanged(currentState);
            this.bluetoothStateMonitor.addListener(listener);

        }

    }

    private void notifyDeviceEntered(@NonNull final TRDeviceDelegate deviceDelegate, @NonNull final TRDevice deviceToNotify) {

        MainThreadExecutor.runOnMainThread(() -> deviceDelegate.onComplete(deviceToNotify));

    }

    private void notifyReadBrokerConfig(final TRReadBrokerConfigDelegate readBrokerConfigDelegate, final TRBrokerConfig brokerConfig, final TRError error) {

        MainThreadExecutor.runOnMainThread(() -> readBrokerConfigDelegate.onComplete(brokerConfig, error));

    }

    private void notifyErrorOnMainThread(final TRErrorDelegate delegate, final TRError error) {

        MainThreadExecutor.runOnMainThread(() -> delegate.onComplete(error));

    }

    public void setPendingPin(@NonNull String pendingPin) {

        TRDatabase2.getInstance().setPendingUserPin(pendingPin);

    }

    /**
     * Hooks the scan start to autosync and the scan end listener to onNoDevicesFound on every
     * request, including the one runFlashReboot builds, and gives the scanner a fresh session
     * config.
     */
    public final void startDiscovery(TRDiscoveryRequest discoveryRequest) {

        discoveryRequest.lastDiscoveryTime = getNoDeviceOnScanSyncDelay();
        discoveryRequest.scanStartListener = () -> onDiscoveryStarted();
        discoveryRequest.scanEndListener = () -> onNoDevicesFound();

        this.brokerManager.startDiscovery(discoveryRequest, this.createBrokerSession());

    }

    /**
     * After the read, the device is removed from the scanner, the response with its operation
     * tracking is posted to the main thread, autosync is checked and discovery resumes, in that
     * order.
     */
    public final void readConfig(@NonNull final DKReadConfigRequest configRequest, @NonNull final DKReadConfigDelegate completion) {

        brokerManager.pauseDiscovery();
        final ConnectionConfig session = this.createBrokerSession();
        session.device = configRequest.device;
        session.operationRequest = configRequest;
        TRBrokerSession.readConfig(session,
                (brokerConfig, error, tracking) -> onReadConfigResult(configRequest, session, completion, brokerConfig, error, tracking));

    }

    private void onReadConfigResult(DKReadConfigRequest configRequest, ConnectionConfig session, DKReadConfigDelegate completion, TRBrokerConfig brokerConfig, TRError error, DKTracking tracking) {

        brokerManager.removeDevice(configRequest.device);
        DKReadConfigResponse response = new DKReadConfigResponse(configRequest, session.device, error, brokerConfig);
        response.operationTracking = tracking;
        DKReadConfigDelegate.safeInvokeOnMainThread(completion, response);

        this.autosync("TRSyncTriggerAfterReadBrokerConfig");

        brokerManager.resumeDiscovery();
    }

    /**
     * Adapter over readConfig: the response's config and error reach the old delegate through a
     * second main-thread post.
     */
    @Deprecated
    public final void readBrokerConfig(@NonNull TRDevice device, @NonNull String userPin, @NonNull final TRReadBrokerConfigDelegate brokerConfigDelegate) {

        DKReadConfigRequest configRequest = new DKReadConfigRequest(device, DKOperationAuthentication.userPin(userPin));
        this.readConfig(configRequest, response -> onReadBrokerConfigResponse(brokerConfigDelegate, response));

    }

    private void onReadBrokerConfigResponse(TRReadBrokerConfigDelegate brokerConfigDelegate, DKReadConfigResponse response) {

        this.notifyReadBrokerConfig(brokerConfigDelegate, response.getBrokerConfig(), response.getError());

    }

    /**
     * Follows the same order as readConfig; on success the config that was written, taken from the
     * request, is stored as a device entity, and the response's device comes from the broker state
     * when one is given.
     */
    public final void writeConfig(@NonNull final DKWriteConfigRequest configRequest, @NonNull final DKWriteConfigDelegate completion) {

        brokerManager.pauseDiscovery();
        final ConnectionConfig session = this.createBrokerSession();
        session.device = configRequest.device;
        session.operationRequest = configRequest;
        TRBrokerSession.writeConfig(session, configRequest.getBrokerConfig(),
                (error, brokerState) -> onWriteConfigResult(session, configRequest, completion, error, brokerState));

    }

    /**
     * Adapter over writeConfig that passes only the response's error to the old delegate on the
     * main thread.
     */
    @Deprecated
    public final void writeBrokerConfig(@NonNull TRDevice device, @NonNull String userPin, @NonNull TRBrokerConfig brokerConfig, @NonNull final TRErrorDelegate completionDelegate) {

        DKWriteConfigRequest request = new DKWriteConfigRequest(device, DKOperationAuthentication.userPin(userPin), brokerConfig);
        this.writeConfig(request, response -> onWriteBrokerConfigResponse(completionDelegate, response));

    }

    private void onWriteConfigResult(ConnectionConfig session, DKWriteConfigRequest request, DKWriteConfigDelegate completion, TRError error, SessionData brokerState) {

        brokerManager.removeDevice(session.device);

        if (error == null) {

            BrokerConfigEntity brokerConfigEntity = BrokerConfigEntity.fromConfig(request.getBrokerConfig());

            TRDatabase2.getInstance().addDevice(brokerConfigEntity);

        }

        TRDevice device = brokerState != null ? brokerState.locationHolder.device : null;
        DKWriteConfigResponse response = new DKWriteConfigResponse(request, device, error);

        if (brokerState != null) {

            response.operationTracking = brokerState.tracking;

        }

        DKWriteConfigDelegate.safeInvokeOnMainThread(completion, response);

        this.autosync("TRSyncTriggerAfterWriteBrokerConfig");
        brokerManager.resumeDiscovery();
    }

    private void onWriteBrokerConfigResponse(TRErrorDelegate completionDelegate, DKWriteConfigResponse response) {

        this.notifyErrorOnMainThread(completionDelegate, response.error);

    }

    /**
     * Adapter that turns the response into the action delegate's device, a success flag equal to a
     * null error, and the error.
     */
    @Deprecated
    public final void remoteUpdateRtc(@NonNull TRDevice device, @NonNull final TRDeviceActionDelegate remoteUpdateRtcDelegate) {

        DKRemoteUpdateRtcRequest request = new DKRemoteUpdateRtcRequest(device);
        this.remoteUpdateRtc(request, response -> notifyRemoteUpdateRtc(remoteUpdateRtcDelegate, response));

    }

    /**
     * Its result path resumes discovery but, unlike the config operations, does not check
     * autosync.
     */
    public void remoteUpdateRtc(@NonNull final DKRemoteUpdateRtcRequest request, @NonNull final DKUpdateRtcCompleteDelegate completionDelegate) {

        brokerManager.pauseDiscovery();
        final ConnectionConfig session = this.createBrokerSession();
        session.operationRequest = request;
        session.device = request.device;
        TRBrokerSession.remoteUpdateRtc(session,
                (device, error) -> notifyRtcUpdate(request, completionDelegate, device, error));

    }

    private void notifyRtcUpdate(final DKRemoteUpdateRtcRequest request, final DKUpdateRtcCompleteDelegate completionDelegate, final TRDevice device, final TRError error) {

        this.onRtcUpdateResult(request, completionDelegate, device, error);

    }

    /**
     * Hands the scanner and a session carrying the authentication to TRBrokerSession; no delegate
     * reports back here.
     */
    public void requestAuthenticate(@NonNull TRDevice device, @NonNull DKOperationAuthentication authentication) {

        ConnectionConfig session = this.createBrokerSession();
        session.device = device;
        session.operationRequest = new DKOperationRequest(device, authentication);

        TRBrokerSession.requestAuthenticate(this.brokerManager, session);
    }

    public void requestConnection(@NonNull TRDevice device) {

        ConnectionConfig session = this.createBrokerSession();
        session.device = device;
        session.operationRequest = new DKOperationRequest(device);

        TRBrokerSession.requestConnection(this.brokerManager, session);

    }

    /**
     * Defaults clearLockLog to true.
     */
    public final void requestOpen(@NonNull TRDevice device, @NonNull String userPin, @NonNull TRDeviceActionDelegate delegate) {

        requestOpen(device, userPin, true, delegate);

    }

    /**
     * primaryOpen already posts its delegate to the main thread, so the static notifyDeviceAction
     * used here calls the action delegate directly.
     */
    public final void requestOpen(@NonNull TRDevice device, @NonNull String userPin, boolean clearLockLog, @NonNull final TRDeviceActionDelegate delegate) {

        DKPrimaryOpenRequest request = new DKPrimaryOpenRequest(device, DKOperationAuthentication.userPin(userPin), clearLockLog);
        this.primaryOpen(request, response -> notifyDeviceAction(delegate, response));

    }

    private void notifyRemoteUpdateRtc(TRDeviceActionDelegate deviceActionDelegate, DKRemoteUpdateRtcResponse response) {

        notifyDeviceAction(deviceActionDelegate, response.getDevice(), response.getError());

    }

    private void notifyDeviceAction(final TRDeviceActionDelegate deviceActionDelegate, final TRDevice device, final TRError error) {

        MainThreadExecutor.runOnMainThread(() -> deviceActionDelegate.onComplete(device, error == null, error));

    }

    private static void notifyDeviceAction(TRDeviceActionDelegate deviceActionDelegate, DKPrimaryOpenResponse response) {

        TRDevice device = response.getDevice();
        TRError error = response.error;
        deviceActionDelegate.onComplete(device, error == null, error);

    }

    private void onRtcUpdateResult(@NonNull DKRemoteUpdateRtcRequest request, @NonNull DKUpdateRtcCompleteDelegate completionDelegate, @Nullable TRDevice device, @Nullable TRError error) {

        DKRemoteUpdateRtcResponse response = new DKRemoteUpdateRtcResponse(request, device, error);
        DKUpdateRtcCompleteDelegate.safeInvokeOnMainThread(completionDelegate, response);

        brokerManager.resumeDiscovery();

    }

    /**
     * Unlike the other broker operations here, it neither pauses discovery nor checks autosync;
     * progress counts and the final response are each posted to the main thread.
     */
    public void readAuditLog(@NonNull final DKReadAuditLogRequest request, @NonNull final DKReadAuditLogProgressDelegate progressDelegate, @NonNull final DKReadAuditLogCompleteDelegate completionDelegate) {

        final ConnectionConfig session = this.createBrokerSession();
        session.operationRequest = request;
        session.device = request.device;
        TRBrokerSession.readAuditLog(session,
                totalLogEntries -> notifyAuditLogProgress(progressDelegate, totalLogEntries),
                (logEntries, error, brokerConfig, tracking, eventLogs) -> notifyAuditLogComplete(request, session, completionDelegate, logEntries, error, brokerConfig, tracking, eventLogs));

    }

    private static void notifyAuditLogProgress(DKReadAuditLogProgressDelegate progressDelegate, int totalLogEntries) {

        DKReadAuditLogProgressDelegate.safeInvokeOnMainThread(progressDelegate, totalLogEntries);

    }

    private static void notifyAuditLogComplete(DKReadAuditLogRequest request, ConnectionConfig session, DKReadAuditLogCompleteDelegate completionDelegate, ArrayList logEntries, TRError error, TRBrokerConfig brokerConfig, DKTracking tracking, ArrayList eventLogs) {

        DKReadAuditLogResponse response = new DKReadAuditLogResponse(request, session.device, error, brokerConfig, tracking, eventLogs, logEntries);
        DKReadAuditLogCompleteDelegate.safeInvokeOnMainThread(completionDelegate, response);

    }

    @Deprecated
    @Nullable
    public static TRError checkScanningLocationRequirements(@NonNull Context context) {

        TRError error = TRError.locationPermissionError(context, false);
        return error;

    }

    public interface DKUpdateRtcCompleteDelegate {

        void onComplete(@NonNull DKRemoteUpdateRtcResponse response);

        private static void notifyRtcResponse(DKUpdateRtcCompleteDelegate completionDelegate, DKRemoteUpdateRtcResponse response) {

            completionDelegate.onComplete(response);

        }

        public static void safeInvokeOnMainThread(@NonNull final DKUpdateRtcCompleteDelegate deviceActionDelegate, @NonNull final DKRemoteUpdateRtcResponse response) {

            MainThreadExecutor.runOnMainThread(() -> notifyRtcResponse(deviceActionDelegate, response));

        }

    }

    public interface DKOwnerPermissionListDelegate {

        void onComplete(ArrayList<DKOwnerPermission> ownerPermissions);

    }

    /**
     * Calls the delegate on the current thread; a null delegate is ignored and an exception from
     * it is logged.
     */
    private void notifyOwnerPermissionList(ArrayList<DKOwnerPermission> ownerPermissions, DKOwnerPermissionListDelegate ownerPermissionListDelegate) {

        if (ownerPermissionListDelegate != null) {

            try {

                ownerPermissionListDelegate.onComplete(ownerPermissions);

            } catch (Exception e) {

                BleLogger.error(TRFramework.class, "notifyOwnerPermissionListDelegate", e);

            }

        }

    }

    /**
     * Synchronous: the database is read and the delegate called on the calling thread, one
     * permission per owner cookie from getCookiesInRangeAlt with -1 for offset and limit.
     */
    public final void listOwnerPermissions(@NonNull DKOwnerPermissionListDelegate ownerPermissionListDelegate) {

        ArrayList<DKOwnerPermission> ownerPermissions = new ArrayList<>();
        for (AuthCookie ownerCredential : TRDatabase2.getInstance().getCookiesInRangeAlt(-1L, -1L)) {

            DKOwnerPermission ownerPermission = new DKOwnerPermission(ownerCredential);
            ownerPermissions.add(ownerPermission);

        }

        notifyOwnerPermissionList(ownerPermissions, ownerPermissionListDelegate);

    }

    /**
     * On success the server's JSON array is mapped to TRMetering objects; on error the delegate
     * gets an empty list with the error. Both are posted to the main thread.
     */
    public final void listMeterings(@NonNull final TRMeteringDelegate delegate) {

        TRServer.TRObjectDelegate jsonDelegate = new TRServer.TRObjectDelegate() {
            @Override
            public void onComplete(TRError error, Object input) {

                ArrayList<TRMetering> meterings = new ArrayList<TRMetering>();
                if (error == null) {

                    ArrayList results = JsonFields.toObjects(TRMetering.class, JsonFields.fromJsonArray((JSONArray) input));

                    TRMeteringDelegate.safeInvokeOnMainThread(delegate, results, error);

                    return;

                }

                TRMeteringDelegate.safeInvokeOnMainThread(delegate, meterings, error);

            }};

        TRServer.getInstance().listMeterings(jsonDelegate);

    }

    /**
     * Client metadata is a string map kept in the database; clearClientMetaDataValue removes one
     * key and clearClientMetaData removes them all.
     */
    public final void setClientMetaDataValue(@NonNull String key, @NonNull String value) {

        TRDatabase2.getInstance().setClientMetaData(key, value);

    }

    public final void clearClientMetaDataValue(@NonNull String key) {

        TRDatabase2.getInstance().removeClientMetaData(key);

    }

    @Nullable
    public final String getClientMetaDataValue(@NonNull String key) {

        String value = TRDatabase2.getInstance().getClientMetaData(key);
        return value;

    }

    @NonNull
    public final HashMap<String, String> getAllClientMetaData() {

        HashMap<String, String> metaData = TRDatabase2.getInstance().getClientMetaDataMap();
        return metaData;

    }

    /**
     * Interval between credential syncs, in minutes.
     */
    public final int getCredentialSyncFrequency() {

        // needsToSync multiplies this value by 60000 to compare it with elapsed milliseconds.
        return TRDatabase2.getInstance().getCredentialSyncFrequency();

    }

    public final void setCredentialSyncFrequency(int minutes) {

        TRDatabase2.getInstance().setCredentialSyncFrequency(minutes);

    }

    /**
     * The connect attempts, connect timeout, comm setup timeout and post-connect sleep are all
     * read by createBrokerSession for each new session, so changes apply from the next operation.
     */
    public final int getBrokerConnectAttempts() {

        return TRDatabase2.getInstance().getBrokerConnectAttempts();

    }

    public final void setBrokerConnectAttempts(int attempts) {

        TRDatabase2.getInstance().setBrokerConnectAttempts(attempts);

    }

    public final long getBrokerConnectTimeout() {

        return TRDatabase2.getInstance().getBrokerConnectTimeout();

    }

    public final long getBrokerCommSetupTimeout() {

        return TRDatabase2.getInstance().getBrokerCommSetupTimeout();

    }

    /**
     * Alias of the comm setup timeout; the setter below writes the same stored value.
     */
    @Deprecated
    public final long getBluetoothTimeoutInterval() {

        return getBrokerCommSetupTimeout();

    }

    @Deprecated
    public final void setBluetoothTimeoutInterval(long milliseconds) {

        setBrokerCommSetupTimeout(milliseconds);

    }

    public final void setBrokerPostConnectSleepTime(int milliseconds) {

        TRDatabase2.getInstance().setBtlePostConnectSleep(milliseconds);
    }

    public final int getBrokerPostConnectSleepTime() {

        return TRDatabase2.getInstance().getBtlePostConnectSleep();
    }

    public final void setBrokerCommSetupTimeout(long milliseconds) {

        TRDatabase2.getInstance().setBrokerCommSetupTimeout(milliseconds);

    }

    public final void setBrokerConnectTimeout(long milliseconds) {

        TRDatabase2.getInstance().setBrokerConnectTimeout(milliseconds);

    }

    /**
     * Stored and returned here, but not among the values createBrokerSession copies.
     */
    public final int getBTLEMessageTimeoutInterval() {

        return TRDatabase2.getInstance().getBtleMessageTimeout();

    }

    public final void setBTLEMessageTimeoutInterval(int milliseconds) {

        TRDatabase2.getInstance().setBtleMessageTimeout(milliseconds);

    }

    public final long getSyncTimeoutInterval() {

        return TRDatabase2.getInstance().getSyncTimeout();

    }

    public final void setSyncTimeoutInterval(long milliseconds) {

        TRDatabase2.getInstance().setSyncTimeout(milliseconds);

    }

    public interface TROwnerListDelegate {

        void onComplete(ArrayList<TROwner> owners, TRError error);

    }

    /**
     * Calls the delegate on the current thread; a null delegate is ignored and an exception from
     * it is logged.
     */
    private void notifyOwnerList(final ArrayList<TROwner> owners, final TRError error, final TROwnerListDelegate delegate) {

        if (delegate != null) {

            try {

                delegate.onComplete(owners, error);

            } catch (Exception e) {

                BleLogger.error(TRFramework.class, "notifyOwnerListDelegate", e);

            }

        }

    }

    /**
     * Synchronous: one TROwner per stored owner row, delivered with a null error on the calling
     * thread.
     */
    public final void listOwners(@NonNull final TROwnerListDelegate delegate) {

        ArrayList<TROwner> owners = new ArrayList<TROwner>();
        for (OwnerData ownerEntity : TRDatabase2.getInstance().getAllOwners()) {

            owners.add(new TROwner(ownerEntity));

        }

        notifyOwnerList(owners, null, delegate);

    }

    public interface TRLongDelegate {

        void onComplete(Long value, TRError error);

    }

    /**
     * Calls the delegate on the current thread; a null delegate is ignored and an exception from
     * it is logged, not rethrown.
     */
    private void notifyLong(Long value, TRError error, TRLongDelegate completionDelegate) {

        if (completionDelegate != null) {

            try {

                completionDelegate.onComplete(value, error);

            } catch (Exception e) {

                BleLogger.error(TRFramework.class, "notifyLongDelegate", e);

            }

        }

    }

    public interface TRFirmwareSetDelegate {

        public void onComplete(@NonNull ArrayList<TRFirmwareSet> firmwareSets);

    }

    /**
     * Calls the delegate on whichever thread calls this, which for listFirmwareSets in installer
     * mode is the background task.
     */
    private static void notifyFirmwareSetList(final ArrayList<TRFirmwareSet> firmwareSets, final TRFirmwareSetDelegate delegate) {

        if (delegate != null) {

            try {

                delegate.onComplete(firmwareSets);

            } catch (Exception e) {

                BleLogger.error(TRFramework.class, "notifyFirmwareSetListDelegate", e);

            }

        }

    }

    public interface TRDeviceNameListDelegate {

        public void onComplete(@NonNull ArrayList<TRDeviceName> deviceNames);

    }

    /**
     * Calls the delegate on whichever thread calls this, which for listDeviceNames in installer
     * mode is the background task.
     */
    private static void notifyDeviceNameList(final ArrayList<TRDeviceName> deviceNames, final TRDeviceNameListDelegate delegate) {

        if (delegate != null) {

            try {

                delegate.onComplete(deviceNames);

            } catch (Exception e) {

                BleLogger.error(TRFramework.class, "notifyDeviceNameListDelegate", e);

            }

        }

    }

    /**
     * True only when the error's additional info holds an underlying code of 36903 or 36982; a
     * null error or missing info gives false. The stored long is narrowed to int before the
     * comparison.
     */
    private boolean isBluetoothResetError(@Nullable TRError error) {

        boolean result = false;
        if (error != null) {

            Long underlyingError = error.getAdditionalInfoLong("TRFrameworkUnderlyingError");
            if (underlyingError != null) {

                int errorValue = underlyingError.intValue();
                if (errorValue == 36903 || errorValue == 36982) {

                    result = true;

                }

            }

        }

        return result;
    }

    /**
     * Posts the power manager's success flag to the delegate on the main thread.
     */
    private static void notifyPowerCycle(final DKBoolDelegate delegate, final boolean value) {

        MainThreadExecutor.runOnMainThread(() -> delegate.onComplete(value));

    }

    /**
     * On the main thread the delegate is called at once. From any other thread a Handler posts a
     * call through dispatchError, which reenters this method on the main thread and then calls
     * directly. A null delegate is ignored.
     */
    private void notifyError(final TRError error, final TRErrorDelegate delegate) {

        if (delegate != null) {

            try {

                if (Looper.myLooper() == Looper.getMainLooper()) {

                    delegate.onComplete(error);

                }
                else {

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            dispatchError(TRFramework.this, error, delegate);

                        }
                    });

                }

            } catch (Exception e) {

                BleLogger.error(TRFramework.class, "notifyErrorDelegate", e);

            }

        }

    }

    /**
     * Same thread handling as notifyError: direct on the main thread, otherwise posted through
     * notifyPing and reentered on the main thread.
     */
    private void notifyPingResult(final TRError error, final JSONObject data, final long roundTripMillis, final TRPingDelegate delegate) {

        if (delegate != null) {

            try {

                if (Looper.myLooper() == Looper.getMainLooper()) {

                    delegate.onComplete(error, data, roundTripMillis);

                }
                else {

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            notifyPing(TRFramework.this, error, data, roundTripMillis, delegate);

                        }
                    });

                }

            } catch (Exception e) {

                BleLogger.error(TRFramework.class, "notifyErrorDelegate", e);

            }

        }

    }

    private synchronized void clearAuthorizationInProgress() {

        this.authorizationInProgress = false;

    }

    private synchronized void markAuthorizationInProgress() {

        this.authorizationInProgress = true;

    }

    /**
     * Does nothing without a shared instance. With no arguments Java passes an empty array, not
     * null, so the text still goes through String.format; only an explicit null array skips
     * formatting. Entries are written at debug level with error code 0 and null notes.
     */
    public static void debugLog(@NonNull Class logClass, @NonNull String method, @NonNull String format, Object... args) {

        TRFramework framework = sharedInstance();
        if (framework != null) {

            String message = args != null ? String.format(Locale.US, format, args) : format;
            framework.logDebug(logClass.getName(), method, 0L, message, null);

        }

    }

    /**
     * This and the static methods after it forward to private members of the given instance, so
     * nested and anonymous classes and other callers can reach them with an explicit framework
     * argument.
     */
    public static void triggerAutosync(TRFramework framework, String triggerString) {

        framework.autosync(triggerString);

    }

    public static void endAuthorization(TRFramework framework) {

        framework.clearAuthorizationInProgress();
    }

    public static TRPayloadRequest setPayloadRequest(TRFramework framework, TRPayloadRequest payloadRequest) {

        framework.payloadRequest = payloadRequest;
        return payloadRequest;

    }

    public static void dispatchError(TRFramework framework, TRError error, TRErrorDelegate delegate) {

        framework.notifyError(error, delegate);

    }

    public static TRSyncRequest setSyncRequest(TRFramework framework, TRSyncRequest syncRequest) {

        framework.syncRequest = syncRequest;
        return syncRequest;

    }

    public static void notifyPing(TRFramework framework, TRError error, JSONObject data, long roundTripMillis, TRPingDelegate delegate) {

        framework.notifyPingResult(error, data, roundTripMillis, delegate);

    }

    public static boolean checkBluetoothResetError(TRFramework framework, TRError error) {

        return framework.isBluetoothResetError(error);

    }

    /**
     * Public route into onOpenResult, the same end that the tethering path of primaryOpen uses.
     */
    public static void notifyPrimaryOpenResult(TRFramework framework, DKPrimaryOpenRequest request, ConnectionConfig session, DKPrimaryOpenDelegate delegate,
            TRError error, TRDevice device, DKTracking tracking, ArrayList eventLogs) {

        framework.onOpenResult(request, session, delegate, error, device, tracking, eventLogs);

    }

    public static void dispatchLong(TRFramework framework, Long value, TRError error, TRLongDelegate delegate) {

        framework.notifyLong(value, error, delegate);

    }

    public static void stopFlashTimers(TRFramework framework) {

        framework.cancelFlashTimers();

    }

    public static TRDeviceScanner getDeviceScanner(TRFramework framework) {

        return framework.brokerManager;

    }

    /**
     * One install stage. Only a call to its completion advances runInstallSteps, so execute should
     * call it once; a second call would start the next step again. safeInvoke turns an exception
     * thrown during execute into an undefined error on that completion.
     */
    public interface InstallStep {

        static void safeInvoke(@NonNull InstallStep step, @NonNull TRDeviceInstallRequest installRequest, @NonNull TRInstallProgressDelegate progressDelegate, @NonNull TRErrorDelegate completionDelegate) {

            try {

                step.execute(installRequest, progressDelegate, completionDelegate);

            } catch (Exception e) {

                BleLogger.error(InstallStep.class, "safeInvoke", e);

                TRErrorDelegate.safeInvoke(completionDelegate, new TRError(TRFrameworkError.TRFrameworkErrorUndefined, e));

            }

        }

        void execute(@NonNull TRDeviceInstallRequest installRequest, @NonNull TRInstallProgressDelegate progressDelegate, @NonNull TRErrorDelegate completionDelegate);

    }

    public interface BluetoothStateWatcher {

        void onBluetoothStateChanged(@Nullable Integer state);

    }

    public interface TRPingDelegate {

        void onComplete(TRError error, JSONObject data, long roundTripMillis);

    }

    public interface DKReadAuditLogProgressDelegate {

        static void safeInvokeOnMainThread(@NonNull final DKReadAuditLogProgressDelegate delegate, final int totalLogEntries) {

            MainThreadExecutor.runOnMainThread(() -> delegate.onTotalAuditLogReadChanged(totalLogEntries));

        }

        void onTotalAuditLogReadChanged(int totalLogEntries);

    }

    public interface DKReadAuditLogCompleteDelegate {

        static void safeInvokeOnMainThread(@NonNull final DKReadAuditLogCompleteDelegate delegate, @NonNull final DKReadAuditLogResponse response) {

            MainThreadExecutor.runOnMainThread(() -> delegate.onComplete(response));

        }

        void onComplete(@NonNull DKReadAuditLogResponse response);

    }

    public interface TRPayloadCompletionDelegate {

        static void safeInvokeOnMainThread(@NonNull final TRPayloadCompletionDelegate delegate, @NonNull final TRPayloadRequest request, @Nullable final TRError error) {

            MainThreadExecutor.runOnMainThread(() -> delegate.onPayloadComplete(request, error));

        }

        void onPayloadComplete(@NonNull TRPayloadRequest request, @Nullable TRError error);

    }

    public interface TRFlashCompletionDelegate {

        static void safeInvokeOnMainThread(@NonNull final TRFlashCompletionDelegate delegate, @NonNull final TRDeviceFlashRequest request, @Nullable final TRError error) {

            MainThreadExecutor.runOnMainThread(() -> delegate.onFlashComplete(request, error));

        }

        void onFlashComplete(@NonNull TRDeviceFlashRequest request, @Nullable TRError error);

    }

    public interface TRFlashProgressDelegate {

        static void safeInvokeOnMainThread(@NonNull final TRFlashProgressDelegate delegate, @NonNull final TRDeviceFlashRequest request) {

            MainThreadExecutor.runOnMainThread(() -> delegate.onFlashProgress(request));

        }

        void onFlashProgress(@NonNull TRDeviceFlashRequest request);

    }

    public interface TRInstallCompletionDelegate {

        /**
         * Runs on the current thread and logs an exception from the delegate;
         * safeInvokeOnMainThread below posts instead and has no catch of its own.
         */
        static void safeInvoke(@NonNull TRInstallCompletionDelegate delegate, @NonNull TRDeviceInstallRequest request, @Nullable TRError error) {

            try {

                delegate.onInstallComplete(request, error);

            } catch (Exception e) {

                BleLogger.error(TRInstallProgressDelegate.class, "safeInvoke", e);

            }

        }

        static void safeInvokeOnMainThread(@NonNull final TRInstallCompletionDelegate delegate, @NonNull final TRDeviceInstallRequest request, @Nullable final TRError error) {

            MainThreadExecutor.runOnMainThread(() -> delegate.onInstallComplete(request, error));

        }

        void onInstallComplete(@NonNull TRDeviceInstallRequest request, @Nullable TRError error);

    }

    public interface TRInstallProgressDelegate {

        static void safeInvokeOnMainThread(@NonNull final TRInstallProgressDelegate delegate, @NonNull final TRDeviceInstallRequest request) {

            MainThreadExecutor.runOnMainThread(() -> delegate.onInstallProgress(request));

        }

        void onInstallProgress(@NonNull TRDeviceInstallRequest request);

    }

    /**
     * safeInvoke keeps the install and flash chains on the current thread, while
     * safeInvokeOnMainThread is used for results handed to app code.
     */
    public interface TRErrorDelegate {

        static void safeInvoke(@NonNull TRErrorDelegate delegate, @Nullable TRError error) {

            try {

                delegate.onComplete(error);

            } catch (Exception e) {

                BleLogger.error(TRErrorDelegate.class, "safeInvoke", e);

            }

        }

        /**
         * Exceptions that escape runOnMainThread are logged under a tag naming this delegate and
         * not rethrown.
         */
        static void safeInvokeOnMainThread(@NonNull final TRErrorDelegate delegate, @Nullable final TRError error) {

            try {

                MainThreadExecutor.runOnMainThread(() -> delegate.onComplete(error));

            } catch (Exception e) {

                BleLogger.error(TRErrorDelegate.class, "safeInvokeOnMainThread.TRErrorDelegate", e);

            }

        }

        void onComplete(TRError error);

    }

    public interface DKWriteConfigDelegate {

        static void safeInvokeOnMainThread(@NonNull final DKWriteConfigDelegate delegate, @NonNull final DKWriteConfigResponse response) {

            try {

                MainThreadExecutor.runOnMainThread(() -> delegate.onComplete(response));

            } catch (Exception e) {

                BleLogger.error(TRErrorDelegate.class, "safeInvokeOnMainThread.DKWriteConfigDelegate", e);

            }

        }

        void onComplete(@NonNull DKWriteConfigResponse response);

    }

    public interface DKReadConfigDelegate {

        static void safeInvokeOnMainThread(@NonNull final DKReadConfigDelegate delegate, @NonNull final DKReadConfigResponse response) {

            try {

                MainThreadExecutor.runOnMainThread(() -> delegate.onComplete(response));

            } catch (Exception e) {

                BleLogger.error(TRErrorDelegate.class, "safeInvokeOnMainThread.DKReadConfigDelegate", e);

            }

        }

        void onComplete(@NonNull DKReadConfigResponse response);

    }

    public interface DKSecondaryOpenDelegate {

        void onComplete(@NonNull DKSecondaryOpenResponse response);

    }

    public interface DKPrimaryOpenDelegate {

        void onComplete(@NonNull DKPrimaryOpenResponse response);

    }

    public interface TRMeteringDelegate {

        static void safeInvokeOnMainThread(@NonNull final TRMeteringDelegate delegate, @NonNull final ArrayList<TRMetering> meterings, @Nullable final TRError error) {

            MainThreadExecutor.runOnMainThread(() -> delegate.onComplete(meterings, error));

        }

        void onComplete(ArrayList<TRMetering> meterings, TRError error);

    }

    public interface TRDeviceDelegate {

        void onComplete(TRDevice device);

    }

    public interface TRReadBrokerConfigDelegate {

        void onComplete(@Nullable TRBrokerConfig brokerConfig, @Nullable TRError error);

    }

    public interface TRDeviceActionDelegate {

        void onComplete(TRDevice device, boolean success, TRError error);

    }

    public interface TRDeviceListDelegate {

        void onComplete(ArrayList<TRDevice> devices, TRError error);

    }
}
