package unnamed

/** What this process's launch has done so far: whether the splash screen has finished and handed over. */
object LaunchState {
    @Volatile
    var splashShown: Boolean = false
}
