package unnamed

/** The hotel search settings (dates, rooms, special rates and codes). */
typealias SearchConfig = cn.syvizo.android.hhonors.lib.search.SearchHelper
