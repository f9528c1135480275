package unnamed

/**
 * How far the app got when the splash screen finished its start-up checks: a cold start runs the
 * splash for the first time in the process, a warm start has shown it before.
 */
enum class StartupStage {
    COLD_START,
    WARM_START;

    companion object {
        fun current(): StartupStage = if (LaunchState.splashShown) WARM_START else COLD_START
    }
}
