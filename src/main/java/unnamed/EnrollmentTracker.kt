package unnamed

import android.util.Log

/** Enrollment analytics. Events are written to the log under the tag "Analytics"; no analytics service is contacted. */
object EnrollmentTracker {
    fun trackSuccess() {
        Log.i("Analytics", "enrollment success")
    }
}
