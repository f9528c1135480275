package unnamed

import android.content.Context

/** Switches of the search results filters, kept in the app's settings. */
object FilterFlags {
    private const val PREFS = "search_filter_flags"
    private const val KEY_NEW_HOTELS = "new_hotels_enabled"

    /** Whether hotels outside the searched city are shown as new hotels; off unless stored. */
    fun newHotelsEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_NEW_HOTELS, false)
}
