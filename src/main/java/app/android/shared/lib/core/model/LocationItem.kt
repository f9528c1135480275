package app.android.shared.lib.core.model

/** A place or hotel that the member picked on the destination picker, kept among the recent ones. */
data class LocationItem(val name: String, val type: String, val ctyhocn: String? = null) {
    /** Whether this is a hotel rather than a place. */
    fun isHotel(): Boolean = type == "hotel"
}
