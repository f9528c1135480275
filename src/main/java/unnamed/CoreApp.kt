package unnamed

import android.util.Log

/**
 * App-wide event tracking for the core screens. Events are written to the log under the tag
 * "Analytics"; no analytics service is contacted.
 */
class CoreApp private constructor() {

    /** Events of the invoice PDF screen. */
    class EventTracker {
        fun trackPdfScreenView(ctyhocn: String?) = Log.i(TAG, "pdf screen view $ctyhocn")
        fun trackPdfDownloadClick(ctyhocn: String?) = Log.i(TAG, "pdf download click $ctyhocn")
    }

    val eventTracker = EventTracker()

    companion object {
        private const val TAG = "Analytics"
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CoreApp() }

        @JvmStatic
        fun instance(): CoreApp = instance
    }
}
