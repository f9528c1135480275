/*
 * Contract for scheduling work under exoplayer Requirements, cancelling it, and narrowing a
 * Requirements value.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.Requirements;

public interface DownloadScheduler {
    Requirements filterRequirements(Requirements requirements);

    boolean cancel();

    boolean scheduleWithRequirements(Requirements requirements, String str, String str2);
}
