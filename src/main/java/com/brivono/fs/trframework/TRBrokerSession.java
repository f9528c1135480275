package com.brivono.fs.trframework;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import unnamed.StringBuilderAppender;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A session with one lock (broker) over Bluetooth LE. It connects to the lock's peripheral,
 * discovers the lock service, switches on the notifications of its command characteristic,
 * authenticates (the start connection handshake, then the PIN or module code authorization), runs
 * one operation (open, configuration, flash, audit log, host commands ...) and closes the
 * connection again, recording the outcome in its summary.
 *
 * <p>Every command travels as one frame: a 2-byte length (most significant byte first) followed by
 * the frame bytes, written to the command characteristic in packets that fit the MTU; the lock
 * answers the same way through notifications. Once the handshake has set up the session keys,
 * frames are encrypted and checked by the security level's hooks (this class for modes 4 and 6,
 * ConnectionSession for mode 7, EccBrokerSession for mode 8). A decrypted legacy reply holds the
 * command code it answers, the lock's 2-byte status word (0x9000 for success, anything else is
 * the lock's error code) and the reply data.
 */
class TRBrokerSession {

    /** The lock's GATT service. */
    static final UUID SERVICE_UUID = ServiceUuids.secondaryUuid;
    /** The characteristic commands are written to and replies are notified on. */
    static final UUID COMMAND_CHARACTERISTIC_UUID = ServiceUuids.tertiaryUuid;

    /** The lock's status word for success. */
    static final int STATUS_SUCCESS = 0x9000;

    /** The peripheral did not provide a value or a reply. */
    static final int ERROR_NO_REPLY = 39441;
    /** A reply was not the one the command expects. */
    static final int ERROR_UNEXPECTED_REPLY = 39426;
    /** A reply was too short to hold its header. */
    static final int ERROR_MALFORMED_REPLY = 39442;
    /** The device credentials for the lock are not stored. */
    static final int ERROR_NO_CREDENTIALS = 39443;
    /** The connection went down during the session. */
    static final int ERROR_DISCONNECTED = 39447;
    /** The lock is busy with another session. */
    static final int ERROR_DEVICE_ACTIVE = 39464;
    /** The connection could not be set up. */
    static final int ERROR_CONNECT_FAILED = 39466;
    /** The lock service was not found. */
    static final int ERROR_SERVICE_DISCOVERY_FAILED = 39468;
    /** The command characteristic was not found. */
    static final int ERROR_CHARACTERISTIC_NOT_FOUND = 39469;
    /** The notifications of the command characteristic could not be switched on. */
    static final int ERROR_NOTIFY_SETUP_FAILED = 39470;
    /** A packet could not be written. */
    static final int ERROR_WRITE_FAILED = 39471;
    /** The session was cancelled. */
    static final int ERROR_CANCELLED = 39678;
    /** A null command or an unsupported operation. */
    static final int ERROR_INVALID_COMMAND = 39679;
    /** The start connection reply handed the session over to tethering. */
    static final int STATUS_TETHERED = 39676;

    private static final int FRAME_HEADER_LENGTH = 2;
    private static final int ATT_HEADER_LENGTH = 3;
    private static final int MIN_PACKET_SIZE = 20;
    private static final int MAX_AUDIT_RECORDS = 0xFFFF;

    // region Delegates

    /** Completion without a result. */
    interface VoidDelegate {
        void onComplete();
    }

    /** Completion with a status; 0 is success. */
    interface ResultDelegate {
        void onResult(int status);

        static void complete(@Nullable ResultDelegate delegate, int status) {
            notifyResult(delegate, status);
        }
    }

    /** A prepared command, or the status of a failed preparation. */
    interface PrepareCommandDelegate {
        void onComplete(int status, @Nullable BrokerCommand command);
    }

    /** The reply bytes to a sent command, or the status of a failed exchange. */
    interface ReadResultCallback {
        void onResult(int status, @Nullable byte[] data);
    }

    /** A checked and decrypted frame, or the status of the check. */
    interface ResponseDelegate {
        void onResponse(int status, @Nullable byte[] data);
    }

    /** A decoded broker message, or the status of a failed exchange. */
    interface BrokerMessageResponseDelegate {
        void onComplete(int status, @Nullable Object message);
    }

    /** The outcome of a tethered session. */
    interface TetheringDelegate {
        void onTetheringComplete(int error);
    }

    /** One step of a session, which reports its status to the result delegate. */
    interface SessionStepDelegate {
        void onSessionEvent(TRBrokerSession session, ResultDelegate resultDelegate);
    }

    /** Hears that an interrupted session has ended. */
    interface InterruptCompleteDelegate {
        void dispatchSession(TRBrokerSession session);
    }

    /** Hears a session event. */
    interface SessionStartListener {
        void onSessionEvent(TRBrokerSession session);
    }

    /** Hears that the session has authenticated. */
    interface SessionAuthenticatedDelegate {
        void onSessionStart(TRBrokerSession session);
    }

    /** Hears that the session is connected and ready for its operation. */
    interface SessionStartedDelegate {
        void onSessionReady(TRBrokerSession session);
    }

    /** Hears that the session has ended, with its summary. */
    interface SessionEndedDelegate {
        void onSessionEnded(@NonNull TRBrokerSession session, @NonNull SessionData summary);
    }

    /** The outcome of a primary open. */
    interface DeviceSessionDelegate {
        void onOpenResult(@NonNull TRDevice device, @Nullable TRError err, @Nullable DKTracking tracking, @Nullable ArrayList<DKTracking> additionalTrackings);
    }

    /** The outcome of an operation on a device, e.g. an RTC update. */
    interface DeviceActionDelegate {
        void onRtcUpdateResult(@NonNull TRDevice device, @Nullable TRError err);
    }

    /** The outcome of an operation with the session's summary. */
    interface SummaryDelegate {
        void onComplete(@Nullable TRError error, @Nullable SessionData summary);
    }

    /** The outcome of a host command. */
    interface HostCommandDelegate {
        void onComplete(@Nullable TRError error, @Nullable byte[] response);
    }

    /** The outcome of an operation that reads the lock's configuration. */
    interface ConfigDelegate {
        void onComplete(@Nullable TRBrokerConfig brokerConfig, @Nullable TRError error, @Nullable DKTracking tracking);
    }

    /** The progress of a firmware transmission. */
    interface TransmitProgressDelegate {
        void onProgress(long bytesWritten, long totalByteCount);
    }

    /** A component version read from the lock. */
    interface VersionDelegate {
        void onComplete(@Nullable TRComponentVersion version, @Nullable TRError error);
    }

    /** The outcome of a secondary open. */
    interface SecondaryOpenDelegate {
        void onComplete(@Nullable TRDevice device, @Nullable TRError error, @Nullable TRBrokerConfig brokerConfig,
                        @Nullable DKTracking tracking, @Nullable ArrayList eventLogs);
    }

    /** The number of audit log entries read so far. */
    interface AuditLogProgressDelegate {
        void onProgress(int totalLogEntries);
    }

    /** The outcome of an audit log read. */
    interface AuditLogDelegate {
        void onComplete(@Nullable ArrayList logEntries, @Nullable TRError error, @Nullable TRBrokerConfig brokerConfig,
                        @Nullable DKTracking tracking, @Nullable ArrayList eventLogs);
    }

    /** The end of an operation, with the session's summary. */
    private interface OperationCompletion {
        void onComplete(@NonNull SessionData summary);
    }

    /** Each signal strength read while the session's RSSI is polled. */
    interface RssiPollDelegate {
        void onRssi(@NonNull UUPeripheral peripheral);
    }

    // endregion

    // region State

    /** The lock's peripheral; null for a session that only relays tethered frames. */
    @Nullable
    final AdvertisedPeripheral host;

    /** The keys, counters and handshake values of the session. */
    @NonNull
    final EccSessionState cryptoState = new EccSessionState();

    /** The outcome and values of the current connection; null until the session connects. */
    @Nullable
    SessionData sessionSummary;

    @NonNull
    volatile ConnectionState state = ConnectionState.Disconnected;

    /** The characteristic commands are written to, once discovered. */
    @Nullable
    BluetoothGattCharacteristic commandCharacteristic;

    /** Set while an operation or a host session drives this session. */
    volatile boolean locked;

    /** Set after an open, so that the next open authorizes again first. */
    volatile boolean startPending;

    @Nullable
    SessionStartedDelegate onStarted;
    @Nullable
    SessionAuthenticatedDelegate onAuthenticated;
    @Nullable
    SessionEndedDelegate onEnded;

    @Nullable
    private SessionStepDelegate operationStep;
    @Nullable
    private InterruptCompleteDelegate interruptDelegate;
    private volatile boolean interrupted;
    private volatile boolean closing;
    private volatile int errorCode;
    @Nullable
    private String callerType;
    @Nullable
    private Context context;

    private final ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream();
    private int expectedFrameLength = -1;
    @Nullable
    private ResponseDelegate pendingResponse;

    TRBrokerSession(@Nullable AdvertisedPeripheral host) {
        this.host = host;
    }

    // endregion

    // region Logging and helpers

    static void log(@NonNull String method, @NonNull String format, Object[] arguments) {
        String message;
        try {
            message = arguments == null || arguments.length == 0 ? format : String.format(Locale.US, format, arguments);
        } catch (Exception ex) {
            message = format;
        }
        BleLogger.debug(TRBrokerSession.class, method, message);
    }

    static boolean isInterrupted(@NonNull TRBrokerSession session) {
        return session.interrupted;
    }

    static void notifyResult(@Nullable ResultDelegate delegate, int status) {
        if (delegate != null) {
            delegate.onResult(status);
        }
    }

    static void notifyCommandPrepared(@Nullable PrepareCommandDelegate delegate, int status, @Nullable BrokerCommand command) {
        if (delegate != null) {
            delegate.onComplete(status, command);
        }
    }

    static void notifyResponse(@Nullable ResponseDelegate delegate, int status, @Nullable byte[] data) {
        if (delegate != null) {
            delegate.onResponse(status, data);
        }
    }

    /** The result of the start connection reply: what parseStartConnectionResponse makes of it. */
    static int parseReadResult(@NonNull TRBrokerSession session, @Nullable byte[] data) {
        return session.parseStartConnectionResponse(data);
    }

    /** The device the session runs for, or null. */
    @Nullable
    TRDevice currentDevice() {
        SessionData summary = this.sessionSummary;
        if (summary != null && summary.locationHolder != null) {
            return summary.locationHolder.device;
        }
        return null;
    }

    boolean isLocked() {
        return locked;
    }

    @Nullable
    private ConnectionConfig config() {
        SessionData summary = this.sessionSummary;
        return summary != null ? summary.locationHolder : null;
    }

    private long bleTimeout() {
        ConnectionConfig config = config();
        return config != null ? config.bleTimeoutMs : 10000;
    }

    @NonNull
    private String timerId(@NonNull String name) {
        return "TRBrokerSession." + (host != null ? host.getAddress() : "tethered") + "." + name;
    }

    /**
     * Records a non-zero status as the session's error, which ends the session; the status is
     * returned unchanged.
     */
    int interruptWithError(int status) {
        if (status != 0 && errorCode == 0) {
            errorCode = status;
            log("interruptWithError", "Session error: %d", new Object[]{status});
        }
        return status;
    }

    /** Keeps the difference between the lock's clock and the phone's, from the broker time. */
    void calculateTicksToAdjust(long brokerTime) {
        SessionData summary = this.sessionSummary;
        if (summary == null) {
            return;
        }
        long now = System.currentTimeMillis();
        summary.brokerReferenceTime = now;
        summary.adjustedTicks = brokerTime == 0 ? 0 : (double) (brokerTime - now);
    }

    /** Records the session's security level, from the kind of session the registry made. */
    void markCallerType() {
        if (this instanceof EccBrokerSession) {
            cryptoState.encryption = SecurityLevel.Ecc;
        } else if (this instanceof ConnectionSession) {
            cryptoState.encryption = SecurityLevel.ReducedInstructionSet;
        } else if (host != null && !host.supportsModeSix() && host.isModeSixOnly()) {
            cryptoState.encryption = SecurityLevel.PartiallyEncrypted;
        } else {
            cryptoState.encryption = SecurityLevel.FullyEncrypted;
        }
        callerType = getClass().getSimpleName() + "/" + cryptoState.encryption;
        log("markCallerType", "Session %s for %s", new Object[]{callerType, host});
    }

    // endregion

    // region Connection

    /** Makes the session ready for a new user: a previous interrupt or error no longer counts. */
    void start() {
        interrupted = false;
        interruptDelegate = null;
        if (state == ConnectionState.Disconnected) {
            errorCode = 0;
        }
        log("start", "Session %s started, state: %s", new Object[]{callerType, state});
    }

    /** Connects to the lock with the settings of the config, which the session's summary keeps. */
    void connect(@NonNull ConnectionConfig config) {
        SessionData summary = new SessionData();
        summary.locationHolder = config;
        summary.createMetrics();
        summary.sessionStats = host;
        if (host != null) {
            summary.payload = host.getPayloadBytes();
            summary.count = host.getRssi();
        }
        summary.captureLocation();
        this.sessionSummary = summary;
        this.context = config.context;
        this.errorCode = 0;
        this.closing = false;
        doConnect();
    }

    private void doConnect() {
        SessionData summary = this.sessionSummary;
        ConnectionConfig config = config();
        if (host == null || summary == null || config == null || context == null) {
            interruptWithError(ERROR_CONNECT_FAILED);
            endAfterDisconnect(this, "doConnect");
            return;
        }
        state = ConnectionState.Connecting;
        summary.metrics.incrementConnectAttempts();
        log("doConnect", "Connecting to %s, attempt %d", new Object[]{host, summary.metrics.connectAttempts});
        host.connect(context, config.connectTimeoutMs, new ConnectionListener(this, config.postConnectSleepMs, config.bleTimeoutMs));
    }

    /**
     * Sets up the connected peripheral: asks for the MTU the request wants and discovers the lock
     * service with its command characteristic.
     */
    static void resumeConnection(@NonNull TRBrokerSession session, boolean discoverServices, @NonNull VoidDelegate delegate) {
        AdvertisedPeripheral peripheral = session.host;
        SessionData summary = session.sessionSummary;
        ConnectionConfig config = session.config();
        if (peripheral == null || summary == null || config == null) {
            session.endSession();
            return;
        }
        session.state = ConnectionState.ServiceDiscovery;
        Integer desiredMtu = config.operationRequest != null ? config.operationRequest.desiredMtuSize : null;
        if (desiredMtu != null && desiredMtu > 23) {
            int mtu = Math.min(desiredMtu, TRFramework.BLE_MTU_SIZE_MAX);
            peripheral.requestMtu(mtu, config.bleTimeoutMs, (p, error) -> {
                log("resumeConnection", "MTU %d, error: %s", new Object[]{p.getNegotiatedMtuSize(), error});
                discoverLockService(session, discoverServices, delegate);
            });
        } else {
            discoverLockService(session, discoverServices, delegate);
        }
    }

    private static void discoverLockService(@NonNull TRBrokerSession session, boolean discoverServices, @NonNull VoidDelegate delegate) {
        AdvertisedPeripheral peripheral = session.host;
        SessionData summary = session.sessionSummary;
        ConnectionConfig config = session.config();
        if (peripheral == null || summary == null || config == null) {
            session.endSession();
            return;
        }
        if (!discoverServices && session.commandCharacteristic != null) {
            delegate.onComplete();
            return;
        }
        summary.metrics.onServiceDiscoveryAttempt();
        peripheral.discoverServices(config.serviceTimeoutMs, (p, error) -> {
            if (error != null) {
                summary.serviceDiscoveryError = error;
                session.interruptWithError(ERROR_SERVICE_DISCOVERY_FAILED);
                session.endSession();
                return;
            }
            summary.metrics.completeServiceDiscovery();
            BluetoothGattCharacteristic characteristic = peripheral.findCharacteristic(SERVICE_UUID, COMMAND_CHARACTERISTIC_UUID);
            if (characteristic == null) {
                characteristic = peripheral.findNotifyingCharacteristic(SERVICE_UUID);
            }
            if (characteristic == null) {
                log("resumeConnection", "Command characteristic not found on %s", new Object[]{peripheral});
                session.interruptWithError(ERROR_CHARACTERISTIC_NOT_FOUND);
                session.endSession();
                return;
            }
            session.commandCharacteristic = characteristic;
            delegate.onComplete();
        });
    }

    /** Switches on the command characteristic's notifications, then readies the peripheral. */
    static void startCharNotification(@NonNull TRBrokerSession session, long timeout) {
        AdvertisedPeripheral peripheral = session.host;
        BluetoothGattCharacteristic characteristic = session.commandCharacteristic;
        SessionData summary = session.sessionSummary;
        if (peripheral == null || characteristic == null || summary == null) {
            session.endSession();
            return;
        }
        session.state = ConnectionState.CharNotificationSetup;
        session.resetReceiver();
        peripheral.setNotifyState(characteristic, true, timeout, session::onDataReceived, (p, c, error) -> {
            if (error != null) {
                summary.characteristicNotifyStateSetupError = error;
                session.interruptWithError(ERROR_NOTIFY_SETUP_FAILED);
                session.endSession();
                return;
            }
            summary.metrics.startCharacteristicSetup();
            session.notifyPeripheralReady(p, session::onPeripheralReady);
        });
    }

    /** Runs once the peripheral is set up; base sessions need nothing more. */
    void notifyPeripheralReady(@NonNull UUPeripheral peripheral, @NonNull VoidDelegate delegate) {
        delegate.onComplete();
    }

    private void onPeripheralReady() {
        if (interrupted) {
            log("onPeripheralReady", "Session has been interrupted, ending it", new Object[0]);
            endSession();
            return;
        }
        SessionData summary = this.sessionSummary;
        if (summary != null && host != null) {
            summary.mtu = host.getNegotiatedMtuSize();
        }
        state = ConnectionState.Connected;
        log("onPeripheralReady", "Connected to %s", new Object[]{host});
        SessionStartedDelegate started = this.onStarted;
        if (started != null) {
            started.onSessionReady(this);
        }
    }

    /** The exit code of the session: its error, else a lost connection, else the summary's code. */
    static int computeExitCode(@NonNull TRBrokerSession session, @NonNull SessionData summary) {
        int code = summary.exitCode;
        if (code == 0) {
            code = session.errorCode;
        }
        if (code == 0 && summary.disconnectError != null && !session.closing) {
            code = session.state == ConnectionState.Connecting ? ERROR_CONNECT_FAILED : ERROR_DISCONNECTED;
        }
        return code;
    }

    /** Reconnects only after a failed connection set-up, while attempts are left. */
    static boolean shouldReconnect(@NonNull TRBrokerSession session, @NonNull String from) {
        SessionData summary = session.sessionSummary;
        ConnectionConfig config = session.config();
        if (summary == null || config == null || session.interrupted) {
            return false;
        }
        boolean setupFailed = summary.exitCode == ERROR_CONNECT_FAILED || summary.exitCode == ERROR_SERVICE_DISCOVERY_FAILED
                || summary.exitCode == ERROR_NOTIFY_SETUP_FAILED
                || (summary.exitCode == ERROR_DISCONNECTED && session.state.code < ConnectionState.Connected.code);
        boolean attemptsLeft = summary.metrics.connectAttempts < config.connectAttempts;
        log(from, "Reconnect: setup failed %s, attempts left %s", new Object[]{setupFailed, attemptsLeft});
        return setupFailed && attemptsLeft;
    }

    static void reconnectAfterDisconnect(@NonNull TRBrokerSession session, @NonNull String from) {
        SessionData summary = session.sessionSummary;
        ConnectionConfig config = session.config();
        if (summary == null || config == null) {
            endAfterDisconnect(session, from);
            return;
        }
        summary.recordErrorsAndReset();
        session.errorCode = 0;
        session.closing = false;
        session.commandCharacteristic = null;
        session.state = ConnectionState.WaitForRestart;
        log(from, "Reconnecting in %d ms", new Object[]{config.retryDelayMs});
        UUTimer.startTimer(session.timerId("reconnect"), config.retryDelayMs, null,
                (timer, userInfo) -> UUPeripheral.dispatch(session::doConnect));
    }

    /**
     * Ends the session after its connection is gone: records the tracking, hands the summary to
     * the device, keeps a tethered session for reuse, and tells the session's listeners.
     */
    static void endAfterDisconnect(@NonNull TRBrokerSession session, @NonNull String from) {
        UUTimer.cancelActiveTimer(session.timerId("response"));
        UUTimer.cancelActiveTimer(session.timerId("rssiPoll"));
        session.state = ConnectionState.Disconnected;
        session.commandCharacteristic = null;
        session.pendingResponse = null;
        SessionData summary = session.sessionSummary;
        if (summary != null) {
            summary.exitCode = computeExitCode(session, summary);
            summary.metrics.startDisconnect();
            summary.metrics.finishSession();
            log(from, "Session ended, exit code: %d", new Object[]{summary.exitCode});
            if (summary.state != Command.None) {
                ConfigReader record = TRDatabase2.getInstance().addTrackingEntry(summary);
                if (record != null) {
                    summary.tracking = new DKTracking(record);
                }
            }
            TRDevice device = session.currentDevice();
            if (device != null) {
                device.setSummary(summary);
            }
            if (summary.extraData != null) {
                SessionCache.store(session);
            }
        }
        SessionEndedDelegate ended;
        synchronized (session) {
            SessionRegistry.removeSession(session);
            session.locked = false;
            session.closing = false;
            ended = session.onEnded;
            session.onEnded = null;
            session.onStarted = null;
            session.onAuthenticated = null;
            session.operationStep = null;
        }
        if (ended != null && summary != null) {
            ended.onSessionEnded(session, summary);
        }
        InterruptCompleteDelegate interruptDone = session.interruptDelegate;
        session.interruptDelegate = null;
        if (interruptDone != null) {
            interruptDone.dispatchSession(session);
        }
    }

    /**
     * Closes the session: an authenticated session tells the lock it closes the connection, then
     * the notifications are switched off and the peripheral disconnects.
     */
    void endSession() {
        if (closing) {
            return;
        }
        closing = true;
        SessionData summary = this.sessionSummary;
        if (summary != null && summary.exitCode == 0) {
            summary.exitCode = errorCode;
        }
        UUTimer.cancelActiveTimer(timerId("reconnect"));
        if (state == ConnectionState.Disconnected || state == ConnectionState.WaitForRestart || host == null) {
            endAfterDisconnect(this, "endSession");
            return;
        }
        if (state == ConnectionState.Authenticated && commandCharacteristic != null) {
            state = ConnectionState.ClosingConnection;
            BrokerCommand close = new BrokerCommand(ProtocolCommand.CloseConnection);
            sendLegacyCommand(close, (status, data) -> teardownNotifications());
        } else {
            teardownNotifications();
        }
    }

    private void teardownNotifications() {
        AdvertisedPeripheral peripheral = this.host;
        BluetoothGattCharacteristic characteristic = this.commandCharacteristic;
        if (peripheral == null) {
            endAfterDisconnect(this, "teardownNotifications");
            return;
        }
        if (characteristic == null || !peripheral.isConnected()) {
            disconnectPeripheral();
            return;
        }
        state = ConnectionState.CharNotificationTeardown;
        peripheral.setNotifyState(characteristic, false, bleTimeout(), null, (p, c, error) -> {
            SessionData summary = this.sessionSummary;
            if (summary != null) {
                summary.characteristicNotifyStateTeardownError = error;
            }
            disconnectPeripheral();
        });
    }

    private void disconnectPeripheral() {
        AdvertisedPeripheral peripheral = this.host;
        SessionData summary = this.sessionSummary;
        if (peripheral == null || (!peripheral.isConnected() && state != ConnectionState.Connecting)) {
            endAfterDisconnect(this, "disconnect");
            return;
        }
        state = ConnectionState.Disconnecting;
        if (summary != null) {
            summary.metrics.stopDisconnect();
        }
        // The connection listener ends the session once the peripheral reports the disconnect.
        peripheral.disconnect(bleTimeout());
    }

    /** Stops the session and ends its connection; the delegate hears when it has ended. */
    void interrupt(@Nullable InterruptCompleteDelegate delegate) {
        interrupted = true;
        interruptDelegate = delegate != null ? delegate : new SessionCallback();
        log("interrupt", "Interrupting session in state %s", new Object[]{state});
        if (state == ConnectionState.Disconnected) {
            InterruptCompleteDelegate done = interruptDelegate;
            interruptDelegate = null;
            done.dispatchSession(this);
            return;
        }
        interruptWithError(ERROR_CANCELLED);
        UUPeripheral.dispatch(this::endSession);
    }

    /** The default end of an interrupt: the session leaves the registry. */
    static void handleInterruptComplete(@NonNull TRBrokerSession session) {
        log("handleInterruptComplete", "Session interrupted: %s", new Object[]{session.host});
        SessionRegistry.removeSession(session);
    }

    /**
     * Stops the RSSI polling of the session; a session that no operation or host session holds is
     * ended as well, unless an operation has taken it by the time the end runs.
     */
    void clearPeripheralSession() {
        UUTimer.cancelActiveTimer(timerId("rssiPoll"));
        if (!locked && state != ConnectionState.Disconnected) {
            UUPeripheral.dispatch(() -> {
                synchronized (this) {
                    if (!locked) {
                        endSession();
                    }
                }
            });
        }
    }

    /** Reads the connection's signal strength every interval while the session is connected. */
    void startRssiPolling(@NonNull Context context, long interval, @NonNull RssiPollDelegate delegate) {
        AdvertisedPeripheral peripheral = this.host;
        if (peripheral == null || interval <= 0) {
            return;
        }
        new UUTimer(timerId("rssiPoll"), interval, true, null, (timer, userInfo) -> {
            if (peripheral.getConnectionState(context) == UUPeripheral.ConnectionState.Connected) {
                peripheral.readRssi(bleTimeout(), (p, error) -> delegate.onRssi(p));
            }
        }).start();
    }

    // endregion

    // region Frames

    private void resetReceiver() {
        synchronized (receiveBuffer) {
            receiveBuffer.reset();
            expectedFrameLength = -1;
        }
    }

    /** Encrypts a frame to the lock; before the session keys exist, frames go in the clear. */
    @NonNull
    byte[] encryptFrame(@NonNull byte[] message) {
        if (cryptoState.valid && cryptoState.cipher != null && cryptoState.cipher.commandId != ProtocolCommand.StartConnection.code) {
            return CryptoUtil.encryptMessage(cryptoState, message);
        }
        return message;
    }

    /** Checks and decrypts a frame from the lock; before the session keys exist, frames come in the clear. */
    void sendFrameResponse(@NonNull byte[] message, @NonNull ResponseDelegate delegate) {
        if (cryptoState.valid && cryptoState.cipher != null && cryptoState.cipher.commandId != ProtocolCommand.StartConnection.code) {
            CryptoUtil.DecryptResult result = CryptoUtil.verifyAndDecrypt(cryptoState, message);
            notifyResponse(delegate, result.status, result.data);
        } else {
            notifyResponse(delegate, 0, message);
        }
    }

    /** Sends the command and hands its decrypted reply to the callback. */
    void sendCommand(@Nullable BrokerCommand command, @NonNull ReadResultCallback callback) {
        AdvertisedPeripheral peripheral = this.host;
        BluetoothGattCharacteristic characteristic = this.commandCharacteristic;
        SessionData summary = this.sessionSummary;
        if (command == null) {
            callback.onResult(ERROR_INVALID_COMMAND, null);
            return;
        }
        if (peripheral == null || characteristic == null || summary == null) {
            callback.onResult(ERROR_DISCONNECTED, null);
            return;
        }
        cryptoState.cipher = command;
        summary.lastCommand = command.commandId;
        summary.metrics.startBrokerCommand();
        byte[] frame = encryptFrame(command.getData());
        resetReceiver();
        this.pendingResponse = (status, data) -> {
            summary.metrics.startLastBrokerCommand();
            callback.onResult(status, data);
        };
        UUTimer.startTimer(timerId("response"), bleTimeout(), null, (timer, userInfo) -> UUPeripheral.dispatch(() -> {
            log("sendCommand", "No reply to command %d", new Object[]{command.commandId});
            completeResponse(ERROR_NO_REPLY, null);
        }));
        byte[] message = new byte[FRAME_HEADER_LENGTH + frame.length];
        message[0] = (byte) (frame.length >> 8);
        message[1] = (byte) frame.length;
        System.arraycopy(frame, 0, message, FRAME_HEADER_LENGTH, frame.length);
        int packetSize = Math.max(MIN_PACKET_SIZE, peripheral.getNegotiatedMtuSize() - ATT_HEADER_LENGTH);
        writePackets(peripheral, characteristic, message, 0, packetSize, 0);
    }

    private void writePackets(@NonNull AdvertisedPeripheral peripheral, @NonNull BluetoothGattCharacteristic characteristic,
                              @NonNull byte[] message, int offset, int packetSize, int retries) {
        if (offset >= message.length) {
            return;
        }
        int length = Math.min(packetSize, message.length - offset);
        byte[] packet = new byte[length];
        System.arraycopy(message, offset, packet, 0, length);
        SessionData summary = this.sessionSummary;
        peripheral.writeCharacteristic(characteristic, packet, bleTimeout(), (p, c, error) -> {
            if (summary != null) {
                summary.metrics.txTotalPackets++;
            }
            if (error != null) {
                ConnectionConfig config = config();
                int retryLimit = config != null ? config.retryCount : 0;
                if (retries < retryLimit && peripheral.isConnected()) {
                    if (summary != null) {
                        summary.metrics.txRetryPackets++;
                    }
                    writePackets(peripheral, characteristic, message, offset, packetSize, retries + 1);
                } else {
                    completeResponse(ERROR_WRITE_FAILED, null);
                }
                return;
            }
            writePackets(peripheral, characteristic, message, offset + length, packetSize, 0);
        });
    }

    /** Collects the notified packets of a frame; a whole frame goes to the security level's check. */
    private void onDataReceived(@NonNull UUPeripheral peripheral, @NonNull BluetoothGattCharacteristic characteristic, @Nullable ErrorResult error) {
        byte[] value = characteristic.getValue();
        if (value == null || value.length == 0) {
            return;
        }
        SessionData summary = this.sessionSummary;
        if (summary != null) {
            summary.metrics.rxTotalPackets++;
        }
        byte[] frame = null;
        synchronized (receiveBuffer) {
            int start = 0;
            if (expectedFrameLength < 0) {
                if (value.length < FRAME_HEADER_LENGTH) {
                    return;
                }
                expectedFrameLength = ((value[0] & 0xFF) << 8) | (value[1] & 0xFF);
                start = FRAME_HEADER_LENGTH;
            }
            receiveBuffer.write(value, start, value.length - start);
            if (receiveBuffer.size() >= expectedFrameLength) {
                byte[] received = receiveBuffer.toByteArray();
                frame = new byte[expectedFrameLength];
                System.arraycopy(received, 0, frame, 0, expectedFrameLength);
                receiveBuffer.reset();
                expectedFrameLength = -1;
            }
        }
        if (frame != null) {
            sendFrameResponse(frame, this::completeResponse);
        }
    }

    private void completeResponse(int status, @Nullable byte[] data) {
        UUTimer.cancelActiveTimer(timerId("response"));
        ResponseDelegate delegate = this.pendingResponse;
        this.pendingResponse = null;
        if (delegate != null) {
            delegate.onResponse(status, data);
        }
    }

    /**
     * Hands a frame that reached the phone another way (a tethered host relays the lock's reply)
     * to the session's check, as the reply to the session's pending command.
     */
    void sendMessage(@NonNull byte[] message, @NonNull BrokerMessageResponseDelegate delegate) {
        sendFrameResponse(message, (status, data) -> {
            if (status != 0) {
                delegate.onComplete(status, null);
                return;
            }
            LegacyReply reply = parseLegacyReply(cryptoState.cipher, data);
            delegate.onComplete(reply.status, reply.data);
        });
    }

    /** Sends a next generation command and hands its decoded reply message to the delegate. */
    void sendBrokerCommand(@NonNull BrokerCommand command, @NonNull BrokerMessageResponseDelegate delegate) {
        sendCommand(command, (status, data) -> {
            if (status != 0) {
                delegate.onComplete(status, null);
                return;
            }
            decodeBrokerMessage(data, delegate);
        });
    }

    /** Decodes a reply message; base sessions hand on the reply bytes. */
    void decodeBrokerMessage(@Nullable byte[] bytes, @NonNull BrokerMessageResponseDelegate delegate) {
        if (bytes == null) {
            delegate.onComplete(interruptWithError(ERROR_NO_REPLY), null);
            return;
        }
        delegate.onComplete(0, bytes);
    }

    /** Sends a legacy command; the delegate gets the decrypted reply bytes. */
    void sendLegacyCommand(@Nullable BrokerCommand data, @NonNull ResponseDelegate delegate) {
        sendCommand(data, (status, bytes) -> notifyResponse(delegate, status, bytes));
    }

    /** A legacy reply: the lock's status (0 for success) and the reply data. */
    private static final class LegacyReply {
        final int status;
        @Nullable
        final byte[] data;

        LegacyReply(int status, @Nullable byte[] data) {
            this.status = status;
            this.data = data;
        }
    }

    /** Reads a legacy reply: the command code it answers, the status word and the data. */
    @NonNull
    private static LegacyReply parseLegacyReply(@Nullable BrokerCommand command, @Nullable byte[] reply) {
        if (reply == null) {
            return new LegacyReply(ERROR_NO_REPLY, null);
        }
        if (reply.length < 3) {
            return new LegacyReply(ERROR_MALFORMED_REPLY, null);
        }
        int code = reply[0] & 0xFF;
        int statusWord = ((reply[1] & 0xFF) << 8) | (reply[2] & 0xFF);
        byte[] data = new byte[reply.length - 3];
        System.arraycopy(reply, 3, data, 0, data.length);
        if (command != null) {
            int answered = command.ackCommandId & 0xFF;
            int failed = command.ackErrorId & 0xFF;
            if (code == failed && failed != answered) {
                return new LegacyReply(statusWord == STATUS_SUCCESS ? ERROR_UNEXPECTED_REPLY : statusWord, data);
            }
            if (code != answered && code != (command.commandId & 0xFF)) {
                return new LegacyReply(ERROR_UNEXPECTED_REPLY, null);
            }
        }
        return new LegacyReply(statusWord == STATUS_SUCCESS ? 0 : statusWord, data);
    }

    /** Sends a legacy command through the security level and reads the lock's reply. */
    private void exchange(@NonNull BrokerCommand command, @NonNull ReadResultCallback callback) {
        sendLegacyCommand(command, (status, bytes) -> {
            if (status != 0) {
                callback.onResult(interruptWithError(status), null);
                return;
            }
            LegacyReply reply = parseLegacyReply(command, bytes);
            callback.onResult(reply.status, reply.data);
        });
    }

    // endregion

    // region Authentication

    /** Sets up the handshake values from the operation's authentication and the device's credential. */
    private void prepareCryptoState(@Nullable DKOperationAuthentication authentication) {
        cryptoState.valid = false;
        cryptoState.counter = 0;
        cryptoState.sequence = null;
        if (authentication != null) {
            cryptoState.label = authentication.getCode();
            cryptoState.sessionId = authentication.getAccessCode() != null ? authentication.getAccessCode() : "";
        }
        TRDevice device = currentDevice();
        AuthCookie cookie = device != null ? device.getCookie() : null;
        ArrayList<byte[]> chunks = new ArrayList<>();
        chunks.add(cookie != null ? cookie.getData() : null);
        cryptoState.chunks = chunks;
    }

    /**
     * Authenticates the session for the request: the handshake, then the authorization, then the
     * security level's last set-up step. The session's onAuthenticated hears the success;
     * a failure ends the session.
     */
    void performOperation(@Nullable DKOperationRequest request) {
        SessionData summary = this.sessionSummary;
        if (summary == null) {
            return;
        }
        if (request != null && summary.locationHolder != null) {
            summary.locationHolder.operationRequest = request;
        }
        if (state == ConnectionState.Authenticated) {
            notifyAuthenticated();
            return;
        }
        if (state != ConnectionState.Connected) {
            log("performOperation", "Session is not connected, state: %s", new Object[]{state});
            return;
        }
        state = ConnectionState.Authenticating;
        summary.metrics.stopAuthentication();
        prepareCryptoState(request != null ? request.authentication : null);
        ArrayList<SessionStepDelegate> steps = new ArrayList<>();
        steps.add(new SessionStateHandler());
        if (request != null && request.authentication != null) {
            steps.add(new BrokerEventForwarder());
        }
        steps.add((session, resultDelegate) -> session.finalizeConnection(resultDelegate));
        runSteps(steps, 0, status -> {
            summary.metrics.startAuthentication();
            if (status != 0) {
                interruptWithError(status);
                endSession();
                return;
            }
            state = ConnectionState.Authenticated;
            notifyAuthenticated();
        });
    }

    private void runSteps(@NonNull ArrayList<SessionStepDelegate> steps, int index, @NonNull ResultDelegate done) {
        if (interrupted) {
            done.onResult(ERROR_CANCELLED);
            return;
        }
        if (index >= steps.size()) {
            done.onResult(0);
            return;
        }
        steps.get(index).onSessionEvent(this, status -> {
            if (status != 0) {
                done.onResult(status);
            } else {
                runSteps(steps, index + 1, done);
            }
        });
    }

    private void notifyAuthenticated() {
        SessionAuthenticatedDelegate authenticated = this.onAuthenticated;
        if (authenticated != null) {
            authenticated.onSessionStart(this);
        }
    }

    /** The handshake step: the start connection exchange of the security level. */
    static void handleSessionStep(@NonNull TRBrokerSession session, @NonNull ResultDelegate resultDelegate) {
        session.connect(resultDelegate);
    }

    /** The authorization step. */
    static void dispatchEvent(@NonNull TRBrokerSession session, @NonNull ResultDelegate resultDelegate) {
        session.authorize(resultDelegate);
    }

    /** The start connection exchange: prepare the command, send it, read the lock's reply. */
    void connect(@NonNull ResultDelegate result) {
        prepareCommand(new PrepareCallback(this, result));
    }

    /** Prepares the command of the handshake. */
    void prepareCommand(@NonNull PrepareCommandDelegate delegate) {
        prepareStartConnectionCommand(delegate);
    }

    /**
     * The start connection command of modes 4 and 6: the security level, the device credential and
     * the phone's 16-byte nonce.
     */
    void prepareStartConnectionCommand(@NonNull PrepareCommandDelegate delegate) {
        byte[] credential = cryptoState.chunks != null && !cryptoState.chunks.isEmpty() ? cryptoState.chunks.get(0) : null;
        if (credential == null) {
            notifyCommandPrepared(delegate, ERROR_NO_CREDENTIALS, null);
            return;
        }
        cryptoState.digest = CryptoUtil.randomBytes(16);
        BrokerCommand command = new BrokerCommand(ProtocolCommand.StartConnection);
        command.writeByte(cryptoState.encryption.code);
        command.writeShort(credential.length, 1);
        command.writeBytes(credential);
        command.writeBytes(cryptoState.digest);
        notifyCommandPrepared(delegate, 0, command);
    }

    /**
     * Reads the start connection reply of modes 4 and 6: the status word, the lock's 16-byte nonce,
     * then family code, product code, firmware version (2 bytes each), serial number, system code
     * (4 bytes each), battery status (3 bytes) and the lock's time (4 bytes, seconds since 1970).
     * The session keys are derived from the device credential and both nonces.
     */
    int parseStartConnectionResponse(@Nullable byte[] response) {
        SessionData summary = this.sessionSummary;
        LegacyReply reply = parseLegacyReply(cryptoState.cipher, response);
        if (reply.status != 0 || reply.data == null) {
            return interruptWithError(reply.status != 0 ? reply.status : ERROR_NO_REPLY);
        }
        byte[] data = reply.data;
        if (data.length < 16 + 2 + 2 + 2 + 4 + 4 + 3 + 4 || summary == null) {
            return interruptWithError(ERROR_MALFORMED_REPLY);
        }
        byte[] credential = cryptoState.chunks != null && !cryptoState.chunks.isEmpty() ? cryptoState.chunks.get(0) : null;
        if (credential == null || cryptoState.digest == null) {
            return interruptWithError(ERROR_NO_CREDENTIALS);
        }
        int offset = 0;
        byte[] deviceNonce = ByteArrays.copyRange(data, offset, 16);
        offset += 16;
        summary.familyCode = (short) readUint(data, offset, 2);
        offset += 2;
        summary.productCode = (short) readUint(data, offset, 2);
        offset += 2;
        summary.firmwareVersion = (short) readUint(data, offset, 2);
        offset += 2;
        summary.startTime = readUint(data, offset, 4);
        offset += 4;
        summary.endTime = readUint(data, offset, 4);
        offset += 4;
        summary.rawBatteryStatus = ByteArrays.copyRange(data, offset, 3);
        offset += 3;
        summary.brokerTime = readUint(data, offset, 4) * 1000L;
        summary.keyData = response;
        summary.connectionMode = cryptoState.encryption.code;
        summary.keytime = System.currentTimeMillis();
        calculateTicksToAdjust(summary.brokerTime);

        cryptoState.signature = deviceNonce;
        cryptoState.tag = deviceNonce;
        cryptoState.key16 = ByteArrays.copyRange(CryptoUtil.sha256(concat(credential, cryptoState.digest, deviceNonce)), 0, 16);
        cryptoState.key32 = CryptoUtil.sha256(concat(credential, deviceNonce, cryptoState.digest));
        cryptoState.counter = 0;
        cryptoState.sequence = null;
        cryptoState.valid = true;
        return interruptWithError(0);
    }

    /** The authorization with the request's code: the module code or the user's PIN. */
    void authorize(@NonNull ResultDelegate result) {
        ConnectionConfig config = config();
        DKOperationRequest request = config != null ? config.operationRequest : null;
        DKOperationAuthentication authentication = request != null ? request.authentication : null;
        if (authentication == null) {
            notifyResult(result, 0);
        } else if (authentication.isModuleCode()) {
            authorizeWithDeviceCode(result);
        } else {
            authorizeWithPin(result);
        }
    }

    /** Verifies the user's PIN (BCD digits), with the access code when there is one. */
    void authorizeWithPin(@NonNull ResultDelegate result) {
        BrokerCommand command = new BrokerCommand(ProtocolCommand.VerifyCode);
        command.writeByte(0);
        writeCode(command, toBcd(cryptoState.label));
        writeCode(command, toBcd(cryptoState.sessionId));
        exchange(command, (status, data) -> notifyResult(result, status));
    }

    /** Authorizes with the module code (ASCII), with the access code when there is one. */
    void authorizeWithDeviceCode(@NonNull ResultDelegate result) {
        BrokerCommand command = new BrokerCommand(ProtocolCommand.ObtainKeyAuthorize);
        command.writeByte(2);
        writeCode(command, cryptoState.label != null ? cryptoState.label.getBytes(StandardCharsets.US_ASCII) : new byte[0]);
        writeCode(command, toBcd(cryptoState.sessionId));
        exchange(command, (status, data) -> notifyResult(result, status));
    }

    /** The last set-up step after the authorization; base sessions need nothing more. */
    void finalizeConnection(@NonNull ResultDelegate result) {
        notifyResult(result, 0);
    }

    /** The command that makes the lock open, after ObtainKey. */
    @NonNull
    BrokerCommand obtainKeyExecuteCommand() {
        BrokerCommand command = new BrokerCommand(ProtocolCommand.ObtainKeyExecute);
        command.writeRawByte(cryptoState.flags);
        return command;
    }

    private static void writeCode(@NonNull BrokerCommand command, @NonNull byte[] code) {
        command.writeByte(code.length);
        command.writeBytes(code);
    }

    /** The digits of the text as packed BCD, two digits a byte, an odd count padded with 0xF. */
    @NonNull
    private static byte[] toBcd(@Nullable String digits) {
        if (digits == null || digits.isEmpty()) {
            return new byte[0];
        }
        StringBuilder clean = new StringBuilder();
        for (char c : digits.toCharArray()) {
            if (c >= '0' && c <= '9') {
                clean.append(c);
            }
        }
        byte[] result = new byte[(clean.length() + 1) / 2];
        for (int i = 0; i < clean.length(); i++) {
            int digit = clean.charAt(i) - '0';
            if (i % 2 == 0) {
                result[i / 2] = (byte) (digit << 4 | 0x0F);
            } else {
                result[i / 2] = (byte) ((result[i / 2] & 0xF0) | digit);
            }
        }
        return result;
    }

    private static long readUint(@NonNull byte[] data, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    @NonNull
    private static byte[] concat(@NonNull byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    private static void writeUint(@NonNull BrokerCommand command, long value, int length) {
        for (int i = length - 1; i >= 0; i--) {
            command.writeRawByte((byte) (value >> (8 * i)));
        }
    }

    // endregion

    // region Operations of a session

    /** The session has authenticated: its operation runs, if it has one. */
    static void handleSessionStart(@NonNull TRBrokerSession session) {
        SessionStepDelegate operation = session.operationStep;
        if (operation == null) {
            log("handleSessionStart", "Session authenticated, no operation pending", new Object[0]);
            return;
        }
        session.operationStep = null;
        SessionData summary = session.sessionSummary;
        if (summary != null) {
            summary.metrics.stopUserIntent();
        }
        operation.onSessionEvent(session, session::finishOperation);
    }

    /** The session is connected: it authenticates for its request, when the request has a code. */
    static void notifySessionStarted(@NonNull TRBrokerSession session) {
        ConnectionConfig config = session.config();
        DKOperationRequest request = config != null ? config.operationRequest : null;
        if (request != null && (request.authentication != null || session.operationStep != null)) {
            session.performOperation(request);
        }
    }

    private void finishOperation(int status) {
        SessionData summary = this.sessionSummary;
        if (summary != null) {
            summary.exitCode = status;
        }
        interruptWithError(status);
        endSession();
    }

    /** Marks the session as a host session, under a new host session id. */
    void startHostSession() {
        SessionData summary = this.sessionSummary;
        if (summary != null) {
            summary.state = Command.StartHostSession;
            summary.description = UUID.randomUUID().toString();
        }
    }

    /** Opens the lock on the authenticated session; the delegate gets the outcome and the summary. */
    void sendOpen(@NonNull SummaryDelegate delegate) {
        if (state != ConnectionState.Authenticated) {
            delegate.onComplete(TRError.fromUnderlyingCode(ERROR_DISCONNECTED), sessionSummary);
            return;
        }
        ResultDelegate open = status -> delegate.onComplete(TRError.fromUnderlyingCode(status), sessionSummary);
        if (startPending) {
            startPending = false;
            authorize(status -> {
                if (status != 0) {
                    open.onResult(status);
                } else {
                    performOpen(open);
                }
            });
        } else {
            performOpen(open);
        }
    }

    /** Sends a host command (the raw bytes) on the authenticated session. */
    void sendCommand(@NonNull byte[] command, @NonNull HostCommandDelegate delegate) {
        if (state != ConnectionState.Authenticated) {
            delegate.onComplete(TRError.fromUnderlyingCode(ERROR_DISCONNECTED), null);
            return;
        }
        SessionData summary = this.sessionSummary;
        if (summary != null) {
            summary.state = Command.HostCommand;
        }
        BrokerCommand hostCommand = new BrokerCommand(ProtocolCommand.HostCommand);
        hostCommand.writeBytes(command);
        exchange(hostCommand, (status, data) -> delegate.onComplete(TRError.fromUnderlyingCodeOrHostUnsupported(status), status == 0 ? data : null));
    }

    /** ObtainKey with the phone's time, then the execute command that opens the lock. */
    private void performOpen(@NonNull ResultDelegate result) {
        SessionData summary = this.sessionSummary;
        if (summary != null) {
            summary.metrics.stopOpenLock();
        }
        BrokerCommand obtainKey = new BrokerCommand(ProtocolCommand.ObtainKey);
        writeUint(obtainKey, System.currentTimeMillis() / 1000L, 4);
        exchange(obtainKey, (status, data) -> {
            if (status != 0) {
                notifyResult(result, status);
                return;
            }
            exchange(obtainKeyExecuteCommand(), (executeStatus, executeData) -> {
                if (summary != null) {
                    summary.metrics.startOpenLock();
                    if (executeStatus == 0 && executeData != null && executeData.length >= 4) {
                        summary.status = (int) readUint(executeData, 0, 4);
                    }
                }
                notifyResult(result, executeStatus);
            });
        });
    }

    /** ReleaseShackle, then its execute command. */
    private void performSecondaryOpen(@NonNull ResultDelegate result) {
        exchange(new BrokerCommand(ProtocolCommand.ReleaseShackle), (status, data) -> {
            if (status != 0) {
                notifyResult(result, status);
                return;
            }
            exchange(new BrokerCommand(ProtocolCommand.ReleaseShackleExecute), (executeStatus, executeData) -> notifyResult(result, executeStatus));
        });
    }

    /** Sets the lock's clock to the phone's time (seconds since 1970) and time zone offset (minutes). */
    private void performWriteRtc(@NonNull ResultDelegate result) {
        long now = System.currentTimeMillis();
        BrokerCommand command = new BrokerCommand(ProtocolCommand.WriteRtc);
        writeUint(command, now / 1000L, 4);
        writeUint(command, TimeZone.getDefault().getOffset(now) / 60000, 2);
        exchange(command, (status, data) -> notifyResult(result, status));
    }

    /**
     * Writes the configuration block: transmit power, advertising rate, iBeacon reference power,
     * major and minor, operational flags and proximity UUID.
     */
    private void performWriteConfig(@NonNull TRBrokerConfig brokerConfig, @NonNull ResultDelegate result) {
        BrokerCommand command = new BrokerCommand(ProtocolCommand.WriteMemory);
        command.writeByte(1);
        command.writeRawByte((byte) brokerConfig.txPower);
        writeUint(command, brokerConfig.advertisingRate, 2);
        command.writeRawByte(brokerConfig.iBeaconTxPowerRef);
        writeUint(command, brokerConfig.iBeaconMajor, 2);
        writeUint(command, brokerConfig.iBeaconMinor, 2);
        writeUint(command, brokerConfig.operationalFlags, 2);
        byte[] uuid = brokerConfig.iBeaconProximityUuid;
        byte[] uuidBlock = new byte[16];
        if (uuid != null) {
            System.arraycopy(uuid, 0, uuidBlock, 0, Math.min(16, uuid.length));
        }
        command.writeBytes(uuidBlock);
        exchange(command, (status, data) -> notifyResult(result, status));
    }

    /** The lock's configuration as the session knows it: the device's, updated with the handshake's values. */
    @Nullable
    private TRBrokerConfig buildConfig() {
        TRDevice device = currentDevice();
        SessionData summary = this.sessionSummary;
        if (device == null) {
            return null;
        }
        TRBrokerConfig config = TRBrokerConfig.createWith(device);
        if (config != null && summary != null) {
            config.copyFrom(summary);
            config.updateFromSession(this);
        }
        return config;
    }

    /** Reads the versions of all components: records of component, length and version bytes. */
    private void readVersions(@NonNull TRBrokerConfig config, @NonNull ResultDelegate result) {
        BrokerCommand command = new BrokerCommand(ProtocolCommand.GetVersion);
        command.writeByte(0xFF);
        exchange(command, (status, data) -> {
            if (status == 0 && data != null) {
                config.versions.clear();
                int offset = 0;
                while (offset + 2 <= data.length) {
                    int component = data[offset] & 0xFF;
                    int length = data[offset + 1] & 0xFF;
                    if (offset + 2 + length > data.length) {
                        break;
                    }
                    config.versions.add(new TRComponentVersion(component, ByteArrays.copyRange(data, offset + 2, length)));
                    offset += 2 + length;
                }
            }
            notifyResult(result, status);
        });
    }

    /**
     * Reads the audit log one record at a time until the lock has no more. A record holds the
     * lock's time (4 bytes, seconds since 1970), the key's serial number and system code (4 bytes
     * each), the operation code (1 byte), a checksum (2 bytes) and the key holder's info (ASCII).
     */
    private void readAuditRecords(int index, @NonNull AuditLogProgressDelegate progress, @NonNull ResultDelegate result) {
        SessionData summary = this.sessionSummary;
        if (summary == null || index >= MAX_AUDIT_RECORDS) {
            notifyResult(result, 0);
            return;
        }
        BrokerCommand command = new BrokerCommand(ProtocolCommand.ReadActivitySingle);
        writeUint(command, index, 2);
        exchange(command, (status, data) -> {
            if (status != 0) {
                notifyResult(result, status);
                return;
            }
            if (data == null || data.length < 15) {
                notifyResult(result, 0);
                return;
            }
            ConfigReader record = new ConfigReader();
            record.setActivityTimestamp(readUint(data, 0, 4) * 1000L);
            record.setKeySerial(readUint(data, 4, 4));
            record.setKeySystemCode(readUint(data, 8, 4));
            record.setOperationCode((int) readUint(data, 12, 1));
            record.setChecksum((int) readUint(data, 13, 2));
            record.setKeyholderInfo(new String(data, 15, data.length - 15, StandardCharsets.US_ASCII));
            record.setDeviceSerial(summary.startTime);
            record.setKeyTimestamp(System.currentTimeMillis());
            record.setBrokerReferenceTime(summary.brokerReferenceTime);
            summary.addAuditLogRecord(new DKAuditLogRecord(record));
            progress.onProgress(summary.auditLogRecords.size());
            readAuditRecords(index + 1, progress, result);
        });
    }

    /** Sends the firmware lines one after the other, telling the progress after each. */
    private void transmitLines(@NonNull ArrayList<byte[]> lines, int index, long written, long total,
                               @NonNull TransmitProgressDelegate progress, @NonNull ResultDelegate result) {
        if (index >= lines.size()) {
            notifyResult(result, 0);
            return;
        }
        byte[] line = lines.get(index);
        BrokerCommand command = new BrokerCommand(ProtocolCommand.SendFirmwareLine);
        command.writeBytes(line);
        exchange(command, (status, data) -> {
            if (status != 0) {
                notifyResult(result, status);
                return;
            }
            long nowWritten = written + line.length;
            progress.onProgress(nowWritten, total);
            transmitLines(lines, index + 1, nowWritten, total, progress, result);
        });
    }

    // endregion

    // region Operations

    @NonNull
    private static TRError errorOf(@NonNull SessionData summary) {
        TRError error = summary.startSessionError != null ? summary.startSessionError : TRError.fromErrorSource(summary);
        return error;
    }

    @Nullable
    private static TRError errorOrNull(@NonNull SessionData summary) {
        return summary.startSessionError != null || summary.exitCode != 0 ? errorOf(summary) : null;
    }

    /**
     * Runs an operation on the config's device: connects (or reuses the device's connected
     * session), authenticates with the request, runs the operation step and closes the session;
     * the completion hears the session's summary.
     */
    private static void runOperation(@NonNull ConnectionConfig config, @NonNull Command command,
                                     @NonNull SessionStepDelegate operation, @NonNull OperationCompletion completion) {
        TRDevice device = config.device;
        AdvertisedPeripheral host = device != null ? device.getPeripheral() : null;
        TRError error = null;
        if (host == null) {
            error = TRError.invalidParam("device", "Must obtain device object from scanning.");
        } else if (config.operationRequest != null) {
            error = config.operationRequest.validateInputs();
        }
        if (error != null) {
            SessionData summary = new SessionData();
            summary.locationHolder = config;
            summary.state = command;
            summary.createMetrics();
            summary.startSessionError = error;
            log("runOperation", "Operation %s not started: %s", new Object[]{command, error});
            completion.onComplete(summary);
            return;
        }
        TRBrokerSession session = SessionRegistry.getOrCreateSession(host, config.operationRequest);
        synchronized (session) {
            if (session.locked) {
                SessionData summary = new SessionData();
                summary.locationHolder = config;
                summary.state = command;
                summary.createMetrics();
                summary.exitCode = ERROR_DEVICE_ACTIVE;
                completion.onComplete(summary);
                return;
            }
            if (session.closing) {
                // The scan let the session go before the operation came: the operation connects anew once it has ended.
                SessionEndedDelegate ended = session.onEnded;
                session.onEnded = (endedSession, summary) -> {
                    if (ended != null) {
                        ended.onSessionEnded(endedSession, summary);
                    }
                    runOperation(config, command, operation, completion);
                };
                return;
            }
            session.locked = true;
        }
        session.start();
        session.operationStep = operation;
        session.onStarted = new SessionReadyHandler();
        session.onAuthenticated = new SessionStartHandler();
        session.onEnded = (ended, summary) -> completion.onComplete(summary);
        config.overrideTimeout = session.state.code;
        if (session.state == ConnectionState.Disconnected) {
            session.connect(config);
            if (session.sessionSummary != null) {
                session.sessionSummary.state = command;
            }
            return;
        }
        if (session.sessionSummary != null) {
            session.sessionSummary.locationHolder = config;
            session.sessionSummary.state = command;
        }
        if (session.state == ConnectionState.Authenticated) {
            UUPeripheral.dispatch(() -> handleSessionStart(session));
        } else if (session.state == ConnectionState.Connected) {
            UUPeripheral.dispatch(() -> session.performOperation(config.operationRequest));
        }
        // In any other state the session is still setting up; the handlers take over when it is ready.
    }

    /** Opens the lock. */
    static void primaryOpen(@NonNull ConnectionConfig config, @NonNull DeviceSessionDelegate delegate) {
        runOperation(config, Command.ObtainKey, (session, result) -> session.performOpen(result),
                summary -> delegate.onOpenResult(config.device, errorOrNull(summary), summary.tracking, summary.trackings));
    }

    /** Releases the lock's shackle. */
    static void secondaryOpen(@NonNull ConnectionConfig config, @NonNull SecondaryOpenDelegate delegate) {
        TRBrokerConfig[] brokerConfig = new TRBrokerConfig[1];
        runOperation(config, Command.SecondaryOpen, (session, result) -> {
            brokerConfig[0] = session.buildConfig();
            session.performSecondaryOpen(result);
        }, summary -> delegate.onComplete(config.device, errorOrNull(summary), brokerConfig[0], summary.tracking, summary.trackings));
    }

    /** Sets the lock's clock (after a failed open that asked for it). */
    static void updateRtc(@NonNull ConnectionConfig config, @NonNull DeviceActionDelegate delegate) {
        runOperation(config, Command.WriteRtc, (session, result) -> session.performWriteRtc(result),
                summary -> delegate.onRtcUpdateResult(config.device, errorOrNull(summary)));
    }

    /** Sets the lock's clock. */
    static void remoteUpdateRtc(@NonNull ConnectionConfig config, @NonNull DeviceActionDelegate delegate) {
        runOperation(config, Command.RemoteRtcUpdate, (session, result) -> session.performWriteRtc(result),
                summary -> delegate.onRtcUpdateResult(config.device, errorOrNull(summary)));
    }

    /** Reads the lock's configuration. */
    static void readConfig(@NonNull ConnectionConfig config, @NonNull ConfigDelegate delegate) {
        TRBrokerConfig[] brokerConfig = new TRBrokerConfig[1];
        runOperation(config, Command.ReadBrokerConfig, (session, result) -> {
            brokerConfig[0] = session.buildConfig();
            notifyResult(result, brokerConfig[0] != null ? 0 : ERROR_NO_REPLY);
        }, summary -> {
            TRError error = errorOrNull(summary);
            delegate.onComplete(error == null ? brokerConfig[0] : null, error, summary.tracking);
        });
    }

    /** Reads the lock's configuration with the versions of its firmware components. */
    static void readFlashConfig(@NonNull ConnectionConfig config, @NonNull ConfigDelegate delegate) {
        TRBrokerConfig[] brokerConfig = new TRBrokerConfig[1];
        runOperation(config, Command.ReadAllVersions, (session, result) -> {
            brokerConfig[0] = session.buildConfig();
            if (brokerConfig[0] == null) {
                notifyResult(result, ERROR_NO_REPLY);
                return;
            }
            session.readVersions(brokerConfig[0], result);
        }, summary -> {
            TRError error = errorOrNull(summary);
            delegate.onComplete(error == null ? brokerConfig[0] : null, error, summary.tracking);
        });
    }

    /** Writes the lock's configuration. */
    static void writeConfig(@NonNull ConnectionConfig config, @NonNull TRBrokerConfig brokerConfig, @NonNull SummaryDelegate delegate) {
        runOperation(config, Command.WriteBrokerConfig, (session, result) -> session.performWriteConfig(brokerConfig, result),
                summary -> delegate.onComplete(errorOrNull(summary), summary));
    }

    /** Programs the installer's configuration into the lock and reads the configuration back. */
    static void programBroker(@Nullable TRDevice device, @NonNull ConnectionConfig config, @Nullable TRBrokerConfig configToProgram,
                              @NonNull ConfigDelegate delegate) {
        if (device != null) {
            config.device = device;
        }
        TRBrokerConfig[] brokerConfig = new TRBrokerConfig[1];
        runOperation(config, Command.ProgramBroker, (session, result) -> {
            if (configToProgram == null) {
                notifyResult(result, ERROR_INVALID_COMMAND);
                return;
            }
            session.performWriteConfig(configToProgram, status -> {
                if (status != 0) {
                    notifyResult(result, status);
                    return;
                }
                brokerConfig[0] = session.buildConfig();
                notifyResult(result, 0);
            });
        }, summary -> {
            TRError error = errorOrNull(summary);
            delegate.onComplete(error == null ? brokerConfig[0] : null, error, summary.tracking);
        });
    }

    /** Hands the lock the property permit that assigns its module to a property. */
    static void sendPropertyPermit(@Nullable TRDevice device, @NonNull ConnectionConfig config, @NonNull byte[] propertyPermit,
                                   @NonNull SummaryDelegate delegate) {
        if (device != null) {
            config.device = device;
        }
        runOperation(config, Command.VerifyAuthPermission, (session, result) -> {
            BrokerCommand command = new BrokerCommand(ProtocolCommand.SendConfiguration);
            command.writeBytes(propertyPermit);
            session.exchange(command, (status, data) -> notifyResult(result, status));
        }, summary -> delegate.onComplete(errorOrNull(summary), summary));
    }

    /** Programs the device's credential into the lock remotely. */
    static void remoteProgram(@Nullable TRDevice device, @NonNull ConnectionConfig config, @NonNull SummaryDelegate delegate) {
        if (device != null) {
            config.device = device;
        }
        runOperation(config, Command.RemoteProgram, (session, result) -> {
            TRDevice current = session.currentDevice();
            AuthCookie cookie = current != null ? current.getCookie() : null;
            byte[] credential = cookie != null ? cookie.getData() : null;
            if (credential == null) {
                notifyResult(result, ERROR_NO_CREDENTIALS);
                return;
            }
            BrokerCommand command = new BrokerCommand(ProtocolCommand.RemoteProgram);
            command.writeBytes(credential);
            session.exchange(command, (status, data) -> notifyResult(result, status));
        }, summary -> delegate.onComplete(errorOrNull(summary), summary));
    }

    /** Sends a firmware image, line by line. */
    static void transmitFirmware(@NonNull ConnectionConfig config, @Nullable ArrayList commands,
                                 @NonNull TransmitProgressDelegate progress, @NonNull SummaryDelegate delegate) {
        ArrayList<byte[]> lines = new ArrayList<>();
        long total = 0;
        if (commands != null) {
            for (Object command : commands) {
                byte[] line = command instanceof BrokerCommand ? ((BrokerCommand) command).getData()
                        : command instanceof byte[] ? (byte[]) command : null;
                if (line != null) {
                    lines.add(line);
                    total += line.length;
                }
            }
        }
        long totalBytes = total;
        runOperation(config, Command.FlashFirmware, (session, result) -> session.transmitLines(lines, 0, 0, totalBytes, progress, result),
                summary -> delegate.onComplete(errorOrNull(summary), summary));
    }

    /** Reads the version of one firmware component. */
    static void readComponentVersion(@NonNull ConnectionConfig config, int component, @NonNull VersionDelegate delegate) {
        TRComponentVersion[] version = new TRComponentVersion[1];
        runOperation(config, Command.ReadOneVersion, (session, result) -> {
            BrokerCommand command = new BrokerCommand(ProtocolCommand.GetVersion);
            command.writeByte(component);
            session.exchange(command, (status, data) -> {
                if (status == 0) {
                    version[0] = new TRComponentVersion(component, data);
                }
                notifyResult(result, status);
            });
        }, summary -> {
            TRError error = errorOrNull(summary);
            delegate.onComplete(error == null ? version[0] : null, error);
        });
    }

    /** Tells the lock that flashing is complete, with a test stamp date (seconds) when given. */
    static void completeFlash(@NonNull ConnectionConfig config, @Nullable Long testStampDate, @NonNull SummaryDelegate delegate) {
        runOperation(config, Command.FlashFirmware, (session, result) -> {
            BrokerCommand command = new BrokerCommand(ProtocolCommand.WriteMemory);
            command.writeByte(2);
            if (testStampDate != null) {
                writeUint(command, testStampDate / 1000L, 4);
            }
            session.exchange(command, (status, data) -> notifyResult(result, status));
        }, summary -> delegate.onComplete(errorOrNull(summary), summary));
    }

    /** Reads the lock's audit log. */
    static void readAuditLog(@NonNull ConnectionConfig config, @NonNull AuditLogProgressDelegate progress, @NonNull AuditLogDelegate delegate) {
        TRBrokerConfig[] brokerConfig = new TRBrokerConfig[1];
        runOperation(config, Command.ReadAuditLog, (session, result) -> {
            brokerConfig[0] = session.buildConfig();
            session.readAuditRecords(0, progress, result);
        }, summary -> delegate.onComplete(summary.auditLogRecords, errorOrNull(summary), brokerConfig[0], summary.tracking, summary.trackings));
    }

    /** Interrupts the device's session; false when the device has none. */
    static boolean cancel(@NonNull TRDevice device, @Nullable InterruptCompleteDelegate delegate) {
        TRBrokerSession session = SessionRegistry.findSession(device.getPeripheral());
        if (session == null) {
            return false;
        }
        session.interrupt(delegate);
        return true;
    }

    /** Connects to the config's device and stays connected, for the scanner's quick connect. */
    static void connect(@NonNull TRDeviceScanner scanner, @NonNull ConnectionConfig config) {
        startScannerSession(scanner, config, false);
    }

    /** Connects to the config's device and authenticates, for the scanner's quick authenticate. */
    static void authenticate(@NonNull TRDeviceScanner scanner, @NonNull ConnectionConfig config) {
        startScannerSession(scanner, config, true);
    }

    static void requestConnection(@NonNull TRDeviceScanner scanner, @NonNull ConnectionConfig config) {
        startScannerSession(scanner, config, false);
    }

    static void requestAuthenticate(@NonNull TRDeviceScanner scanner, @NonNull ConnectionConfig config) {
        startScannerSession(scanner, config, true);
    }

    private static void startScannerSession(@NonNull TRDeviceScanner scanner, @NonNull ConnectionConfig config, boolean authenticate) {
        TRDevice device = config.device;
        AdvertisedPeripheral host = device != null ? device.getPeripheral() : null;
        if (host == null) {
            return;
        }
        TRBrokerSession session = SessionRegistry.getOrCreateSession(host, config.operationRequest);
        if (session.locked || session.state != ConnectionState.Disconnected) {
            // A session that runs already keeps going as it is.
            return;
        }
        session.start();
        session.operationStep = null;
        session.onEnded = scanner::onSessionEnded;
        session.onStarted = authenticate ? new SessionReadyHandler() : null;
        session.onAuthenticated = authenticate ? new SessionStartHandler() : null;
        config.overrideTimeout = session.state.code;
        session.connect(config);
        scanner.startSessionRssiPolling(session);
    }

    // endregion

    // region Nested classes

    /**
     * Drives one connection attempt. It may pause after connecting, then resumes the connection, and
     * on disconnect it either reconnects or ends the session. Every interrupted path ends the session
     * rather than just returning.
     */
    static class ConnectionListener implements PeripheralListener {
      final long charDelay;
      final long sleepMillis;
      final TRBrokerSession session;

      public ConnectionListener(TRBrokerSession session, long sleepMillis, long charDelay) {
        this.session = session;
        this.sleepMillis = sleepMillis;
        this.charDelay = charDelay;
      }

      @Override
      public void onPeripheral(@NonNull UUPeripheral peripheral) {
        // An interrupt that arrives before any work is done aborts here, so no sleep or resume
        // happens.
        if (TRBrokerSession.isInterrupted(this.session)) {
          TRBrokerSession.log("onConnected", "Session has been interrupted, aborting connection", new Object[0]);
          this.session.endSession();
          return;
        }
        // A zero or negative sleepMillis skips the pause altogether.
        if (sleepMillis > 0) {
          TRBrokerSession.log("onConnected", StringBuilderAppender.appendAndGet(new StringBuilder("Sleeping for "), sleepMillis, " after a successful connect."), new Object[0]);
          MainThreadExecutor.sleep("onServicesDiscovered", sleepMillis);
          // The interrupt is checked again after the sleep because the session can be interrupted
          // while this thread is blocked.
          if (TRBrokerSession.isInterrupted(this.session)) {
            TRBrokerSession.log("onConnected", "Session has been interrupted after post connect sleep, aborting connection", new Object[0]);
            this.session.endSession();
            return;
          }
        }
        TRBrokerSession.resumeConnection(this.session, true, new TRBrokerSession.ConnectionListener.ResumeCallback(this));
      }

      @Override
      public void onPeripheralResult(@NonNull UUPeripheral peripheral, @Nullable ErrorResult error) {
        TRBrokerSession.log("doStartSession.onDisconnected", "Peripheral %s was disconnected, error: %s, currentState: %s",
            new Object[]{peripheral.getAddress(), StringUtils2.toStringOrEmpty(error), this.session.state});
        // The disconnect error is stored before the exit code is computed, because computeExitCode
        // reads the same summary. Metrics are finished before the reconnect decision.
        SessionData summary = this.session.sessionSummary;
        summary.disconnectError = error;
        summary.exitCode = TRBrokerSession.computeExitCode(this.session, summary);
        this.session.sessionSummary.metrics.finishSession();
        // Exactly one of reconnect or end runs for each disconnect.
        if (TRBrokerSession.shouldReconnect(this.session, "doStartSession.onDisconnected")) {
          TRBrokerSession.reconnectAfterDisconnect(this.session, "doStartSession.onDisconnected");
          return;
        }
        TRBrokerSession.endAfterDisconnect(this.session, "doStartSession.onDisconnected");
      }

      /**
       * Runs once the connection has been resumed. The interrupt flag is checked again here because the
       * session can be interrupted while the resume is in progress.
       */
      static class ResumeCallback implements TRBrokerSession.VoidDelegate {
        final TRBrokerSession.ConnectionListener connectionListener;

        public ResumeCallback(TRBrokerSession.ConnectionListener connectionListener) {
          this.connectionListener = connectionListener;
        }

        @Override
        public void onComplete() {
          if (TRBrokerSession.isInterrupted(this.connectionListener.session)) {
            TRBrokerSession.log("onConnected", "Session has been interrupted after setting up connection, aborting connection", new Object[0]);
            this.connectionListener.session.endSession();
            return;
          }
          // Only reached when the session is still live. The delay passed on is the listener's
          // charDelay, not its post-connect sleep.
          TRBrokerSession.startCharNotification(this.connectionListener.session, this.connectionListener.charDelay);
        }
      }
    }

    /**
     * First stage of a command: preparation, then send, then read. Only a zero status moves on to
     * sending.
     */
    static class PrepareCallback implements TRBrokerSession.PrepareCommandDelegate {
      final TRBrokerSession.ResultDelegate callback;
      final TRBrokerSession session;

      public PrepareCallback(TRBrokerSession session, TRBrokerSession.ResultDelegate resultDelegate) {
        this.session = session;
        this.callback = resultDelegate;
      }

      @Override
      public void onComplete(int status, @Nullable BrokerCommand command) {
        if (status != 0) {
          // A failed preparation reports its status directly, and nothing is sent.
          TRBrokerSession.notifyResult(this.callback, status);
        } else {
          this.session.sendCommand(command, new TRBrokerSession.PrepareCallback.ReadCompleteCallback(this));
        }
      }

      /**
       * Forwards the outcome of the sent command to the original ResultDelegate. Each call delivers
       * exactly one result.
       */
      static class ReadCompleteCallback implements TRBrokerSession.ReadResultCallback {
        final TRBrokerSession.PrepareCallback prepareCallback;

        public ReadCompleteCallback(TRBrokerSession.PrepareCallback prepareCallback) {
          this.prepareCallback = prepareCallback;
        }

        @Override
        public void onResult(int status, @Nullable byte[] data) {
          // A non-zero status is passed through unchanged, and the returned bytes are not parsed.
          if (status != 0) {
            TRBrokerSession.notifyResult(this.prepareCallback.callback, status);
            return;
          }
          // The result passed on is whatever parseReadResult returns for the bytes, not the zero status.
          TRBrokerSession.notifyResult(this.prepareCallback.callback, TRBrokerSession.parseReadResult(this.prepareCallback.session, data));
        }
      }
    }

    // endregion
}
