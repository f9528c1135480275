/*
 * Records timed long or double values into pooled packet batches and hands them to config.writer.
 * When config is enabled, construction writes one descriptor packet and sends it at once. Each
 * setValue claims the next batch slot under lock and stamps it with the id and
 * elapsedRealtimeNanos. A batch is written and replaced from the pool when its last slot fills,
 * and nothing is recorded while config is disabled.
 */
package unnamed

import android.os.SystemClock

@LibraryGroup(LibraryGroup.Scope.LIBRARY_GROUP)
open class TimedMetric internal constructor(
    label: String,
    parent: Metric
) : Metric(parent.config, IdSequence.nextId()), TimedMetricApi {
    override fun name(): String {
        return label
    }

    /**
     * With three slots per batch, calls fill slots 0, 1 and 2; the third raises fillCount to 3,
     * writes the batch and obtains a new one.
     */
    override fun setValue(value: Long) {
        if (config.enabled) {
            synchronized(lock) {
                if (batch == null) {
                    // Re-reading pool inside poolLock keeps two threads from each building a
                    // BatchPool.
                    val pool = this.pool ?: synchronized(poolLock) {
                        this.pool ?: BatchPool(config.poolCapacity).also { this.pool = it }
                    }
                    batch = pool.obtain()
                }
                val packet = if (batch != null) batch!!.packets[batch!!.fillCount] else null
                if (packet != null) {
                    packet.type = 4
                    packet.id = id
                    packet.timestamp = SystemClock.elapsedRealtimeNanos()
                    packet.longValue = value
                }
                if (packet != null && batch != null) {
                    batch!!.fillCount++
                    if (batch!!.fillCount == batch!!.packets.size) {
                        config.writer.write(batch!!)
                        val pool = this.pool ?: synchronized(poolLock) {
                            this.pool ?: BatchPool(config.poolCapacity).also { this.pool = it }
                        }
                        batch = pool.obtain()
                    }
                }
            }
        }
    }

    /**
     * Same path as the Long overload, but the value goes into doubleValue.
     */
    override fun setValue(value: Double) {
        if (config.enabled) {
            synchronized(lock) {
                if (batch == null) {
                    val pool = this.pool ?: synchronized(poolLock) {
                        this.pool ?: BatchPool(config.poolCapacity).also { this.pool = it }
                    }
                    batch = pool.obtain()
                }
                val packet = if (batch != null) batch!!.packets[batch!!.fillCount] else null
                if (packet != null) {
                    packet.type = 4
                    packet.id = id
                    packet.timestamp = SystemClock.elapsedRealtimeNanos()
                    packet.doubleValue = value
                }
                if (packet != null && batch != null) {
                    batch!!.fillCount++
                    if (batch!!.fillCount == batch!!.packets.size) {
                        config.writer.write(batch!!)
                        val pool = this.pool ?: synchronized(poolLock) {
                            this.pool ?: BatchPool(config.poolCapacity).also { this.pool = it }
                        }
                        batch = pool.obtain()
                    }
                }
            }
        }
    }

    val label: String

    val parent: Metric

    /**
     * Serializes batch filling for this instance; pool creation uses poolLock separately.
     */
    val lock: Any

    /**
     * Assigned here, before the block below synchronizes on lock.
     */
    init {
        lock = Any()
        this.label = label
        this.parent = parent
        if (config.enabled) {
            synchronized(lock) {
                if (batch == null) {
                    // Create the shared batch pool once, guarded by the pool lock.
                    val pool = this.pool ?: synchronized(poolLock) {
                        this.pool ?: BatchPool(config.poolCapacity).also { this.pool = it }
                    }
                    batch = pool.obtain()
                }
                val packet = if (batch != null) batch!!.packets[batch!!.fillCount] else null
                if (packet != null) {
                    packet.metric = MetricDescriptor(label, this.id, parent.id, 1, 0, 0)
                    packet.timestamp = SystemClock.elapsedRealtimeNanos()
                    // The batch is written right after this one packet, not when full, so the
                    // descriptor goes out before any value packet of this metric.
                    batch!!.fillCount++
                    config.writer.write(batch!!)
                    val pool = this.pool ?: synchronized(poolLock) {
                        this.pool ?: BatchPool(config.poolCapacity).also { this.pool = it }
                    }
                    batch = pool.obtain()
                }
            }
        }
    }
}
