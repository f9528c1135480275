package unnamed

/** Told when its screen becomes the one the user sees, and when it stops being so. */
interface ActiveStateListener {
    fun onActive()

    fun onInactive()
}
