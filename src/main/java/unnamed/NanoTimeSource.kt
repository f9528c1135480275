package unnamed

/**
 * Time source backed by [System.nanoTime].
 */
object NanoTimeSource : NumberSource() {
    /**
     * Only differences between two values are meaningful; the origin is arbitrary.
     */
    override val value: Long get() = System.nanoTime()
}
