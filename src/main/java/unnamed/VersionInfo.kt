package unnamed

/**
 * Holds the version string.
 */
internal object VersionInfo {
    /**
     * Hard-coded literal; every getVersion call returns this same string.
     */
    private val VERSION = "0.3.0"

    /**
     * Returns the version string.
     *
     * @return Version string (e.g., "0.3.0")
     */
    fun getVersion(): String = VERSION
}
