// The lock SDK's thread helpers, which its sources lack: work posted to the main looper (a Handler
// on Looper.getMainLooper()), work run on the SDK's background WorkerThread, and a blocking pause of
// the calling (Bluetooth) thread.
package com.brivono.fs.trframework;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

final class MainThreadExecutor {
    private static Handler mainHandler;
    private static WorkerThread backgroundThread;

    private MainThreadExecutor() {
    }

    @NonNull
    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @NonNull
    private static synchronized WorkerThread backgroundThread() {
        if (backgroundThread == null || !backgroundThread.isAlive()) {
            backgroundThread = new WorkerThread("TRFramework.Background");
        }
        return backgroundThread;
    }

    /** Queues the runnable on the main thread, even when called from it. */
    static void post(@NonNull Runnable runnable) {
        mainHandler().post(runnable);
    }

    /** Runs the runnable on the main thread: at once when already on it, else queued there. */
    static void runOnMainThread(@NonNull Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler().post(runnable);
        }
    }

    /** Queues the runnable on the SDK's background thread. */
    static void runInBackground(@NonNull Runnable runnable) {
        backgroundThread().post(runnable);
    }

    /** Blocks the calling thread for the given milliseconds; an interrupt ends the pause early. */
    static void sleep(@NonNull String from, long millis) {
        if (millis <= 0) {
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ex) {
            BleLogger.debug(MainThreadExecutor.class, from, "Sleep interrupted");
            Thread.currentThread().interrupt();
        }
    }
}
