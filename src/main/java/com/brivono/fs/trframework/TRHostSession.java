package com.brivono.fs.trframework;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Allows direct communication with a device through a host session.
 */
public class TRHostSession {

    /**
     * Active sessions keyed by the broker host identifier, always accessed under its own lock. A
     * second session with the same key replaces the first.
     */
    @NonNull
    private static final HashMap<String, TRHostSession> sessionsByKey = new HashMap<>();

    private final TRDevice device;
    private TRBrokerSession brokerSession;
    private SessionDelegate delegate;
    private boolean active;

    public TRHostSession(@NonNull TRDevice device) {
        this.device = device;
        this.active = false;
    }

    /**
     * Host session delegate used for reporting when session was started and stopped.
     */
    public interface SessionDelegate {
        /**
         * Callback method indicating that host session was activated.
         * @param session instance of session.
         */
        void onSessionStarted(@NonNull TRHostSession session);

        /**
         * Callback method indicating that host session was ended.
         * @param session instance of session.
         * @param error not null if host session ended with an error.
         */
        void onSessionEnded(@NonNull TRHostSession session, @Nullable TRError error);
    }

    /**
     * Used for reporting status of open command request.
     */
    public interface ErrorDelegate {
        void onComplete(@Nullable TRError error);
    }

    /**
     * Used for reporting status of sending commands using sendCommand().
     */
    public interface CommandDelegate {
        /**
         * Callback indicating that sending command to device has been completed.
         * @param error TRError object containing info on occurred error.
         * @param response raw binary data of response to command.
         */
        void onComplete(@Nullable TRError error, @Nullable byte[] response);
    }

    /**
     * Host session can have a delegate associated with it.
     * @param delegate instance of object implementing SessionDelegate
     */
    public void setSessionDelegate(@Nullable SessionDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns TRDevice associated with this host session.
     * @return TRDevice instance.
     */
    public TRDevice getDevice() {
        return device;
    }

    /**
     * Indicates whether the host session is active.
     * @return boolean status.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Starts a new device session with a specific device using a PIN.
     * @param userPin the device PIN value.
     */
    @Deprecated
    public void startSession(@NonNull String userPin) {
        start(DKOperationAuthentication.userPin(userPin));
    }

    /**
     * Starts a new device session with a specific device using the given credentials.
     * @param authentication the credentials for the device.
     */
    public void start(@NonNull DKOperationAuthentication authentication) {
        // If the device or its peripheral is null, nothing starts and no delegate callback fires.
        if (this.device != null) {
            AdvertisedPeripheral hostPeripheral = this.device.getPeripheral();
            if (hostPeripheral != null) {
                DKOperationRequest operationRequest = new DKOperationRequest(this.device, authentication);
                TRBrokerSession session = SessionRegistry.getOrCreateSession(hostPeripheral, operationRequest);
                // The locked flag lets only one host session drive a broker session. A later
                // caller gets the error path below instead.
                if (!session.locked) {
                    session.locked = true;
                    // brokerSession must be set before register, which reads brokerSession.host
                    // for the map key.
                    brokerSession = session;
                    register(this);
                    // Handlers are installed before start() so that any state change it reports
                    // finds them in place.
                    session.onStarted = (s) -> sendRequest(operationRequest, s);
                    session.onAuthenticated = this::onBrokerReady;
                    session.onEnded = this::onBrokerClosed;
                    session.start();

                    // The state after start() picks the path: already authenticated means active
                    // at once; connected means send the operation request directly; anything else
                    // connects with a new summary.
                    if (session.state == ConnectionState.Authenticated) {
                        markActive();
                    } else if (session.state == ConnectionState.Connected) {
                        session.onStarted.onSessionReady(session);
                    } else {
                        // Create a broker session
                        ConnectionConfig sessionInit = TRFramework.sharedInstance().createBrokerSession();
                        sessionInit.pairingMode = PairingMode.HostSession;
                        sessionInit.overrideTimeout = session.state.code;
                        sessionInit.device = this.device;
                        sessionInit.operationRequest = operationRequest;
                        session.connect(sessionInit);
                    }
                } else {
                    TRError err = TRError.fromUnderlyingCode(TRBrokerSession.ERROR_DEVICE_ACTIVE);
                    // fromUnderlyingCode may return null, and then the caller gets no notification
                    // at all.
                    if (err != null) endWithError(err);
                }
            }
        }
    }

    /**
     * Closes an active host session.
     */
    public void endSession() {
        // This only asks the broker session to end. Clearing state and notifying the delegate
        // happen later, in onBrokerClosed.
        if (brokerSession != null) {
            brokerSession.endSession();
        }
    }

    /**
     * Sends an Open command to the specific device.
     * @param completion the completion handler
     */
    public void sendOpen(@NonNull final ErrorDelegate completion) {
        if (brokerSession == null) {
            // The error is posted to the main thread like every other completion, never delivered
            // inline.
            postError(completion, TRError.invalidApiCall("sendOpen", "Session is not connected. Call startSession first."));
        } else {
            brokerSession.sendOpen((error, summary) -> completeOpen(completion, error, summary));
        }
    }

    /**
     * Sends a raw binary command to the device.
     * @param command the raw command to send
     * @param completion the completion handler
     */
    public void sendCommand(byte[] command, @NonNull final CommandDelegate completion) {
        // The session check comes first, so a null command with no session reports invalidApiCall
        // rather than invalidParam.
        if (brokerSession == null) {
            completeCommand(completion, TRError.invalidApiCall("sendCommand", "Session is not connected. Call startSession first."), null);
        } else if (command == null) {
            completeCommand(completion, TRError.invalidParam("data", "Data must not be null"), null);
        } else {

            brokerSession.sendCommand(command, (error, response) -> postCommandResult(completion, error, response));
        }
    }

    /**
     * @return the connection mode, or null if it is not available.
     */
    @Nullable
    public Integer getConnectionMode() {
        // Returns null when no session is running or it has no summary yet.
        if (brokerSession != null) {
            SessionData summary = brokerSession.sessionSummary;
            if (summary != null) {
                return summary.connectionMode;
            }
        }
        return null;
    }

    /**
     * A null completion is ignored. Exceptions from posting are swallowed, so callers never see
     * them.
     */
    private void completeCommand(final CommandDelegate completion, @Nullable final TRError error, @Nullable final byte[] response) {
        if (completion != null) {
            try {
                MainThreadExecutor.post(() -> invokeCommandCallback(completion, error, response));
            } catch (Exception e) {
                // Nothing to do.
            }
        }
    }

    private static void sendRequest(DKOperationRequest operationRequest, TRBrokerSession session) {
        session.performOperation(operationRequest);
    }

    /**
     * The host session starts before markActive, so onSessionStarted fires only after
     * startHostSession has run.
     */
    private void onBrokerReady(TRBrokerSession session) {
        session.startHostSession();
        markActive();
    }

    private void postCommandResult(CommandDelegate completion, TRError error, byte[] response) {
        completeCommand(completion, error, response);
    }

    private void onBrokerClosed(TRBrokerSession session, SessionData summary) {
        this.endWithError(TRError.fromErrorSource(summary));
    }

    private void endWithError(@Nullable final TRError error) {
        this.active = false;
        // Unregister must run before brokerSession is cleared, because it reads brokerSession.host
        // for the key.
        unregister(this);
        brokerSession = null;
        try {
            // Without a delegate the end is silent, but the state reset above still happens.
            if (this.delegate != null) {
                MainThreadExecutor.post(() -> this.notifyEnded(error));
            }
        } catch (Exception e) {
        }
    }

    private void markActive() {
        this.active = true;
        try {
            if (this.delegate != null) {
                MainThreadExecutor.post(this::notifyStarted);
            }
        } catch (Exception e) {
        }
    }

    private void notifyStarted() {
        delegate.onSessionStarted(this);
    }

    private void completeOpen(final ErrorDelegate completion, TRError error, SessionData summary) {
        postError(completion, error);
        // The flag is set after the callback is queued, so it is already true by the time the
        // callback runs on the main thread.
        brokerSession.startPending = true;
    }

    private void postError(final ErrorDelegate completion, @Nullable final TRError error) {
        if (completion != null) {
            try {
                MainThreadExecutor.post(() -> invokeErrorCallback(completion, error));
            } catch (Exception e) {
                // Nothing to do.
            }
        }
    }

    /**
     * Any exception, such as a missing broker session or host, is swallowed, and the instance is
     * simply not registered.
     */
    private static void register(@NonNull TRHostSession instance) {
        try {
            synchronized (sessionsByKey) {
                sessionsByKey.put(instance.brokerSession.host.getIdentifier(), instance);
            }
        } catch (Exception e) {
        }
    }

    private static void unregister(@NonNull TRHostSession instance) {
        try {
            synchronized(sessionsByKey) {
                sessionsByKey.remove(instance.brokerSession.host.getIdentifier());
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    public static ArrayList<TRHostSession> getActiveSessions() {
        synchronized (sessionsByKey) {
            // Returns a snapshot copy, so callers can iterate without holding the lock.
            return new ArrayList<>(sessionsByKey.values());
        }
    }

    private void notifyEnded(final @Nullable TRError error) {
        delegate.onSessionEnded(this,error);
    }

    private static void invokeCommandCallback(final CommandDelegate completion, final @Nullable TRError error, final @Nullable byte[] response) {
        completion.onComplete(error, response);
    }

    private static void invokeErrorCallback(final ErrorDelegate completion, final @Nullable TRError error) {
        completion.onComplete(error);
    }
}
