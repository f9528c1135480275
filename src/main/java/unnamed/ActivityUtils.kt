/*
 * Reads screen size from a context's display metrics and checks activity state; the top-activity
 * checks all funnel into isTopActivity, which compares class names against the ActivityManager's
 * running task.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.TextUtils

object ActivityUtils {
    /**
     * Only a context that is itself an Activity is returned; wrappers and all other contexts give
     * null.
     */
    fun getActivity(context: Context?): Activity? {
        if (context is Activity) {
            return context as Activity
        }
        return null
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun hasFixedOrientation(curActivity: Activity): Boolean {
        // Gives false only for SCREEN_ORIENTATION_LANDSCAPE; any other requested value,
        // unspecified included, gives true.
        return if (curActivity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            false
        } else true
    }

    fun isActivityOnTop(context: Context?, activityName: String): Boolean {
        return isTopActivity(context, activityName)
    }

    fun isCurrentTopActivity(curActivity: Activity?): Boolean {
        return if (curActivity != null && isTopActivity(curActivity, curActivity.javaClass.name)) {
            true
        } else false
    }

    fun isTopActivity(context: Context?, activityName: String): Boolean {
        // A null context or empty name returns false without querying the system; otherwise the
        // name must equal the top activity's fully qualified class name exactly.
        if (context != null && !TextUtils.isEmpty(activityName)) {
            val tasksInfo = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningTasks(
                1
            )
            if (tasksInfo != null && tasksInfo.size > 0) {
                val topActivityName = tasksInfo[0].topActivity!!.className
                if (activityName == topActivityName) {
                    return true
                }
            }
        }
        return false
    }
}
