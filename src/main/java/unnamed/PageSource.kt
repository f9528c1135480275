package unnamed

/** The screen a sign-in session was started from. */
enum class PageSource {
    MAINACTIVITY,
    OTHER,
}
