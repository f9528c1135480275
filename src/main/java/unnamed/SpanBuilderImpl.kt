/*
 * Collects span settings through chained setters, each of which returns this builder, and hands
 * them to the Tracer when startSpan is called. The setters only store values in fields; nothing
 * reaches the span before startSpan. The Tracer gets the parent context, the mapped kind and the
 * start time directly, plus a callback that copies the stored attributes and queued links onto the
 * new span. The result is wrapped in a SpanWrapper.
 */
package unnamed

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.api.common.Attributes
import io.opentelemetry.context.Context
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

class SpanBuilderImpl(
    private val tracer: Tracer,
    private val spanName: String,
) : SpanBuilder3 {
    /**
     * Stays null unless setTimestampWithUnit is called, and is passed to the tracer as is.
     */
    private var startTimestamp: Long? = null
    /**
     * Null means no parent was chosen. setParent and setNoParent both write here, so the last of
     * them called wins.
     */
    private var context: Context? = null
    private var spanKind: SpanKind = SpanKind.INTERNAL
    private val attributesBuilder = AttributesBuilderImpl()
    private val pendingLinks: Queue<PendingLink> = ConcurrentLinkedQueue()

    class PendingLink(
        val spanContext: SpanContext2,
        val attributes: Attributes,
    )

    override fun startSpan(): Span3 {
        // Without an explicit parent, the current context is read when startSpan runs, not when
        // the builder was made.
        val startCtx = context ?: Context.current()
        val span: Span2 = tracer.startSpan(
            spanName,
            ContextHolder(startCtx),
            SpanKindMapper.toSdkKind(spanKind),
            startTimestamp,
            {
                // Runs inside the tracer's callback, with this bound to the span being created.
                populateSpan(this@SpanBuilderImpl, this)
            },
        )
        return SpanWrapper(span)
    }

    override fun setAttribute(key: String, value: String?): SpanBuilder3 {
        // A null value is skipped, not stored.
        if (value != null) {
            attributesBuilder.putString(key, value)
        }
        return this
    }

    override fun <T> setAttributeValue(key: AttributeKey<T>, value: T?): SpanBuilder3 {
        if (value != null) {
            attributesBuilder.put(key, value)
        }
        return this
    }

    override fun setAttributeDouble(key: String, value: Double): SpanBuilder3 {
        attributesBuilder.putDouble(key, value)
        return this
    }

    override fun setAttributeBoolean(key: String, value: Boolean): SpanBuilder3 {
        attributesBuilder.putBoolean(key, value)
        return this
    }

    override fun setAttributeLong(key: String, value: Long): SpanBuilder3 {
        attributesBuilder.putLong(key, value)
        return this
    }

    override fun setParent(context: Context): SpanBuilder3 {
        this.context = context
        return this
    }

    override fun setTimestampWithUnit(startTimestamp: Long, unit: TimeUnit): SpanBuilder3 {
        // the timestamp is stored in nanoseconds
        this.startTimestamp = unit.toNanos(startTimestamp)
        return this
    }

    override fun setNoParent(): SpanBuilder3 {
        // The root context makes the span a root even if a current span is active.
        context = Context.root()
        return this
    }

    override fun setSpanKind(spanKind: SpanKind): SpanBuilder3 {
        this.spanKind = spanKind
        return this
    }

    override fun addLink(spanContext: SpanContext2): SpanBuilder3 {
        // Links given without attributes get the shared empty set.
        pendingLinks.add(PendingLink(spanContext, EmptyAttributes.EMPTY))
        return this
    }

    override fun addLink(
        spanContext: SpanContext2,
        attributes: Attributes,
    ): SpanBuilder3 {
        pendingLinks.add(
            PendingLink(
                spanContext,
                attributes,
            )
        )
        return this
    }

    private companion object {
        fun populateSpan(builder: SpanBuilderImpl, span: SpanLike) {
            // Keys are reduced to their name strings. If two keys share a name, mapKeys keeps the
            // later entry.
            val map = (builder.attributesBuilder.build() as BuiltAttributes).attributeMap()
            val mapped = map.mapKeys {
                it.key.key
            }

            span.setAttributes(mapped)
            // Links are added in the order they were queued.
            for (link in builder.pendingLinks) {
                span.addLink(
                    SpanLinkMapper.toSpanLink(link.spanContext),
                ) {
                    writeLinkAttributes(link)
                }
            }
        }

        fun AttributeMutator.writeLinkAttributes(link: PendingLink) {
            this.setAttributes(AttributesMapper.toMap(link.attributes))
        }
    }
}
