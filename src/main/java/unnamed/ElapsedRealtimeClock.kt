package unnamed

import android.os.SystemClock

/**
 * Uses [SystemClock.elapsedRealtimeNanos] as the time source.
 */
public object ElapsedRealtimeClock {
    /**
     * Counts time since boot, including deep sleep. This is not wall-clock time.
     */
    fun currentTimeNanos(): Long = SystemClock.elapsedRealtimeNanos()
}
