package unnamed

import android.util.Log

/**
 * The base of the screen trackers: builds an event's attributes and sends actions (trackAction),
 * page states (trackState) and link events (trackLink). Events are written to the log under the
 * tag "Analytics"; no analytics service is contacted.
 */
class AnalyticsTracker2 {

    /** A fresh attribute map for one event, holding the current [pageType] as the page name when one is set. */
    fun createContextData(): HashMap<String, String> = HashMap<String, String>().apply {
        pageType?.let { put("s.pagename", it) }
    }

    /** An action (a tap or other user event) named [name]. */
    fun trackAction(name: String, attrs: Map<String, String>) = log("action", name, attrs)

    /** A page state (a screen shown) named [name]. */
    fun trackState(name: String, attrs: Map<String, String>) = log("state", name, attrs)

    /** A link event named [name]; [extra] is logged beside the attributes when given. */
    fun trackLink(name: String, attrs: Map<String, String>, extra: Any?) =
        log("link", if (extra != null) "$name $extra" else name, attrs)

    private fun log(kind: String, name: String, attrs: Map<String, String>) {
        Log.i(TAG, "$kind $name $attrs")
    }

    companion object {
        private const val TAG = "Analytics"

        /** The page type every tracker adds to its events' attributes. */
        @JvmStatic
        var pageType: String? = null
    }
}
