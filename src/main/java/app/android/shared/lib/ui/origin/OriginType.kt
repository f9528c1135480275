package app.android.shared.lib.ui.origin

/**
 * Where a city picked on the destination picker's pages came from; the picker acts on its position:
 * the current location turns location on, the map turns it off, and a domestic or overseas city
 * resets the selection.
 */
enum class OriginType { CURRENT_LOCATION, MAP, DOMESTIC, OVERSEAS }
