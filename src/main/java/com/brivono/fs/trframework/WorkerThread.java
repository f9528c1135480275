package com.brivono.fs.trframework;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Wrapper around a HandlerThread that ensures that the nullable handler won't cause an NPE.
 */
class WorkerThread extends HandlerThread {
    /**
     * This is the tag for the fallback log lines below.
     */
    private static String logTag = WorkerThread.class.getName();
    private Handler handler;

    /**
     * Creates the wrapper and starts the thread
     *
     * @param handlerName - The name of the thread
     */
    public WorkerThread(@NonNull String handlerName) {
        super(handlerName);
        // The thread must be started first, because HandlerThread.getLooper returns null for a
        // thread that is not alive.
        start();

        Looper looper = getLooper();
        // handler stays null only if no looper was obtained. Every method checks it before use.
        if (looper != null) {
            handler = new Handler(looper);
        }
    }

    /**
     * Attempts to post a runnable with a delay. If handler is null, will log a message instead.
     *
     * @param runnable    The runnable to post
     * @param delayMillis The delay prior to posting
     */
    public void postDelayed(Runnable runnable, long delayMillis) {
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        } else {
            Log.d(logTag, "Handler is null! unable to post!");
        }
    }

    /**
     * Attempts to remove callbacks for a runnable. If the handler is null, will log a message instead.
     *
     * @param runnable - The runnable to remove callbacks for
     */
    public void removeCallbacks(Runnable runnable) {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        } else {
            Log.d(logTag, "Handler is null! unable to remove runnable!");
        }
    }

    /**
     * Posts a runnable to the queue.
     *
     * @param runnable - The runnable to post
     */
    public void post(Runnable runnable) {
        // Unlike postDelayed and removeCallbacks, this drops the runnable without logging.
        if (handler != null)
            handler.post(runnable);
    }
}
