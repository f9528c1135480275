package unnamed

/** Wraps an existing thread. */
class ThreadSource(
    @JvmField val thread: Thread
) : ThreadSupplier() {
    /**
     * Always returns the wrapped thread; a new one is never created.
     */
    override fun getThread() = thread
}
