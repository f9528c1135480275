package unnamed

/**
 * A sink for packet batches. close comes from AutoCloseable, so instances work with use {}.
 */
internal abstract class PacketWriter : AutoCloseable {
    abstract override fun close()

    abstract fun reset()

    abstract fun flush()

    /**
     * Writes a batch of packets.
     *
     * @param batch the packets to write
     */
    abstract fun write(batch: PacketBatch)
}
