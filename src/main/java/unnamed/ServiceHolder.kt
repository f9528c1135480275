package unnamed

import kotlin.jvm.JvmStatic

class ServiceHolder private constructor() {
    /**
     * Stops logging first, then resets the primary service to its default.
     */
    fun shutdownServices() {
        LoggerService.shutdown()
        PrimaryService.primary.resetDefault()
    }

    companion object {
        @JvmField
        val instance: ServiceHolder = ServiceHolder()

        /**
         * Read once when the companion initialises; the tertiary and logger getters below read
         * their source on every access.
         */
        @JvmStatic
        val primaryService: Service = PrimaryService.primary

        @JvmStatic
        val tertiaryService: Service
            get() = TertiaryService.INSTANCE

        @JvmStatic
        val loggerService: DispatcherContext
            get() = MainDispatcherLoader.mainDispatcher

        @JvmStatic
        val secondaryService: Service = SecondaryService.SECONDARY
    }
}
