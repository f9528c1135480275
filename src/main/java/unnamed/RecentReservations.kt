package unnamed

/** The confirmation numbers of the reservations made on this device, newest first. */
object RecentReservations {

    private const val KEY = "KEY_RECENT_RESERVATIONS"
    private const val MAX = 20

    @JvmStatic
    fun add(confirmationNumber: String?) {
        if (confirmationNumber.isNullOrEmpty()) return
        val kept = (listOf(confirmationNumber) + all().filter { it != confirmationNumber }).take(MAX)
        PrefsHolder.getPreferences().setString(KEY, kept.joinToString(","))
    }

    @JvmStatic
    fun all(): List<String> =
        PrefsHolder.getPreferences().getString(KEY, "").split(",").filter { it.isNotEmpty() }
}
