package unnamed

/** Keys of the app-wide values that the data stores hand out. */
object AppConfig {
    /** The signed-in guest. */
    @JvmField
    val GUEST = CacheKeys.GUEST
}
