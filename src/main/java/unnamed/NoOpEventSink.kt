package unnamed

/**
 * An EventSink whose flush and record methods discard everything, shared through the single
 * instance field.
 */
internal class NoOpEventSink : EventSink() {
    public override fun flush() {
    }

    public override fun recordText(name: String, text: String) {
    }

    public override fun recordNumber(name: String, number: Long) {
    }

    companion object {
        @JvmField
        val instance: NoOpEventSink = NoOpEventSink()
    }
}
