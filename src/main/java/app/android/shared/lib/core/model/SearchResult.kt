package app.android.shared.lib.core.model

/** A city that the destination picker lists among the recent or favourite ones. */
data class SearchResult(val name: String)
