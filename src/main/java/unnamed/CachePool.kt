/*
 * Wraps a PoolOwner of PacketBatch objects, each built with 32 fresh packets; byte totals come
 * from the pool only in debug mode.
 */
package unnamed

import kotlin.PublishedApi

@PublishedApi
internal class CachePool(
    val isDebug: Boolean,
) {
    // Each pooled batch starts out with 32 preallocated packets.
    val pool: PoolOwner<PacketBatch> = PoolOwner(256, isDebug) { owner ->
        PacketBatch(owner, Array(32) { Packet2() }, 0)
    }
    fun acquire() = pool.acquire()
    fun getTotalBytes(): Long {
        return if (isDebug) pool.getTotalBytes() else 0
    }
}
