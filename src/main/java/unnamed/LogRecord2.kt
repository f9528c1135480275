/*
 * Holds one log record. Its resource, scope info and span context are fixed at construction and
 * read without locking. Timestamps, severity, body, event name and attributes can change after
 * creation and share one lazily built lock. Attributes live in a lazily created AttributeStore.
 * The store takes its count and value-length limits from the LogLimitConfig and keeps entries in a
 * LinkedHashMap. The attributes getter hands out a snapshot instead of the live store.
 */
package unnamed

import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Log record whose mutable state is guarded by a read/write lock: getters take the read lock,
 * setters take the write lock.
 */
internal class LogRecord2(
    resource: Resource3,
    instrumentationScopeInfo: PackageMetadata,
    timestamp: Long,
    observedTimestamp: Long,
    body: Any?,
    eventName: String?,
    severityText: String?,
    severityNumber: LogSeverity?,
    spanContext: SpanContext,
    logLimitConfig: LogLimitConfig
) : ReadableLogRecord {

    private val resource: Resource3 = resource

    override val instrumentationScopeInfo: PackageMetadata = instrumentationScopeInfo

    override val spanContext: SpanContext = spanContext

    /**
     * The store is built on first access, so a record whose attributes are never read or set never
     * allocates it. The limits are read from logLimitConfig at that moment.
     */
    private val attributesLazy = lazy { createAttributes(logLimitConfig) }

    /**
     * Kotlin lazy defaults to synchronized initialization. Threads racing on first access
     * therefore still end up sharing a single holder and the same lock.
     */
    private val lockLazy = lazy { createLockHolder() }

    /**
     * The constructor takes a non-null Long, but the property is nullable, so a setter can later
     * clear the value to null.
     */
    override var timestamp: Long? = timestamp
        get() = lockHolder.lock.read {
            field
        }
        set(value) {
            lockHolder.lock.write {
                field = value
            }
        }

    override var observedTimestamp: Long? = observedTimestamp
        get() = lockHolder.lock.read {
            field
        }
        set(value) {
            lockHolder.lock.write {
                field = value
            }
        }

    override var severityNumber: LogSeverity? = severityNumber
        get() = lockHolder.lock.read {
            field
        }
        set(value) {
            lockHolder.lock.write {
                field = value
            }
        }

    override var severityText: String? = severityText
        get() = lockHolder.lock.read {
            field
        }
        set(value) {
            lockHolder.lock.write {
                field = value
            }
        }

    override var body: Any? = body
        get() = lockHolder.lock.read {
            field
        }
        set(value) {
            lockHolder.lock.write {
                field = value
            }
        }

    override var eventName: String? = eventName
        get() = lockHolder.lock.read {
            field
        }
        set(value) {
            lockHolder.lock.write {
                field = value
            }
        }

    /**
     * Not locked, because resource is a val assigned once in the constructor.
     */
    override fun getResource(): Resource3 = resource

    override val attributes: Map<String, Any?>
        get() =
            lockHolder.lock.read {
                // The copy is made while the read lock is held. Later attribute setters, which
                // need the write lock, cannot change the map a caller already received.
                attributeStore.attributes.toMap().toMap()
            }

    /**
     * Every attribute setter holds the write lock for the whole store call. A concurrent read of
     * attributes sees the store either before or after the change, never midway.
     */
    override fun setBooleanAttribute(key: String, value: Boolean) {
        lockHolder.lock.write {
            attributeStore.setBooleanAttribute(key, value)
        }
    }

    override fun setBooleanListAttribute(key: String, value: List<Boolean>) {
        lockHolder.lock.write {
            attributeStore.setBooleanListAttribute(key, value)
        }
    }

    override fun setDoubleAttribute(key: String, value: Double) {
        lockHolder.lock.write {
            attributeStore.setDoubleAttribute(key, value)
        }
    }

    override fun setDoubleListAttribute(key: String, value: List<Double>) {
        lockHolder.lock.write {
            attributeStore.setDoubleListAttribute(key, value)
        }
    }

    override fun setLongAttribute(key: String, value: Long) {
        lockHolder.lock.write {
            attributeStore.setLongAttribute(key, value)
        }
    }

    override fun setLongListAttribute(key: String, value: List<Long>) {
        lockHolder.lock.write {
            attributeStore.setLongListAttribute(key, value)
        }
    }

    override fun setStringAttribute(key: String, value: String) {
        lockHolder.lock.write {
            attributeStore.setStringAttribute(key, value)
        }
    }

    override fun setStringListAttribute(key: String, value: List<String>) {
        lockHolder.lock.write {
            attributeStore.setStringListAttribute(key, value)
        }
    }

    /**
     * Reached here only inside a lock block, so the store's first creation also happens while a
     * lock is held.
     */
    private val attributeStore: AttributeStore
        get() = attributesLazy.value

    private val lockHolder: DefaultInstance
        get() = lockLazy.value

    companion object {
        private fun createAttributes(config: LogLimitConfig): AttributeStore {
            // A fresh LinkedHashMap per record, so records never share attribute storage and
            // entries keep their insertion order.
            return AttributeStore(config.attributeCountLimit, config.attributeValueLengthLimit, LinkedHashMap())
        }

        private fun createLockHolder(): DefaultInstance {
            return DefaultInstance()
        }
    }
}
