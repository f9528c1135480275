package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Base class for application lifecycle observers that need to be notified if and when a host
 * [Activity] is destroyed.
 *
 * This class will automatically unregister itself when the host Activity is destroyed, so you do
 * not have to manually unregister it.
 */
public abstract class ActivityLifecycleWatcher(val hostActivity: Activity) :
  Application.ActivityLifecycleCallbacks {

  public abstract fun onHostDestroyed()

  override fun onActivityDestroyed(activity: Activity) {
    // Callbacks arrive for every activity in the application, so only the host's destruction
    // triggers teardown.
    if (activity == hostActivity) {
      // Unregistering before calling onHostDestroyed leaves the watcher detached even if
      // onHostDestroyed throws.
      hostActivity.application.unregisterActivityLifecycleCallbacks(this)
      onHostDestroyed()
    }
  }

  override fun onActivityCreated(
    activity: Activity,
    savedInstanceState: Bundle?
  ) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(
    activity: Activity,
    outState: Bundle
  ) {
  }
}
