// Stand-in for the Embrace monitoring SDK (not served): records when application init starts and ends.
package io.embrace.android.embracesdk.internal.instrumentation.bytecode;

import android.os.SystemClock;

public final class ApplicationInitTimeBytecodeEntrypoint {
    public static long initStartMs = -1;
    public static long initEndMs = -1;

    private ApplicationInitTimeBytecodeEntrypoint() {
    }

    public static void applicationInitStart() {
        initStartMs = SystemClock.uptimeMillis();
    }

    public static void applicationInitEnd() {
        initEndMs = SystemClock.uptimeMillis();
    }
}
