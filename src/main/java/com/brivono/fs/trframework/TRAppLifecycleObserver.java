/*
 * Tracks whether the app process is in the foreground or background by observing the process-wide
 * lifecycle, and watches device idle and power-save broadcasts. initialize builds the single
 * static instance, whose constructor registers it as a lifecycle observer and registers a
 * broadcast receiver. Lifecycle callbacks all feed changeAppState, which updates the shared
 * appState, sends an "AppStateChanged" intent, and then notifies listeners. The static accessors
 * read that instance and fall back to Unknown or false when it is missing. Listeners go on the
 * current instance, so registerListener does nothing before initialize has run.
 */
package com.brivono.fs.trframework;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import unnamed.BroadcastRegistrar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class TRAppLifecycleObserver implements LifecycleObserver {

    /**
     * Replaced on every initialize call; listeners added to an earlier instance stay with it and
     * do not carry over.
     */
    private static TRAppLifecycleObserver instance;

    private Context context;
    /**
     * Stays Unknown until the first start, resume, stop or destroy event moves it.
     */
    private ProcessState appState = ProcessState.Unknown;
    private final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onAppStateChanged(@NonNull ProcessState state);
        void onIdleModeChanged(boolean isIdleModeOn);
    }

    /**
     * Runs from the receiver set up in setupBroadcastReceiver. The current mode is read back from
     * PowerManager rather than from the intent. Only idle-mode changes reach listeners; power-save
     * changes are only logged.
     */
    private void handleBroadcast(Context context, Intent intent) {
        try {
            String eventName = "handleBroadcastEvent";

            BleLogger.logIntent(this.getClass(), eventName, "", intent);

            logEvent(eventName, BleLogger.describeIntent(intent));

            if (intent != null) {
                String action = intent.getAction();

                if (PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED.equalsIgnoreCase(action)) {
                    Boolean isOn = isDeviceIdleMode(context);

                    // Null means no PowerManager could be obtained, so listeners are not told
                    // anything rather than being given a guessed value.
                    if (isOn != null) {
                        notifyIdleModeChanged(isOn);
                    }

                    logEvent(eventName, "Idle Mode Changed to: " + getIdleModeText(context));
                } else if (PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equalsIgnoreCase(action)) {
                    logEvent(eventName, "Power Save Mode Changed to: " + getPowerSaveModeText(context));
                }
            }
        } catch (Exception e) {
            BleLogger.logException(TRAppLifecycleObserver.class, "handleBroadcastEvent", e);
        }
    }

    @NonNull
    private String getIdleModeText(@Nullable Context context) {
        Boolean isOn = isDeviceIdleMode(context);

        if (isOn == null) return "null";

        return isOn ? "true" : "false";
    }

    /**
     * Returns null rather than false so that an unavailable service can be told apart from idle
     * mode being off.
     */
    @Nullable
    private Boolean isDeviceIdleMode(@Nullable Context context) {
        PowerManager powerManager = getPowerManager(context);

        return powerManager != null ? powerManager.isDeviceIdleMode() : null;
    }

    @Nullable
    private Boolean isPowerSaveMode(@Nullable Context context) {
        PowerManager powerManager = getPowerManager(context);

        return powerManager != null ? powerManager.isPowerSaveMode() : null;
    }

    @Nullable
    private PowerManager getPowerManager(@Nullable Context context) {
        if (context != null) {
            try {
                return ((PowerManager) context.getSystemService(Context.POWER_SERVICE));
            } catch (Exception e) {
                BleLogger.logException(TRAppLifecycleObserver.class, "getPowerManager", e);
            }
        }

        return null;
    }

    @NonNull
    private String getPowerSaveModeText(@Nullable Context context) {
        Boolean isOn = isPowerSaveMode(context);

        if (isOn == null) return "null";

        return isOn ? "true" : "false";
    }

    /**
     * Synchronized like addListener, so the list cannot be added to while it is being walked here.
     */
    private synchronized void notifyIdleModeChanged(boolean isOn) {
        try {
            for (Listener listener : listeners) {
                listener.onIdleModeChanged(isOn);
            }
        } catch (Exception e) {
            BleLogger.logException(this.getClass(), "notifyListenersIdleModeChanged", e);
        }
    }

    private synchronized void notifyAppStateChanged(@NonNull ProcessState state) {
        try {
            for (Listener listener : listeners) {
                listener.onAppStateChanged(state);
            }
        } catch (Exception e) {
            BleLogger.logException(this.getClass(), "notifyListenersAppStateChanged", e);
        }
    }

    private void changeAppState(@NonNull ProcessState newState) {
        // Repeated states are dropped. For example, ON_START and then ON_RESUME both ask for
        // Foreground: the first call changes state and notifies, and the second does nothing.
        if (newState != appState) {
            logEvent("changeAppState", "Phone state changed from " + appState + " to " + newState);

            appState = newState;

            // The intent goes out before listeners are called, and both see the already updated
            // appState.
            broadcastAppState();

            notifyAppStateChanged(newState);
        }
    }

    public static void initialize(@NonNull Context context) {
        instance = new TRAppLifecycleObserver(context);
    }

    public static void registerListener(@NonNull Listener listener) {
        if (instance != null) instance.addListener(listener);
    }

    public static boolean isInBackground() {
        return getCurrentAppState() == ProcessState.Background;
    }

    @NonNull
    public static String getAppStateName() {
        return getCurrentAppState().name();
    }

    /**
     * When initialize has not run, instance is null, the resulting exception is caught and logged,
     * and Unknown is returned.
     */
    @NonNull
    public static ProcessState getCurrentAppState() {
        try {
            return instance.getAppState();
        } catch (Exception e) {
            BleLogger.logException(TRAppLifecycleObserver.class, "getAppState", e);
        }

        return ProcessState.Unknown;
    }

    /**
     * Returns false whenever there is no instance, no context or no KeyguardManager, so false can
     * also mean "unknown".
     */
    public static boolean isDeviceLocked() {
        try {
            if (instance != null) {
                Context context = instance.context;

                if (context != null) {
                    KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

                    if (km != null) {
                        return km.isKeyguardLocked();
                    }
                }
            }
        } catch (Exception e) {
            BleLogger.logException(TRAppLifecycleObserver.class, "isDeviceLocked", e);
        }

        return false;
    }

    @NonNull
    public static String getDeviceLockedText() {
        return isDeviceLocked() ? "true" : "false";
    }

    public TRAppLifecycleObserver(@NonNull Context context) {
        // Context is stored first because adding the observer can dispatch lifecycle events up to
        // the current state right away, and changeAppState then needs context to send its intent.
        this.context = context;

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        setupBroadcastReceiver();
    }

    /**
     * Carries the state as the enum's name string under "ExtraAppState", for example "Foreground".
     */
    private void broadcastAppState() {
        Intent in = new Intent("AppStateChanged");

        in.putExtra("ExtraAppState", appState.name());

        BroadcastRegistrar.getInstance(context).sendBroadcast(in);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void created() {
        logLifecycleEvent("ON_CREATE");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroyed() {
        logLifecycleEvent("ON_DESTROY");

        changeAppState(ProcessState.Background);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resumed() {
        logLifecycleEvent("ON_RESUME");

        changeAppState(ProcessState.Foreground);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void started() {
        logLifecycleEvent("ON_START");

        changeAppState(ProcessState.Foreground);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopped() {
        logLifecycleEvent("ON_STOP");

        changeAppState(ProcessState.Background);
    }

    private void logLifecycleEvent(@NonNull String event) {
        BleLogger.logMessage(this.getClass(), "logLifecycleEvent", event);
    }

    private static void logEvent(@NonNull String event, @NonNull String message) {
        TRFramework.debugLog(TRAppLifecycleObserver.class, event, message);
    }

    public synchronized void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    @NonNull
    public ProcessState getAppState() {
        return appState;
    }

    /**
     * The receiver is anonymous and kept in no field; each event is forwarded to handleBroadcast.
     * A failure while registering is logged and leaves the observer running without power events.
     */
    private void setupBroadcastReceiver() {
        try {
            IntentFilter filter = new IntentFilter();

            filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);

            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    handleBroadcast(context, intent);
                }
            };

            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            BleLogger.logException(TRAppLifecycleObserver.class, "setupBroadcastReceiver", e);
        }
    }
}
