package unnamed

/** Sets up the app-wide services at start, so screens find them ready. */
object ServiceInitializer {
    fun init() {
        ServiceLocatorInstance.create()
    }
}
