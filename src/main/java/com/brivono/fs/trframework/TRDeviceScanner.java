/*
 * Runs Bluetooth discovery for a single TRDiscoveryRequest at a time. startDiscovery caches the
 * request's settings, starts a scan through UUBluetoothScanner and arms three named UUTimers: a
 * repeating discovery update, a scan-restart watchdog and a no-device-found timer. Beacons are
 * checked by the filters handed to the scanner, stored as TRDevice entries by
 * handlePeripheralFound, and used to kick the watchdog. Each update tick drops stale or weak
 * devices. When something changed, it sorts the rest by RSSI, expands them to one entry per
 * credential, runs quick connect or authenticate, and posts the list to the delegate on the main
 * thread. The discoveryRequest field doubles as the running flag: stopDiscovery nulls it, and most
 * callbacks return early while it is null.
 */
package com.brivono.fs.trframework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import androidx.collection.LongSparseArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Registers itself with the ScanEventSource and TRAppLifecycleObserver in the constructor and is
 * passed as the listener on every scan start, so scan results, Bluetooth state changes and app
 * state changes all arrive through its callbacks.
 */
class TRDeviceScanner implements UUBluetoothScanner.Listener, ScanEventSource.ScanEventListener, TRAppLifecycleObserver.Listener {
    /**
     * Every timer is started and cancelled only through its string id, so these four ids must stay
     * distinct from each other.
     */
    private static final String TimerId = "TRDeviceScanner.DiscoveryUpdateTimerId";
    private static final String ScanRestartTimerId = "TRDeviceScanner.ScanRestartTimerId";
    private static final String NoDeviceFoundTimerId = "Discovery_NoDeviceFoundTimer";
    private static final String PassiveScanningSwitchTimerId = "PassiveScanningSwitch_TimerID";

    @NonNull
    final UUBluetoothScanner scanner;
    /**
     * Tracked devices, stored under getSerialNumberAsLong by handlePeripheralFound and
     * removeDevice. Entries are removed by the update tick, reloadCredentials and onSessionEnded,
     * and all of them are cleared by startDiscovery and refreshDevices.
     */
    private final LongSparseArray<TRDevice> devices = new LongSparseArray<>();
    /**
     * Credential lists keyed by the advertisement's getTimestamp value. Empty lists are cached
     * too, so a lookup that found nothing is not repeated until a clear.
     */
    private final LongSparseArray<ArrayList<AuthCookie>> credentialCache = new LongSparseArray<>();
    /**
     * Cached results of hasCredential under the same key as credentialCache. Both true and false
     * are cached.
     */
    private final LongSparseArray<Boolean> credentialPresenceCache = new LongSparseArray<>();
    /**
     * Cached answers of hasSystemCookie keyed by system code, including negative ones.
     */
    private final LongSparseArray<Boolean> systemCookieCache = new LongSparseArray<>();
    /**
     * System codes found by owner for partial beacons. Unlike the other caches, only
     * reloadCredentials clears this one.
     */
    private final LongSparseArray<Long> systemCodeCache = new LongSparseArray<>();
    private final Context context;
    /**
     * Milliseconds. It is the update timer period and the RSSI polling period. startDiscovery
     * derives it from the request's frequency in seconds, for example 1.5 becomes 1500.
     */
    private long discoveryUpdateIntervalMs = 1000;
    /**
     * Watchdog delay in milliseconds before a scan is restarted. It is also the fallback wait that
     * getScanRestartRemaining returns.
     */
    private long scanRestartTimeoutMs = 500;
    /**
     * Seconds a disconnected device may go without an update before the tick removes it.
     */
    private float outOfRangeTimeout = 10;
    /**
     * A device whose averageRssiOrMin is strictly below this value is removed on the next tick.
     */
    private int rssiOutOfRangeLevel = -120;
    /**
     * Zeroed whenever the update timer starts, so the gap millisSinceTimerReset measures from it
     * exceeds any interval on the following tick.
     */
    private long timerStartTime = 0;
    /**
     * Set by every executeScan call, including throttled ones. Zero means no scan has been started
     * yet, which isScanningTooOften and getScanRestartRemaining treat as no recent start.
     */
    private long lastScanStartTime = 0;
    /**
     * Wall time of the last beacon that came from a real scan rather than RSSI polling. It is only
     * reported in the scan-frequency log.
     */
    private long lastBeaconTime = 0;
    private boolean includeOwnerPermissions = false;
    /**
     * Seconds, taken from the request's lastDiscoveryTime and multiplied by 1000 when the
     * no-device timer starts.
     */
    private long noDeviceFoundTimeout = 0;
    private long scanStartTime = 0;
    /**
     * When set, startScanning uses passive background scanning whenever the app is not in the
     * foreground.
     */
    private boolean passiveScanEnabled = false;
    /**
     * Start of the current 30 second window in which executeScan calls are counted. scanCheckCount
     * holds the count, and the fifth call in one window defers scanning.
     */
    private long scanCheckWindowStart = 0;
    private int scanCheckCount = 0;
    /**
     * Chooses whether logBeaconIfNeeded writes every beacon, only the first per address, or none.
     * It applies only while beaconLoggingEnabled is set.
     */
    private TRBeaconLoggingMode beaconLoggingMode = TRBeaconLoggingMode.Off;
    private boolean beaconLoggingEnabled = false;
    /**
     * Random per startDiscovery call and stamped on every logged beacon, so all entries of one
     * discovery run can be grouped.
     */
    private String scanId = "";
    private String sdkVersion = "";
    private String deviceInfo = "";
    private String systemInfo = "";
    /**
     * Built once in startDiscovery and reused unchanged by every restart, resume and passive or
     * active switch until the next startDiscovery.
     */
    private UUID[] scanUuids = null;
    private ScanSettings scanSettings = null;
    private ArrayList<UUPeripheralFilter> peripheralFilters = null;
    /**
     * Template for quick connect and authenticate. processQuickConnect copies it for every device,
     * so sessions never share the device or operation fields set on the copy.
     */
    @Nullable
    private ConnectionConfig sessionOptions;
    /**
     * Non-null only between startDiscovery and stopDiscovery. Timers, restarts and beacon handling
     * check it to decide whether discovery is still running.
     */
    @Nullable
    private TRDiscoveryRequest discoveryRequest;
    /**
     * Time of the last delegate notification from the tick. A device updated after it counts as a
     * change.
     */
    private long lastUpdateTime;
    /**
     * Size of the list last reported by the tick. A different size forces a notification even when
     * no device was updated.
     */
    private long lastDeviceCount;
    /**
     * Copied from the request. When true, the credential filter drops beacons that have no
     * credential or no system cookie.
     */
    private boolean filterByPermission;

    @NonNull
    private final ArrayList<String> ignoredSerials = new ArrayList<>();

    @NonNull
    private final ArrayList<String> loggedBeaconSerials = new ArrayList<>();

    /**
     * The scanner is created here and kept for the object's lifetime. Only scan parameters change
     * between discoveries.
     */
    public TRDeviceScanner(@NonNull Context context, ScanEventSource scanEventSource) {
        this.context = context;
        scanner = new UUBluetoothScanner(context);
        scanEventSource.addListener(this);
        TRAppLifecycleObserver.registerListener(this);
    }

    @Nullable
    public TRDiscoveryRequest getDiscoveryRequest() {
        return discoveryRequest;
    }

    private static void logDebug(@NonNull String method, @NonNull String message, Object... args) {
        // Forwards to TRFramework.debugLog with this class as the source.
        TRFramework.debugLog(TRDeviceScanner.class, method, message, args);
    }

    private static void logVerbose(@NonNull String tag, @NonNull String s, Object... args) {
    }

    private static void logError(@NonNull String tag, @NonNull Exception e) {
    }

    private void endAllSessions() {
        // Used by stopDiscovery and pauseDiscovery, so every registered session loses its
        // peripheral session whenever scanning is halted, not only the sessions tied to this
        // scanner's devices.
        for (TRBrokerSession session : SessionRegistry.listSessions()) {
            session.clearPeripheralSession();
        }
    }

    private void cancelDiscoveryUpdateTimer() {
        UUTimer.cancelActiveTimer(TimerId);
    }

    private long millisSinceTimerReset() {
        return System.currentTimeMillis() - timerStartTime;
    }

    private void interruptSessionsForSerial(@NonNull String serialNumber) {
        // Matches sessions by the device serial ignoring case and skips locked sessions. When an
        // interrupt completes, onSessionInterruptDone clears the serial from ignoredSerials. Any
        // exception ends the loop but is caught, so reloadCredentials keeps going with its other
        // devices.
        try {
            for (TRBrokerSession session : SessionRegistry.listSessions()) {
                TRDevice device = session.currentDevice();
                if (device != null) {
                    if (device.getSerialNumber().equalsIgnoreCase(serialNumber)) {
                        if (!session.isLocked()) {

                            // Only interrupt sessions that are either authenticating or authenticated

                            ConnectionState state = session.state;
                            if (state == ConnectionState.Authenticating || state == ConnectionState.Authenticated) {
                                logVerbose("interruptSession", "Interrupting session %s - %s", device.getSerialNumber(), device.getDeviceName());
                                session.interrupt((TRBrokerSession.InterruptCompleteDelegate) o -> onSessionInterruptDone(device, o));
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            logError("closeAllAuthenticatedSessions", e);
        }
    }

    private Long findSystemCode(long ssn) {
        // Checks the cache, then asks TRDatabase2 for the owner's system code. A null answer is
        // not cached, so a serial with no owner record is looked up in the database on every
        // partial beacon.
        Long systemCode = systemCodeCache.get(ssn);
        if (systemCode != null) {
            return systemCode;
        }
        systemCode = TRDatabase2.getInstance().getOwnerSystemCodeForSerial(ssn);
        if (systemCode != null) {
            logDebug("lookupSystemCode", "Received a partial beacon for device " + ssn + ", Found system code by owner: " + systemCode);
            systemCodeCache.put(ssn, systemCode);
        }
        return systemCode;
    }

    private void logBeaconIfNeeded(@NonNull AdvertisedPeripheral e) {
        // Logging needs both the BeaconLogging feature and a mode other than Off. For example, in
        // First mode a device advertising ten times produces one database entry, while All mode
        // produces ten.
        if (!beaconLoggingEnabled) {
            return;
        }

        if (beaconLoggingMode == TRBeaconLoggingMode.Off) {
            return;
        }

        if (beaconLoggingMode == TRBeaconLoggingMode.All) {
            // Log every beacon
            markBeaconLogged(e);
        }
        else if (beaconLoggingMode != TRBeaconLoggingMode.First || isBeaconLogged(e)) {
            // Only the first beacon of each device is logged in First mode
            return;
        }
        else {
            markBeaconLogged(e);
        }

        // Each entry carries this run's scanId and the SDK version, OS version and device model
        // cached by startDiscovery.
        BeaconLogEntry entry = new BeaconLogEntry(e);
        entry.setScanId(scanId);
        entry.setSdkVersion(sdkVersion);
        entry.setDeviceInfo(deviceInfo);
        entry.setSystemInfo(systemInfo);
        TRDatabase2.getInstance().addBeacon(entry);
    }

    private void markBeaconLogged(@NonNull AdvertisedPeripheral e) {
        synchronized (loggedBeaconSerials) {
            loggedBeaconSerials.add(e.getAddress());
        }
    }

    private boolean isBeaconLogged(@NonNull AdvertisedPeripheral e) {
        synchronized (loggedBeaconSerials) {
            return loggedBeaconSerials.contains(e.getAddress());
        }
    }

    ////////////////////////////////////////////////////////////////////////////////

    private void notifyNoDevicesFound(@Nullable TRDiscoveryRequest discoveryRequest) {
        // Called when the no-device timer fires. The scanEndListener runs on whatever thread calls
        // this, not through MainThreadExecutor as the delegate notifications do.
        try {
            if (discoveryRequest != null) {
                if (discoveryRequest.scanEndListener != null) {
                    discoveryRequest.scanEndListener.onScanEnd();
                }
            }
        }
        catch (Exception e) {
            logError("notifyNoDevicesFound", e);
        }
    }

    private void startRssiPolling() {
            // Starts polling on every registered session. Each tick comes back through
            // onRssiPollTick and is handled like a beacon.
            for (TRBrokerSession session : SessionRegistry.listSessions()) {
                startSessionRssiPolling(session);
            }
    }

    public void startSessionRssiPolling(@NonNull TRBrokerSession session) {
        // The period is discoveryUpdateIntervalMs, so startDiscovery caches the request's
        // frequency before it calls startRssiPolling.
        session.startRssiPolling(context, discoveryUpdateIntervalMs, peripheral -> onRssiPollTick(session, peripheral));
    }

    private void startScanning() {
        // Passive scanning is chosen only when shared passive scanning was on at startDiscovery
        // and the app is not in the foreground. In every other case an active scan starts.
        if (passiveScanEnabled && TRAppLifecycleObserver.getCurrentAppState() != ProcessState.Foreground) {
            startPassiveBackgroundScanning();
        }
        else {
            startActiveScanning();
        }
    }

    @NonNull
    private ArrayList<UUPeripheralFilter> buildPeripheralFilters() {
        // The RSSI filter is added only when a request exists, ahead of the credential filter. The
        // credential filter is always present.
        ArrayList<UUPeripheralFilter> filters = new ArrayList<>();
        if (discoveryRequest != null) {
            filters.add(new RssiPeripheralFilter(discoveryRequest));
        }
        filters.add(new CredentialPeripheralFilter());
        return filters;
    }

    @Nullable
    private ScanSettings buildScanSettings() {
        // Returns null when no request is set, which leaves the choice of settings to the scanner.
        if (discoveryRequest != null) {
            return discoveryRequest.getScanSettings();
        }
        return null;
    }

    @Nullable
    private UUID[] buildScanUuids() {
        // With a request, scanning is limited to the single primary service UUID. Without one,
        // null is passed and no UUID limit is given.
        if (discoveryRequest != null) {
            UUID uuid = ServiceUuids.primaryUuid;
            return new UUID[]{uuid};
        } else {
            return null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // region Timers
    ////////////////////////////////////////////////////////////////////////////////

    private void startDiscoveryUpdateTimer() {
        // Cancels any running update timer first, so a restart from resumeDiscovery does not leave
        // the previous repeating timer under the same id.
        cancelDiscoveryUpdateTimer();
        timerStartTime = 0;
        new UUTimer(TimerId, discoveryUpdateIntervalMs, true, null, this::handleDiscoveryUpdateTimer).start();
    }

    private void onNoDeviceFoundTimer(UUTimer uuTimer, Object o) {
        // Reports through the request held at fire time, so a timer firing after stopDiscovery
        // finds null and notifies nobody.
        notifyNoDevicesFound(this.discoveryRequest);
    }


    private void stopNoDeviceFoundTimer() {
        UUTimer.cancelActiveTimer(NoDeviceFoundTimerId);
    }

    /**
     * Synchronized, so overlapping timer ticks run one at a time over the devices map.
     */
    private synchronized void handleDiscoveryUpdate() {
        try {

            // Prevent firing delegate too often.
            {
                long diff = millisSinceTimerReset();
                if (diff < discoveryUpdateIntervalMs) {
                    logVerbose("handleDiscoveryUpdateTimer", "Discovery update timer is firing too often! Frequency is " + discoveryUpdateIntervalMs + ", and time since last fire was " + diff);
                    return;
                }
            }

            if (discoveryRequest != null) {
                logVerbose("handleDiscoveryUpdateTimer", "Time: " + DateUtil.formatLocalIso(System.currentTimeMillis()));

                // A Bluetooth error here ends discovery entirely, and the delegate is told with
                // stoppedDiscovery set to true.
                TRError error = checkBluetoothError();

                if (error != null) {
                    logVerbose("handleDiscoveryUpdateTimer", "Bluetooth error, stopping scan");
                    notifyDiscoveryError(discoveryRequest, true, error);
                    stopDiscovery();
                    return;
                }

                long scanDuration = System.currentTimeMillis() - scanStartTime;
                StringBuilder sb = new StringBuilder();
                sb.append("\n\n ***** Discovery Update Timer ***** ");
                sb.append(String.format(Locale.US, "\n Last Update: %s, Scan Duration: %s", DateUtil.formatLocalIso(lastUpdateTime), DateUtil.formatDuration(scanDuration, false)));

                ArrayList<TRDevice> updated = new ArrayList<>();
                boolean changes = false;

                // Walks the map by index. removeAt followed by idx-- makes the element that shifts
                // into the freed slot get checked on the next pass.
                for (int idx = 0; idx < devices.size(); idx++) {
                    final TRDevice device = devices.valueAt(idx);

                    float secondsSinceUpdate = device.secondsSinceUpdate();

                    UUPeripheral.ConnectionState connectionState = UUPeripheral.ConnectionState.Disconnected;
                    if (device.getPeripheral() != null) {
                        connectionState = device.getPeripheral().getConnectionState(context);
                    }
                    // Only disconnected devices age out by time. For example, with
                    // outOfRangeTimeout 10, a disconnected device last seen 12.5 s ago is out of
                    // range, while a connected one is kept however long it has been silent.
                    boolean outOfRange = connectionState == UUPeripheral.ConnectionState.Disconnected && secondsSinceUpdate > outOfRangeTimeout;
                    // An independent removal rule. With the default -120, a device averaging -125
                    // is removed even if it was updated just now.
                    boolean rssiBelowThreshold = device.averageRssiOrMin() < rssiOutOfRangeLevel;

                    sb.append(String.format(Locale.US, "\n %s, rssi: %d, %s, timeSinceUpdate: %.2f, outOfRange: %d, rssiBelowThreshold: %d, DoorOpen: %d, DoorUnlocked: %d, PrivacyBolt: %d, RTC Reset Required: %d",
                            device.getSerialNumber(),
                            device.averageRssiOrMin(),
                            connectionState.toString(),
                            secondsSinceUpdate,
                            (outOfRange ? 1 : 0),
                            (rssiBelowThreshold ? 1 : 0),
                            (device.isDoorOpen() ? 1 : 0),
                            (device.isDoorUnLocked() ? 1 : 0),
                            (device.isPrivacyDeadboltSet() ? 1 : 0),
                            (device.isRtcResetRequired() ? 1 : 0)
                    ));

                    /* skip the device if it is out of range or below the RSSI threshold */
                    if (outOfRange == false && rssiBelowThreshold == false) {
                        updated.add(device);
                    } else {
                        devices.removeAt(idx--);
                    }

                    // Out-of-range and weak devices are removed from devices and left out of the
                    // report. Each one marks changes on the tick it is removed.
                    if (outOfRange || rssiBelowThreshold || device.lastUpdatedOrZero() > lastUpdateTime) {
                        changes = true;
                    }
                }

                // If the list of devices has changed (due to something getting removed because of out of range), we always notify listeners
                if (lastDeviceCount != updated.size()) {
                    logVerbose("handleDiscoveryUpdateTimer", "Device count changed from last update, triggering notify to UI");
                    changes = true;
                }

                sb.append(String.format(Locale.US, "\n %sChanges since last update", (changes ? "" : "No ")));
                logVerbose("handleDiscoveryUpdateTimer", "\n\n" + sb.toString() + "\n\n");

                // lastUpdateTime advances only when listeners are notified, so a device updated
                // between two quiet ticks still counts as a change on the next tick.
                if (changes) {
                    lastUpdateTime = System.currentTimeMillis();
                    lastDeviceCount = updated.size();
                    notifyNearbyDeviceListChanged(discoveryRequest, updated);
                }
            }
        } catch (Exception e) {
            logError("handleDiscoveryUpdateTimer", e);
        }
    }

    // endregion

    ////////////////////////////////////////////////////////////////////////////////
    // region Scan Restart and Watchdog
    ////////////////////////////////////////////////////////////////////////////////

    private boolean isScanningTooOften() {
        // Returns true when the previous executeScan call was less than 6000 ms ago, regardless of
        // scanRestartTimeoutMs. The time since the last beacon is computed for the log only.
        long timeSinceLastStartScan = 0;
        long timeSinceLastBeacon = 0;
        long beaconCutoff = 6000;
        boolean isAboutEqual = false;

        if (lastScanStartTime != 0) {
            timeSinceLastStartScan = System.currentTimeMillis() - lastScanStartTime;
            if (timeSinceLastStartScan < beaconCutoff) {
                logVerbose("executeScan", " ****** WARNING! We might be scanning too often!!! ****** ");
                isAboutEqual = true;
            }
        }

        if (lastBeaconTime != 0) {
            timeSinceLastBeacon = System.currentTimeMillis() - lastBeaconTime;
        }

        logVerbose("isScanningTooOften", isAboutEqual + ", " + "timeSinceLastStartScan: " + timeSinceLastStartScan + ", timeSinceLastBeacon: " + timeSinceLastBeacon );

        return isAboutEqual;
    }

    private void resetScanRestartTimer() {
        // Called after each accepted beacon, after startDiscovery and resumeDiscovery, and after
        // partial beacons for unknown devices.
        kickScanRestartTimer(scanRestartTimeoutMs);
    }

    private void kickScanRestartTimer(long restartTimerDuration) {
        kickScanRestartTimerWith(restartTimerDuration, false);
    }

    private long getScanRestartRemaining() {
        // When the timeout has not yet passed, the rest of it is returned. For example, with a 500
        // ms timeout and a start 200 ms ago, the result is 300.
        long timeSinceLastScanStart = 0;
        long now = System.currentTimeMillis();

        if(lastScanStartTime != 0) {
            timeSinceLastScanStart = now - lastScanStartTime;
        }
        // When the timeout has already passed since the last start, a full timeout is returned.
        // Example: with a 500 ms timeout and a start 2000 ms ago, 500 - 2000 = -1500, so 500.
        long remaining = scanRestartTimeoutMs - timeSinceLastScanStart;
        return remaining > 0 ? remaining : scanRestartTimeoutMs;
    }

    /**
     * Used by restartScan for throttled retries and by executeScan, which forces the timer past
     * the connection check so that a deferred scan still resumes while a device is connected.
     */
    private void kickScanRestartTimerWith(long restartTimerDuration, boolean forceStart) {
        // Do not start restart timer when we are connected to a device
        if (!forceStart && scanner.isConnected()) {
            return;
        }

        if (discoveryRequest == null) {
            logVerbose("kickScanRestartTimer", "Scan has been stopped, do not kick scan timer.");
            return;
        }

        // The wall and monotonic times captured here let the fire handler report how late the
        // timer actually ran.
        long fireScheduledMillis = System.currentTimeMillis();
        long fireScheduledNanos = System.nanoTime();
        logVerbose("kickScanRestartTimer", "Kicking scan restart timer to fire in: " + restartTimerDuration + " millis.");

        // The lambda captures the schedule times and the requested duration for that delay report.
        UUTimer.startTimer(ScanRestartTimerId, restartTimerDuration, null, (uuTimer, o) -> onScanRestartTimerFired(fireScheduledMillis, restartTimerDuration, fireScheduledNanos, uuTimer, o));
    }

    private void onScanRestartTimerFired(long fireScheduledMillis, long restartTimerDuration, long fireScheduledNanos, UUTimer uuTimer, Object o) {
        long timerFireActual = System.currentTimeMillis() - fireScheduledMillis;
        long nanoDiff = System.nanoTime() - fireScheduledNanos;
        logVerbose("kickScanRestartTimer.onTimer", "Timer fired in " + timerFireActual + " millis. Delta from desired fire time: " + (restartTimerDuration - timerFireActual) + " millis., nanoDiff: " + nanoDiff);
        // Every fire ends in restartScan, which checks on its own whether discovery is still
        // active.
        restartScan();
    }

    private void stopScanRestartTimer() {
        UUTimer.cancelActiveTimer(ScanRestartTimerId);
    }

    private void restartScan() {
        try {
            // A watchdog that fires after stopDiscovery lands here and does nothing.
            if (discoveryRequest == null) {
                logVerbose("restartScan", "Scan has been stopped, do not restart it.");
                return;
            }

            // The scan is stopped before the error and throttle checks, so when either check ends
            // the attempt, no scan is left running.
            scanner.stopScanning();

            TRError error = checkBluetoothError();

            if (error != null) {
                logVerbose("restartScan", "Bluetooth error, stopping scan");
                notifyDiscoveryError(discoveryRequest, true, error);
                stopDiscovery();
                return;
            }

            // For example, with a 500 ms timeout and a start 4000 ms ago, the throttle holds and
            // getScanRestartRemaining returns 500. The watchdog then retries every 500 ms until
            // 6000 ms have passed since the last start.
            boolean isScanningTooOften = isScanningTooOften();
            if (isScanningTooOften) {
                kickScanRestartTimer(getScanRestartRemaining());
            }
            else {
                executeScan("restartScan");
            }
        } catch (Exception e) {
            logError("restartScan", e);
        }
    }

    private void executeScan(@NonNull String from) {
        // Recorded even when the scan is deferred below, so isScanningTooOften also counts
        // deferred attempts.
        lastScanStartTime = System.currentTimeMillis();
        logDebug("executeScan", "Start Scanning Now from: " + from);

        // Counts calls within a 30 second window. A call after the window has elapsed starts a new
        // window with a count of 1.
        if (scanCheckCount == 0) {
            scanCheckWindowStart = System.currentTimeMillis();
            scanCheckCount = 1;
        } else {
            if ((System.currentTimeMillis() - scanCheckWindowStart) < (((30 * 1000)))) { // 30 seconds
                scanCheckCount++;
            } else {
                scanCheckWindowStart = System.currentTimeMillis();
                scanCheckCount = 1;
            }
        }

        logVerbose("executeScan", "ScanCheckCount: " + scanCheckCount + ", ScanCheckStartTime: " + DateUtils.formatIsoLocal(scanCheckWindowStart));

        // The fifth call within one window starts no scan. For example, with the window opened at
        // t=0 and the fifth call at t=12000, remaining is 30000 - 12000 + 1000 = 19000 ms. When
        // the forced timer then fires at t=31000 and leads back here, the window is older than 30
        // s, the count resets to 1 and scanning starts.
        if (scanCheckCount >= 5) {
            // Schedule to restart the timer after we know the scan restart is allowed again
            // the current window's start time + 30 seconds since window start - current time
            // + 1 second extra
            long remaining = (scanCheckWindowStart + ((30 * 1000))) - System.currentTimeMillis() + (1 * 1000);

            // Send the discoveryError to alert user of this condition
            logVerbose("executeScan", "WARNING - System is not scanning!!!");
            TRError error = new TRError(TRFrameworkError.TRFrameworkErrorScanningTooFrequently);
            error.setRecoverySuggestion("Scanning too frequently, scan will automatically resume in " + remaining + " milliseconds.");
            // stoppedDiscovery is false because discovery stays active and resumes on its own.
            notifyDiscoveryError(discoveryRequest, false, error);

            kickScanRestartTimerWith(remaining, true);
        }
        else {
            startScanning();
        }
    }

    private void startActiveScanning() {
        logDebug("startActiveScanning", "Starting active scan");
        // A new DeviceFactory is given to every start. The UUIDs, settings and filters are the
        // ones cached by startDiscovery.
        scanner.startScanning(new DeviceFactory(), scanUuids, scanSettings, peripheralFilters, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startPassiveBackgroundScanning() {
        logDebug("startPassiveBackgroundScanning", "Starting passive background scan");
        // Passive scanning goes through DKPassiveScanReceiver and the context, with the same
        // cached UUIDs, settings and filters as active scanning.
        scanner.startPassiveScanning(DKPassiveScanReceiver.class, context, new DeviceFactory(), scanUuids, scanSettings, peripheralFilters, this);
    }

    // endregion

    ////////////////////////////////////////////////////////////////////////////////
    // region Notifications
    ////////////////////////////////////////////////////////////////////////////////

    private void notifyIntentRegionChanges(@NonNull TRDevice advertisement) {
        // dispatch intent entered and exited delegates
        if (discoveryRequest != null) {
            // Runs on every accepted beacon. A delegate fires only when it is set and the device's
            // flag for that transition is true, and both can fire for the same beacon.
            boolean hasEnteredDelegate = discoveryRequest.getDeviceEnteredIntentRegionDelegate() != null && advertisement.getDidEnterIntentRegion();

            boolean hasExitedDelegate = discoveryRequest.getDeviceExitedIntentRegionDelegate() != null && advertisement.getDidExitIntentRegion();

            if (hasEnteredDelegate || hasExitedDelegate) {
                ArrayList<TRDevice> devices = new ArrayList<>();
                devices.add(advertisement);
                // The single device is expanded per credential, so each credential entry gets its
                // own entered or exited call. With filterByPermission on and no credentials, the
                // list is empty and nothing fires.
                devices = expandDevicesByCredential(discoveryRequest, devices);
                if (devices != null) {
                    for (TRDevice device : devices) {
                        if (hasEnteredDelegate) {
                            notifyDeviceEnteredIntentRegion(discoveryRequest, device);
                        }

                        if (hasExitedDelegate) {
                            notifyDeviceExitedIntentRegion(discoveryRequest, device);
                        }
                    }
                }
            }
        }
    }

    /**
     * The delegate is read now, but the call is posted to the main thread, and exceptions from it
     * are caught there.
     */
    private void notifyDeviceEnteredIntentRegion(TRDiscoveryRequest discoveryRequest, TRDevice device) {
        try {
            if (discoveryRequest != null) {
                TRDiscoveryRequest.TRDeviceDelegate delegate = discoveryRequest.getDeviceEnteredIntentRegionDelegate();
                if (delegate != null) {
                    MainThreadExecutor.runOnMainThread(() -> {
                        try {
                            delegate.onComplete(device);
                        }
                        catch (Exception e) {
                            logError("notifyDeviceEnteredIntentRegion.run", e);
                        }
                    });
                }
            }
        }
        catch (Exception e) {
            logError("notifyDeviceEnteredIntentRegion", e);
        }
    }

    /**
     * Same pattern as the entered notification, using the exited delegate.
     */
    private void notifyDeviceExitedIntentRegion(TRDiscoveryRequest discoveryRequest, TRDevice device) {
        try {
            if (discoveryRequest != null) {
                TRDiscoveryRequest.TRDeviceDelegate delegate = discoveryRequest.getDeviceExitedIntentRegionDelegate();
                if (delegate != null) {
                    MainThreadExecutor.runOnMainThread(() -> {
                        try {
                            delegate.onComplete(device);
                        }
                        catch (Exception e) {
                            logError("deviceExitedIntentRegion.run", e);
                        }
                    });
                }
            }
        }
        catch (Exception e) {
            logError("deviceExitedIntentRegion", e);
        }
    }

    /**
     * When the request has no delegate, nothing happens: no sorting, no quick connect and no
     * callback. The no-device timer can still be stopped in the finally block.
     */
    private void notifyNearbyDeviceListChanged(TRDiscoveryRequest discoveryRequest, ArrayList<TRDevice> devices) {
        try {
            if (discoveryRequest != null) {
                TRDiscoveryRequest.TRDiscoveryDelegate delegate = discoveryRequest.getDelegate();
                if (delegate != null) {
                    if (devices == null) {
                        devices = new ArrayList<>();
                    }
                    // Sorting changes the caller's list in place before it is expanded by
                    // credential.
                    final ArrayList<TRDevice> theDevices = sortDevices(discoveryRequest, devices);

                    // Automatically connect and or authenticate with any devices that are found that meet the criteria.
                    processQuickConnect(theDevices);

                    MainThreadExecutor.runOnMainThread(() -> {
                        try {
                            delegate.nearbyDevicesChanged(theDevices);
                        } catch (Exception e) {
                            logError("notifyNearbyDeviceListChanged.run", e);
                        }
                    });
                }
            }
        } catch (Exception e) {
            logError("notifyNearbyDeviceListChanged", e);
        } finally {
            // Checks the list passed in before expansion. A null list is replaced by an empty one
            // above, so refreshes never stop the no-device timer.
            if (devices != null && devices.size() > 0) {
                stopNoDeviceFoundTimer();
            }
        }
    }

    /**
     * The public delegate is posted to the main thread, while the scanStartListener is called
     * directly on the current thread.
     */
    private void notifyDiscoveryStarted(TRDiscoveryRequest discoveryRequest) {
        try {
            if (discoveryRequest != null) {
                TRDiscoveryRequest.TRDiscoveryDelegate delegate = discoveryRequest.getDelegate();
                if (delegate != null) {
                    MainThreadExecutor.runOnMainThread(() -> {
                        try {
                            delegate.discoveryStarted();
                        }
                        catch (Exception e) {
                            logError("notifyDiscoveryStarted.run", e);
                        }
                    });
                }
                notifyInternalDiscoveryStarted(discoveryRequest);
            }
        } catch (Exception e) {
            logError("notifyDiscoveryStarted", e);
        }
    }

    private void notifyInternalDiscoveryStarted(@NonNull TRDiscoveryRequest request) {
        try {
            if (request.scanStartListener != null) {
                request.scanStartListener.onScanStart();
            }
        } catch (Exception e) {
            logError("notifyInternalDiscoveryStarted", e);
        }
    }

    private void notifyDiscoveryError(TRDiscoveryRequest discoveryRequest, boolean stoppedDiscovery, TRError error) {
        // The stoppedDiscovery flag tells the delegate whether discovery has ended. Callers pass
        // true for keybox, Bluetooth and cancellation errors, and false for permission and
        // scan-frequency warnings.
        logDebug("notifyDiscoveryError", "Discovery Error: " + StringUtils2.toStringOrEmpty(error));

        try {
            if (discoveryRequest != null) {
                TRDiscoveryRequest.TRDiscoveryDelegate delegate = discoveryRequest.getDelegate();
                if (delegate != null) {
                    MainThreadExecutor.runOnMainThread(() -> {
                        try {
                            delegate.discoveryError(stoppedDiscovery, error);
                        }
                        catch (Exception e) {
                            logError("notifyDiscoveryError.run", e);
                        }
                    });
                }
            }
        }
        catch (Exception e) {
            logError("notifyDiscoveryError", e);
        }
    }

    /**
     * stopDiscovery passes the request it saved before clearing the field, so the delegate is
     * still reached after discovery has stopped.
     */
    private void notifyDiscoveryEnded(TRDiscoveryRequest discoveryRequest) {
        try {
            if (discoveryRequest != null) {
                TRDiscoveryRequest.TRDiscoveryDelegate delegate = discoveryRequest.getDelegate();
                if (delegate != null) {
                    MainThreadExecutor.runOnMainThread(() -> {
                        try {
                            delegate.discoveryEnded();
                        }
                        catch (Exception e) {
                            logError("notifyDiscoveryEnded.run", e);
                        }
                    });
                }
            }
        }
        catch (Exception e) {
            logError("notifyDiscoveryEnded", e);
        }
    }

    /**
     * Called by pauseDiscovery and posted to the main thread. The callback used is the request's
     * intent-open listener.
     */
    private void notifyDiscoveryPaused(TRDiscoveryRequest discoveryRequest) {
        try {
            if (discoveryRequest != null) {
                TRDiscoveryRequest.OnIntentOpenListener listener = discoveryRequest.getIntentOpenListener();
                if (listener != null) {
                    MainThreadExecutor.runOnMainThread(() -> {
                        try {
                            listener.onIntentOpen();
                        }
                        catch (Exception e) {
                            logError("notifyDiscoveryPaused.run", e);
                        }
                    });
                }
            }
        }
        catch (Exception e) {
            logError("notifyDiscoveryPaused", e);
        }
    }

    /**
     * Called by resumeDiscovery and posted to the main thread. The callback used is the request's
     * watchdog listener.
     */
    private void notifyDiscoveryResumed(TRDiscoveryRequest discoveryRequest) {
        try {
            if (discoveryRequest != null) {
                TRDiscoveryRequest.OnWatchdogListener listener = discoveryRequest.getWatchdogListener();
                if (listener != null) {
                    MainThreadExecutor.runOnMainThread(() -> {
                        try {
                            listener.onWatchdogTimeout();
                        }
                        catch (Exception e) {
                            logError("notifyDiscoveryResumed.run", e);
                        }
                    });
                }
            }
        }
        catch (Exception e) {
            logError("notifyDiscoveryResumed", e);
        }
    }

    private ArrayList<TRDevice> sortDevices(@NonNull TRDiscoveryRequest discoveryRequest, @NonNull ArrayList<TRDevice> devices) {
        // The list is sorted by RSSI before expansion, and expansion keeps the order, so all
        // credential entries for one device stay together at that device's position.
        devices.sort(TRDevice.getRssiComparator(false));
        return expandDevicesByCredential(discoveryRequest, devices);
    }

    // endregion

    ////////////////////////////////////////////////////////////////////////////////
    // region Class Methods
    ////////////////////////////////////////////////////////////////////////////////

    public void refreshDevices() {
        // Clears devices and three caches but keeps systemCodeCache, ignoredSerials and the scan
        // state. Listeners then receive an empty list.
        devices.clear();
        credentialPresenceCache.clear();
        systemCookieCache.clear();
        credentialCache.clear();
        if (discoveryRequest != null) {
            notifyNearbyDeviceListChanged(discoveryRequest, null);
        }
    }

    private boolean shouldAuthenticate(@NonNull TRDevice advertisement) {
        // False when discovery is stopped, when the serial is in ignoredSerials, or when no
        // delegate is set. Otherwise the delegate decides.
        boolean shouldAuthenticate = false;
        if (discoveryRequest != null && !ignoredSerials.contains(advertisement.getSerialNumber())) {
            TRDiscoveryRequest.TRShouldAuthenticateDelegate delegate = discoveryRequest.getDeviceShouldAuthenticateDelegate();
            if (delegate != null) {
                shouldAuthenticate = delegate.shouldAuthenticateDevice(discoveryRequest, advertisement);
            }
        }
        return shouldAuthenticate;
    }

    private boolean shouldConnect(@NonNull TRDevice advertisement) {
        // Same guards as shouldAuthenticate, using the connect delegate.
        boolean shouldConnect = false;
        if (discoveryRequest != null && !ignoredSerials.contains(advertisement.getSerialNumber())) {
            TRDiscoveryRequest.TRShouldConnectDelegate delegate = discoveryRequest.getDeviceShouldConnectDelegate();
            if (delegate != null) {
                shouldConnect = delegate.shouldConnectDevice(discoveryRequest, advertisement);
            }
        }
        return shouldConnect;
    }

    private void processQuickConnect(@NonNull ArrayList<TRDevice> devices) {
        // Authenticate takes precedence. A device gets a connect only when the authenticate
        // delegate declines it, and a missing PIN skips authentication without falling back to
        // connect.
        if (sessionOptions != null) {
            // The list is already expanded per credential, so a device holding two credentials is
            // offered to the delegates twice.
            for (TRDevice device : devices) {
                if (shouldAuthenticate(device)) {
                    String pin = getAuthPin();
                    if (pin != null) {
                        ConnectionConfig sessionSummary = sessionOptions.copy();
                        sessionSummary.device = device;
                        sessionSummary.operationRequest = new DKOperationRequest(sessionSummary.device, DKOperationAuthentication.userPin(pin));
                        TRBrokerSession.authenticate(this, sessionSummary);
                    } else {
                        logVerbose("processQuickConnectLogic", "Null pin code, cannot authenticate with %s - %s", device.getSerialNumber(), device.getDeviceName());
                    }
                }
                else if (shouldConnect(device)) {
                    ConnectionConfig sessionSummary = sessionOptions.copy();
                    sessionSummary.device = device;
                    sessionSummary.operationRequest = new DKOperationRequest(sessionSummary.device);
                    TRBrokerSession.connect(this, sessionSummary);
                }
            }
        }
        else {
            logVerbose("processQuickLogic", "Broker session options are null, unable to perform quick connect or quick auth");
        }
    }

    public void reloadCredentials() {
        try {
            // Does nothing while discovery is stopped. When it runs, it clears every cache,
            // including system codes and the scanner's ignored peripherals, so each device is
            // re-evaluated against the current credential data.
            if (discoveryRequest != null) {
                credentialPresenceCache.clear();
                systemCookieCache.clear();
                credentialCache.clear();
                scanner.clearIgnoredPeripherals();
                systemCodeCache.clear();

                ArrayList<Long> todelete = new ArrayList<>();
                boolean changesMade = false;

                // Devices without a credential are collected first and removed after the loop, so
                // the indexes used by valueAt stay valid during the scan.
                for (int idx = 0; idx < devices.size(); idx++) {
                    final TRDevice device = devices.valueAt(idx);
                    if (device != null) {
                        if (!hasCredential(device.getPeripheral())) {
                            todelete.add(device.getSerialNumberAsLong());
                            if (device.getPeripheral() != null) {
                                // The peripheral is also ignored at the scanner, so its later
                                // advertisements are dropped before they reach the filters.
                                scanner.ignorePeripheral(device.getPeripheral().getBluetoothDevice());
                            }
                            interruptSessionsForSerial(device.getSerialNumber());
                            changesMade = true;
                        }
                    }
                }

                for (long serialNumber : todelete) {
                    devices.remove(serialNumber);
                }

                // Listeners are notified only when at least one device was dropped. The report
                // contains the remaining devices, which are then expanded per credential.
                if (changesMade) {
                    ArrayList<TRDevice> remaining = new ArrayList<>();
                    for (int idx = 0; idx < devices.size(); idx++) {
                        remaining.add(devices.valueAt(idx));
                    }
                    notifyNearbyDeviceListChanged(discoveryRequest, remaining);
                }
            }
        } catch (Exception e) {
            logError("reloadCredentialsFromDb", e);
        }
    }

    // endregion

    ////////////////////////////////////////////////////////////////////////////////
    // region Methods
    ////////////////////////////////////////////////////////////////////////////////

    private void handleDiscoveryUpdateTimer(UUTimer uuTimer, Object o) {
        // Timer callback adapter. The timer and its payload are not used.
        handleDiscoveryUpdate();
    }

    private void startNoDeviceFoundTimer() {
        // The timeout is stored in seconds. For example, 15 becomes a 15000 ms timer.
        UUTimer.startTimer(NoDeviceFoundTimerId, noDeviceFoundTimeout*1000, null, this::onNoDeviceFoundTimer);
    }

    public void startDiscovery(@NonNull TRDiscoveryRequest discoveryRequest, @NonNull ConnectionConfig sessionSummary) {
        // Checks run in order. A keybox that is not ready, or a Bluetooth error, reports with
        // stoppedDiscovery true and returns before any state changes.
        if (!TRDatabase2.getInstance().isKeyboxReady()) {
            notifyDiscoveryError(discoveryRequest, true, new TRError(TRFrameworkError.TRFrameworkErrorApiNotInitialized));
            return;
        }

        TRError error = checkBluetoothError();

        if (error != null) {
            notifyDiscoveryError(discoveryRequest, true, error);
            return;
        }

        boolean useBackgroundScan = TRFramework.isSharedPassiveScanningEnabled();
        // A location permission problem is only reported, with stoppedDiscovery false, and
        // discovery continues.
        error = TRError.locationPermissionError(context, useBackgroundScan);
        if (error != null) {
            notifyDiscoveryError(discoveryRequest, false, error);
        }

        // A different request that was still active is told it was cancelled before it is
        // replaced. Starting again with the same request sends no cancellation.
        if (this.discoveryRequest != null && this.discoveryRequest != discoveryRequest) {
            notifyDiscoveryError(this.discoveryRequest, true, new TRError(TRFrameworkError.TRFrameworkErrorDiscoveryCancelled));
        }

        this.discoveryRequest = discoveryRequest;
        this.sessionOptions = sessionSummary;

        // Cache some stuff from the discoveryRequest
        this.discoveryUpdateIntervalMs = (long) (this.discoveryRequest.getDiscoveryUpdateFrequency() * 1000);
        this.scanRestartTimeoutMs = (long) (this.discoveryRequest.getScanRestartWatchdogTimeout() * 1000);
        this.outOfRangeTimeout = this.discoveryRequest.getOutOfRangeTimeout();
        this.rssiOutOfRangeLevel = this.discoveryRequest.getRssiOutOfRangeFilterLevel();
        // An explicit value on the request wins. Otherwise owner permissions follow whether
        // CredentialCache is enabled.
        if (this.discoveryRequest.getIncludeOwnerPermissions() != null) {
            this.includeOwnerPermissions = this.discoveryRequest.getIncludeOwnerPermissions();
        }
        else {
            this.includeOwnerPermissions = CredentialCache.getInstance().isEnabled();
        }
        this.noDeviceFoundTimeout = this.discoveryRequest.lastDiscoveryTime;

        this.beaconLoggingMode = this.discoveryRequest.beaconLoggingMode();
        this.beaconLoggingEnabled = TRFramework.isFeatureSupported(TRFeature.BeaconLogging);
        this.scanId = java.util.UUID.randomUUID().toString();
        this.sdkVersion = TRFramework.VERSION_STRING;
        this.deviceInfo = DeviceInfo.getOsVersion();
        this.systemInfo = DeviceInfo.getDeviceModel();

        // Filters, settings and UUIDs are built after the request is assigned, because each
        // builder reads the discoveryRequest field.
        this.peripheralFilters = buildPeripheralFilters();
        this.scanSettings = buildScanSettings();
        this.scanUuids = buildScanUuids();
        // Passive mode follows the shared flag read at the start of this call, so a change to that
        // flag takes effect only on the next startDiscovery.
        this.passiveScanEnabled = useBackgroundScan;
        this.scanStartTime = System.currentTimeMillis();

        if (this.discoveryRequest != null) {
            this.discoveryRequest.discoveryBeginTime = this.lastScanStartTime;
        }

        this.devices.clear();
        this.credentialPresenceCache.clear();
        this.systemCookieCache.clear();
        this.credentialCache.clear();
        // ignoredSerials is cleared only here, so quick-connect exclusions last for a single
        // discovery run.
        this.ignoredSerials.clear();
        this.filterByPermission = this.discoveryRequest.getFilterByPermission();

        this.discoveryRequest.discoveryBeginTime = System.currentTimeMillis();

        this.loggedBeaconSerials.clear();

        this.scanner.setEnabled(true);

        logDebug("startDiscovery", String.format(Locale.US, "Scan Started, OutOfRangeTimeout: %f, UpdateFrequency: %f, RSSI Filter: %d, RSSI Avg Param: %f, ScanId: %s, BeaconLoggingMode: %s",
                discoveryRequest.getOutOfRangeTimeout(),
                discoveryRequest.getDiscoveryUpdateFrequency(),
                discoveryRequest.getRssiFilterLevel(),
                discoveryRequest.getRssiAverageParam(),
                this.scanId,
                this.beaconLoggingMode));
        // Polling starts before the first scan and uses the interval cached above.
        startRssiPolling();

        // The first scan goes through executeScan, so it counts toward the five-per-30-seconds
        // limit like any restart.
        executeScan("startDiscovery");
        startDiscoveryUpdateTimer();

        notifyDiscoveryStarted(this.discoveryRequest);

        // Arming the watchdog and the no-device timer last means both measure from a fully started
        // discovery.
        resetScanRestartTimer();
        startNoDeviceFoundTimer();
    }

    public void stopDiscovery() {
        logDebug("stopDiscovery", "Stopping discovery");
        // Sessions are ended and all four timers cancelled before the request is cleared, so no
        // timer can fire against a half-stopped state.
        endAllSessions();
        cancelDiscoveryUpdateTimer();
        stopScanRestartTimer();
        stopNoDeviceFoundTimer();
        stopPassiveScanningSwitchTimer();

        if (this.discoveryRequest != null) {
            this.discoveryRequest.discoveryEndTime = System.currentTimeMillis();
        }

        TRDiscoveryRequest discoveryRequest = this.discoveryRequest;
        // The field is nulled before the scanner stops, so any late beacon or timer callback sees
        // discovery as stopped.
        this.discoveryRequest = null;
        scanner.stopScanning();
        notifyDiscoveryEnded(discoveryRequest);
    }


    /**
     * Keeps the request, the devices and the no-device timer, so resumeDiscovery can continue the
     * same run. Sessions are still ended.
     */
    public void pauseDiscovery() {
        logDebug("pauseDiscovery", "Pausing discovery");
        if (discoveryRequest != null) {
            endAllSessions();
            cancelDiscoveryUpdateTimer();
            stopScanRestartTimer();
            stopPassiveScanningSwitchTimer();
            scanner.stopScanning();
            notifyDiscoveryPaused(discoveryRequest);
        }
    }

    private void startPassiveScanningSwitchTimer() {
        // Fires once, 30 seconds after the app goes to the background.
        UUTimer.startTimer(PassiveScanningSwitchTimerId, 30000, null, (uuTimer, o) -> onPassiveSwitchTimer(uuTimer, o));
    }

    private void onPassiveSwitchTimer(UUTimer uuTimer, Object o) {
        // If the scanner is not yet passive, a pause followed by a resume lets startScanning pick
        // passive mode now that the app is in the background.
        if (discoveryRequest != null) {
            if (!scanner.isPassiveScanning()) {
                pauseDiscovery();
                resumeDiscovery();
            }
        }
    }

    private void stopPassiveScanningSwitchTimer() {
        UUTimer.cancelActiveTimer(PassiveScanningSwitchTimerId);
    }

    /**
     * Restarts polling, scanning, the update timer and the watchdog, but not the no-device timer.
     * The scan goes through executeScan and counts toward the throttle.
     */
    public void resumeDiscovery() {
        logDebug("resumeDiscovery", "Resuming discovery");
        if (discoveryRequest != null) {
            startRssiPolling();
            executeScan("resumeDiscovery");
            startDiscoveryUpdateTimer();
            notifyDiscoveryResumed(discoveryRequest);
            resetScanRestartTimer();
        }
    }

    @Nullable
    private TRError checkBluetoothError() {
        // Its callers are startDiscovery, restartScan and handleDiscoveryUpdate, and a non-null
        // result stops discovery in the last two.
        if (isScanAllowed()) {
            return TRError.bluetoothUnavailableError(context);
        }
        return null;
    }

    // endregion

    ////////////////////////////////////////////////////////////////////////////////
    // region ScanEventListener
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onPeripheralFound(@NonNull UUBluetoothScanner uuBluetoothScanner, @NonNull UUPeripheral uuPeripheral) {
        // Marked as a scan result, so it updates lastBeaconTime, unlike RSSI polling ticks.
        handlePeripheralFound((AdvertisedPeripheral) uuPeripheral, true);
    }

    private void onRssiPollTick(TRBrokerSession session, UUPeripheral peripheral) {
        // A poll tick that arrives after stopDiscovery clears that session's peripheral session
        // instead of reporting.
        if (discoveryRequest == null) {
            logVerbose("rssiPolling.tick", "No active discovery, ignore RSSI poll result");
            session.clearPeripheralSession();
            return;
        }

        UUPeripheral.ConnectionState state = peripheral.getConnectionState(context);
        logVerbose("rssiPolling.tick", "Device: " + peripheral.getAddress() + ", connection state: " + state);
        // Poll results go through the same handling as beacons, so a connected device keeps being
        // refreshed while it stops advertising.
        handlePeripheralFound((AdvertisedPeripheral) peripheral, false);
    }

    /**
     * Only strictly stronger signals are discovered. For example, with a level of -80, a reading
     * of -79 is discovered and -80 is ignored once, so a later stronger reading can still be
     * considered. handlePeripheralFound rejects new devices only below the level.
     */
    public static class RssiPeripheralFilter implements UUPeripheralFilter {
        private final int rssiFilterLevel;

        public RssiPeripheralFilter(TRDiscoveryRequest discoveryRequest) {
            rssiFilterLevel = discoveryRequest.getRssiFilterLevel();
        }

        @Override
        public Result filterPeripheral(@NonNull UUPeripheral peripheral) {
            if (peripheral.getRssi() > rssiFilterLevel) {
                return Result.Discover;
            } else {
                return Result.IgnoreOnce;
            }
        }
    }

    /**
     * An inner class, so it can use the scanner's caches, beacon logging and filterByPermission
     * setting.
     */
    public class CredentialPeripheralFilter implements UUPeripheralFilter {
        private CredentialPeripheralFilter() {
        }

        @Override
        public Result filterPeripheral(@NonNull UUPeripheral peripheral) {
            // Anything that is not an AdvertisedPeripheral, or whose advertisement check fails, is
            // ignored forever.
            if (peripheral instanceof AdvertisedPeripheral) {
                AdvertisedPeripheral e = (AdvertisedPeripheral) peripheral;

                // Never consider invalid advertisements.
                if (!e.isA7FeAdvertised()) {
                    return Result.IgnoreForever;
                }

                // Logging happens before the permission checks, so beacons that are later rejected
                // for missing credentials are still logged.
                logBeaconIfNeeded((AdvertisedPeripheral) peripheral);

                boolean hasCredential = hasCredential((AdvertisedPeripheral) peripheral);

                // Without filterByPermission, every valid advertisement is discovered at this
                // point, credential or not.
                if (filterByPermission) {
                    // No permission, give up
                    if (!hasCredential) {
                        logDebug("handlePeripheralFound", "Found no credential for device " + peripheral.getAddress() + ", " + peripheral.getName());
                        return Result.IgnoreForever;
                    }

                    // Partial beacons carry no system code, look it up by owner
                    if (!e.hasTimeAndCounter()) {
                        // The owner's system code is written into the advertisement with
                        // setCounter before the cookie check, which reads getSystemCode.
                        Long sc = findSystemCode(e.getTimestamp());
                        if (sc != null) {
                            e.setCounter(sc);
                        }
                    }

                    // Do not allow a connection if no system cookie is available.
                    // This check is skipped for devices that support mode eight.
                    if (!e.supportsModeEight()) {
                        // For example, a non-mode-eight device whose system code has no auth
                        // cookie is ignored forever, even though it holds a credential.
                        if (!hasSystemCookie(e.getSystemCode())) {
                            logDebug("handlePeripheralFound","Found no system auth cookie for device " + peripheral.getAddress() + ", " + peripheral.getName());
                            return Result.IgnoreForever;
                        }
                    }
                }

                return Result.Discover;
            } else {
                return Result.IgnoreForever;
            }
        }
    }

    private boolean hasCredential(@Nullable AdvertisedPeripheral advertisement) {
        // A null peripheral, as from a device that has none, counts as having no credential.
        if (advertisement == null) {
            return false;
        }

        // The result is cached both ways, so the cost of findCredentials is paid once per key
        // until a clear.
        Boolean hasCredential = credentialPresenceCache.get(advertisement.getTimestamp());
        if (hasCredential == null) {
            ArrayList<AuthCookie> data = findCredentials(advertisement);
            hasCredential = data != null && data.size() > 0;
            credentialPresenceCache.put(advertisement.getTimestamp(), hasCredential);
        }
        return hasCredential;
    }

    private boolean hasSystemCookie(long systemCode) {
        // Queries TRDatabase2 only on a cache miss and caches false answers as well.
        Boolean hasCookie = systemCookieCache.get(systemCode);
        if (hasCookie == null) {
            hasCookie = TRDatabase2.getInstance().hasSystemAuthCookie(systemCode);
            systemCookieCache.put(systemCode, hasCookie);
        }
        return hasCookie;
    }

    private void handlePeripheralFound(@NonNull AdvertisedPeripheral advertisementReader, boolean isScan) {
        // Only real scans update lastBeaconTime. RSSI poll ticks pass false.
        if (isScan) {
            lastBeaconTime = System.currentTimeMillis();
        }
        logVerbose("handlePeripheralFound", "Got beacon from: " + advertisementReader.toString() + ", appState: " + TRAppLifecycleObserver.getAppStateName()  + ", isLocked: " + TRAppLifecycleObserver.isDeviceLocked());

        final boolean timeAndCounter = advertisementReader.hasTimeAndCounter();

        TRDevice device = devices.get(advertisementReader.getTimestamp());
        boolean isNewDevice = false;
        if (device == null) {
            isNewDevice = true;
            // An unknown device that sends a partial beacon is not tracked, but it still kicks the
            // watchdog because the scan is clearly alive.
            if (!timeAndCounter) {
                logDebug("handlePeripheralFound", "Received a partial beacon for device " + advertisementReader.getAddress() + ", " + advertisementReader.getName());
                resetScanRestartTimer();
                return;
            }
            device = new TRDevice();
        }

        // Without an active request, the beacon is dropped and the device is neither stored nor
        // updated.
        if (discoveryRequest != null) {
            int rssiFilterLevel = discoveryRequest.getRssiFilterLevel();

            // The threshold applies only to new devices. Known devices are updated at any strength
            // and are removed later by the tick's average RSSI check.
            if (isNewDevice && advertisementReader.getRssi() < rssiFilterLevel) {
               logVerbose("handlePeripheralFound", "New beacon from device " + device.getSerialNumber() + " not above RSSI threshold, ignoring");
                return;
            }

            device.update(advertisementReader, null, discoveryRequest);

            // The device is stored after update, so the key is read from the device with the
            // just-applied advertisement.
            devices.put(device.getSerialNumberAsLong(), device);

            // Kick scan watchdog timer to prevent scan restart
            resetScanRestartTimer();

            notifyIntentRegionChanges(device);
        }
    }

    public void onSessionEnded(@NonNull TRBrokerSession session, @NonNull SessionData result) {
        // The peripheral session is cleared first, regardless of the outcome. Device bookkeeping
        // changes only when the result carries an error and the session has a device.
        session.clearPeripheralSession();
        TRError error = TRError.fromErrorSource(result);
        if (error != null && session.currentDevice() != null) {
            TRDevice device = session.currentDevice();
            switch (error.getErrorCode()) {
                case TRFrameworkErrorDeviceConnectionFailure:
                case TRFrameworkErrorBTLEDisconnected:
                case TRFrameworkErrorDeviceCommunicationFailure: {
                    // In these cases, just remove the device from the devices array and
                    // do not add it to the ignored list. This will allow the SDK to pick
                    // up on the device again at any point.

                    final String serialNumber = device.getSerialNumber();
                    BleLogger.log(TRDeviceScanner.class,"handleSessionEnded", "Session ended with bluetooth error for broker: " + serialNumber);

                    // Remove the device from the device collection
                    devices.remove(device.getSerialNumberAsLong());
                    break;
                }
                default: {
                    // Ignore the key for quick connect from now on
                    String serialNumber = device.getSerialNumber();
                    if (serialNumber != null) {
                        // ArrayList.add keeps duplicates, and a single remove in
                        // onSessionInterruptDone or removeDevice drops only one copy of the
                        // serial.
                        ignoredSerials.add(serialNumber);
                    }
                    break;
                }
            }
        }
    }

    private void onAppEnteredBackground() {
        // Only arms the switch timer. The running scan stays as it is until that timer checks it.
        startPassiveScanningSwitchTimer();
    }

    private void onAppEnteredForeground() {
        stopPassiveScanningSwitchTimer();
        // A passive scan running in the foreground is replaced by pause and resume, and
        // startScanning then picks active mode.
        if (discoveryRequest != null && scanner.isPassiveScanning()) {
            // passive scan was running
            // reset it and start active scanning instead
            pauseDiscovery();
            resumeDiscovery();
        }
    }

    private boolean isScanAllowed() {
        // True in the foreground, or when shared passive scanning is off.
        return TRAppLifecycleObserver.getCurrentAppState() == ProcessState.Foreground || !TRFramework.isSharedPassiveScanningEnabled();
    }

    @Override
    public void onIdleModeChanged(boolean isIdleModeOn) {

    }

    @Override
    public void onAppStateChanged(@NonNull ProcessState appState) {
        // Other states are ignored.
        switch(appState) {
            case Foreground:
                onAppEnteredForeground();
                break;
            case Background:
                onAppEnteredBackground();
                break;
        }
    }

    @Override
    public void onBluetoothStateChanged(@Nullable Integer state) {
        // Only STATE_ON during an active discovery triggers a resume. Other states are left for
        // the error checks in the tick and in restartScan.
        if (discoveryRequest != null && state != null) {
            if (state == BluetoothAdapter.STATE_ON) {
                resumeDiscovery();
            }
        }
    }

    private void onSessionInterruptDone(TRDevice device, TRBrokerSession session) {
        // Clearing the serial makes the device eligible for quick connect and authenticate again.
        logVerbose("interruptSession", "Session interrupt done for %s - %s", device.getSerialNumber(), device.getDeviceName());
        // Remove the device serial number from the ignored list.
        this.ignoredSerials.remove(device.getSerialNumber());
    }

    @Nullable
    private String getAuthPin() {
        // Null when discovery is stopped or the request has no PIN, and processQuickConnect then
        // skips authentication.
        if (discoveryRequest != null) {
            return discoveryRequest.getPinCodeForAuthentication();
        }
        return null;
    }

    // endregion

    @Nullable
    private ArrayList<AuthCookie> findCredentials(@Nullable AdvertisedPeripheral advertisementReader) {
        // For example, a mode-eight device with two C records, and owner permissions on with one D
        // record for its system code, yields three credentials. The merged list is cached under
        // the getTimestamp key, even when it is empty.
        if (advertisementReader == null) {
            return null;
        }

        long ssn = advertisementReader.getTimestamp();
        long systemCode = advertisementReader.getSystemCode();

        ArrayList<AuthCookie> result = credentialCache.get(ssn);
        if (result != null) {
            return result;
        }

        ArrayList<AuthCookie> credentials = new ArrayList<>();

        ArrayList<AuthCookie> personalPermissions = null;
        // The device's mode chooses which pair of record sets is read. Personal records are looked
        // up by ssn, owner records by system code.
        if (advertisementReader.supportsModeEight()) {
            personalPermissions = CredentialCache.getInstance().getRecordsC(ssn);
        } else {
            personalPermissions = CredentialCache.getInstance().getRecordsA(ssn);
        }

        if (personalPermissions != null) {
            credentials.addAll(personalPermissions);
        }

        if (this.includeOwnerPermissions) {
            ArrayList<AuthCookie> ownerPermissions = null;
            if (advertisementReader.supportsModeEight()) {
                ownerPermissions = CredentialCache.getInstance().getRecordsD(systemCode);
            } else {
                ownerPermissions = CredentialCache.getInstance().getRecordsB(systemCode);
            }
            if (ownerPermissions != null) {
                credentials.addAll(ownerPermissions);
            }
        }

        credentialCache.put(ssn, credentials);
        return credentials;
    }

    private ArrayList<TRDevice> expandDevicesByCredential(@NonNull TRDiscoveryRequest discoveryRequest, @NonNull ArrayList<TRDevice> devices) {
        ArrayList<TRDevice> result = new ArrayList<>();
        for (TRDevice device : devices) {
            // The getPeripheral result may be null, and findCredentials then returns null, which
            // is handled like an empty list.
            ArrayList<AuthCookie> credentials = findCredentials(device.getPeripheral());

            // tetheringId is refreshed on the original device on every expansion, and set to null
            // when no session is cached.
            SessionCache cache = SessionCache.getCached(device);
            if (cache != null) {
                device.tetheringId = cache.token;
            } else {
                device.tetheringId = null;
            }

            // A device without credentials is kept as a single entry only when the request does
            // not filter by permission.
            if (credentials == null || credentials.size() <= 0) {
                if (!discoveryRequest.getFilterByPermission()) {
                    result.add(device);
                }
            } else {
                // The flags are gathered across all credentials, so every copy carries the same
                // values. For example, three credentials of which one is a key-update type give
                // three entries that all report hasKdp.
                boolean containsKdp = false;
                boolean containsKop = false;

                for (AuthCookie cookie : credentials) {
                    if (cookie.isKeyUpdateType()) {
                        containsKdp = true;
                    }

                    if (cookie.isKeyConfigType()) {
                        containsKop = true;
                    }
                }

                for (AuthCookie cookie : credentials) {
                    // Each credential becomes a fresh TRDevice, updated with that cookie first and
                    // then passed to copyFrom with the original device.
                    TRDevice newDevice = new TRDevice();
                    newDevice.update(device.getPeripheral(), cookie, discoveryRequest);
                    newDevice.copyFrom(device);
                    newDevice.setHasKdp(containsKdp);
                    newDevice.setHasKop(containsKop);
                    result.add(newDevice);
                }
            }
        }
        return result;
    }

    /**
     * Nothing is removed. It refreshes the device's last-updated time, stores it back under its
     * serial and clears one quick-connect exclusion for that serial.
     */
    public void removeDevice(@NonNull TRDevice device) {
        device.touchLastUpdated();
        this.devices.put(device.getSerialNumberAsLong(), device);
        this.ignoredSerials.remove(device.getSerialNumber());
    }
}
