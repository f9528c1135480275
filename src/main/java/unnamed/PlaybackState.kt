package unnamed

/**
 * Where a list item's video stands: not yet played (INIT), started, paused by the user
 * (ACTIVE_PAUSE) or by the page (PAUSE), resumed, stopped, or played to the end (COMPLETE).
 */
enum class PlaybackState {
    INIT,
    START,
    ACTIVE_PAUSE,
    PAUSE,
    RESUME,
    STOP,
    COMPLETE
}
