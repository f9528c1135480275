/*
 * A pooled batch of packets whose first fillCount slots are live. forEachPacket visits those slots
 * in order, and clear resets them before returning the batch to its owner.
 */
package unnamed

@Keep2
class PacketBatch internal constructor(
  owner: PoolOwner<PacketBatch>,
  @JvmField internal val packets: Array<Packet2>,
  @JvmField @Volatile internal var fillCount: Int
) : ObjectPool<PacketBatch>(owner) {
  internal inline fun forEachPacket(block: (Packet2) -> Unit) {
    for (i in 0 until fillCount) {
      block(packets[i])
    }
  }

  override fun clear() {
    for (i in 0 until fillCount) {
      packets[i].clear()
    }
    fillCount = 0
    // Recycling comes last, so the batch is already reset when it is handed out again.
    owner.recycle(this)
  }
}
