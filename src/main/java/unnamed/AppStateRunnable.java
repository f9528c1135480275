/*
 * Holds an AppStateTrackerImpl and, each time run is invoked, passes it to the static
 * AppStateTrackerImpl.a, so that call can be handed to a thread or executor.
 */
package unnamed;

import io.embrace.android.embracesdk.internal.session.lifecycle.AppStateTrackerImpl;

public final class AppStateRunnable implements Runnable {
    public final AppStateTrackerImpl appStateTracker;

    public AppStateRunnable(AppStateTrackerImpl appStateTracker) {
        this.appStateTracker = appStateTracker;
    }

    @Override
    public final void run() {
        AppStateTrackerImpl.a(this.appStateTracker);
    }
}
