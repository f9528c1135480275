package unnamed

/**
 * [Span] that does nothing and always reports a successful [detach].
 */
internal object NoopSpan : Span {
    /**
     * Nothing is attached, so detaching cannot fail and always reports success.
     */
    override fun detach(): Boolean { return true }
}
