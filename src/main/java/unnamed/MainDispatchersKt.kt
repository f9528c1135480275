package unnamed

/**
 * Off by default; only a true system property lets the main dispatcher handle delays.
 */
private val mainDelayEnabled: Boolean = systemProp("kotlinx.coroutines.main.delay", false)

/**
 * Chosen once, when this file is first loaded.
 */
@PublishedApi
internal val mainDispatcher: DelayHandler = initMainDispatcher()

private fun initMainDispatcher(): DelayHandler {
    if (!mainDelayEnabled) return DefaultDelayHandler
    val main = CoroutineDispatchers.main
    // Only use the main dispatcher when it is present and can handle delays itself
    return if (main.immediate !is MissingMainDispatcher && main is DelayHandler) main else DefaultDelayHandler
}
