// The lock SDK's named timers, which its sources lack: a timer fires its listener (with the timer
// and its user info) after an interval, once or repeating, on the SDK's timer thread; starting a
// timer under an id that is running replaces it, and a running timer can be cancelled by its id.
package com.brivono.fs.trframework;

import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class UUTimer {
    interface TimerListener {
        void onTimer(@NonNull UUTimer timer, @Nullable Object userInfo);
    }

    private static final HashMap<String, UUTimer> activeTimers = new HashMap<>();
    private static WorkerThread timerThread;

    @NonNull
    private final String timerId;
    private final long interval;
    private final boolean repeat;
    @Nullable
    private final Object userInfo;
    @Nullable
    private final TimerListener listener;
    private final Runnable fire = this::onFire;
    private boolean cancelled;

    UUTimer(@NonNull String timerId, long interval, boolean repeat, @Nullable Object userInfo, @Nullable TimerListener listener) {
        this.timerId = timerId;
        this.interval = Math.max(0, interval);
        this.repeat = repeat;
        this.userInfo = userInfo;
        this.listener = listener;
    }

    @NonNull
    private static synchronized WorkerThread timerThread() {
        if (timerThread == null || !timerThread.isAlive()) {
            timerThread = new WorkerThread("UUTimer");
        }
        return timerThread;
    }

    @NonNull
    String getTimerId() {
        return timerId;
    }

    @Nullable
    Object getUserInfo() {
        return userInfo;
    }

    /** Starts this timer, cancelling any other timer running under the same id. */
    void start() {
        UUTimer previous;
        synchronized (activeTimers) {
            previous = activeTimers.put(timerId, this);
        }
        if (previous != null && previous != this) {
            previous.stop();
        }
        cancelled = false;
        timerThread().postDelayed(fire, interval);
    }

    /** Stops this timer; its listener is not called any more. */
    void cancel() {
        synchronized (activeTimers) {
            if (activeTimers.get(timerId) == this) {
                activeTimers.remove(timerId);
            }
        }
        stop();
    }

    private void stop() {
        cancelled = true;
        timerThread().removeCallbacks(fire);
    }

    private void onFire() {
        if (cancelled) {
            return;
        }
        if (repeat) {
            timerThread().postDelayed(fire, interval);
        } else {
            synchronized (activeTimers) {
                if (activeTimers.get(timerId) == this) {
                    activeTimers.remove(timerId);
                }
            }
        }
        try {
            if (listener != null) {
                listener.onTimer(this, userInfo);
            }
        } catch (Exception ex) {
            BleLogger.logException(UUTimer.class, "onTimer." + timerId, ex);
        }
    }

    /** Starts a one-shot timer under the id. */
    @NonNull
    static UUTimer startTimer(@NonNull String timerId, long timeout, @Nullable Object userInfo, @Nullable TimerListener listener) {
        UUTimer timer = new UUTimer(timerId, timeout, false, userInfo, listener);
        timer.start();
        return timer;
    }

    /** Cancels the timer running under the id, if any. */
    static void cancelActiveTimer(@NonNull String timerId) {
        UUTimer timer;
        synchronized (activeTimers) {
            timer = activeTimers.remove(timerId);
        }
        if (timer != null) {
            timer.stop();
        }
    }

    /** The timer running under the id, or null. */
    @Nullable
    static UUTimer findActiveTimer(@NonNull String timerId) {
        synchronized (activeTimers) {
            return activeTimers.get(timerId);
        }
    }
}
