/*
 * A mutable log record. Timing, scope, span context, severity and body are fixed at construction,
 * while the attribute map may be created on first use. Every attribute read, write and copy goes
 * through one lock object. toData holds that lock to gather all fields, an attribute snapshot and
 * the attribute map's totalAdded count into an ImmutableSpanData2.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;

@Experimental
public class SdkSpan implements LogRecord {
    public final InstrumentationScope instrumentationScope;
    @NullableValue
    public final ValueHolder<?> body;
    public final InstrumentationScopeSource scopeSource;
    public final long timestamp;
    public final long observedTimestamp;
    public final SpanContext2 spanContext;
    public final OtelSeverityNumber severity;
    @NullableValue
    public final String severityText;
    /**
     * Guards creation, reads, writes and copies of attributes.
     */
    public final Object lock = new Object();
    public final TracerConfig config;
    /**
     * Stays null until the first accepted setAttribute, unless a map is passed to the constructor.
     */
    @NullableValue
    public AttributeMap attributes;
    @NullableValue
    public String eventName;

    public SdkSpan(TracerConfig tracerConfig, InstrumentationScope instrumentationScope, InstrumentationScopeSource instrumentationScopeSource, long timestamp, long observedTimestamp, SpanContext2 spanContext2, OtelSeverityNumber otelSeverityNumber, @NullableValue String str, @NullableValue ValueHolder<?> valueHolder, @NullableValue AttributeMap attributeMap, @NullableValue String str2) {
        this.config = tracerConfig;
        this.instrumentationScope = instrumentationScope;
        this.scopeSource = instrumentationScopeSource;
        this.timestamp = timestamp;
        this.observedTimestamp = observedTimestamp;
        this.spanContext = spanContext2;
        this.severity = otelSeverityNumber;
        this.severityText = str;
        this.body = valueHolder;
        this.eventName = str2;
        this.attributes = attributeMap;
    }

    /**
     * Forwards every argument unchanged to the constructor.
     */
    public static SdkSpan create(TracerConfig tracerConfig, InstrumentationScope instrumentationScope, InstrumentationScopeSource instrumentationScopeSource, long timestamp, long observedTimestamp, SpanContext2 spanContext2, OtelSeverityNumber otelSeverityNumber, @NullableValue String str, @NullableValue ValueHolder<?> valueHolder, @NullableValue AttributeMap attributeMap, @NullableValue String str2) {
        return new SdkSpan(tracerConfig, instrumentationScope, instrumentationScopeSource, timestamp, observedTimestamp, spanContext2, otelSeverityNumber, str, valueHolder, attributeMap, str2);
    }

    @Override
    public SpanData3 toData() {
        synchronized (this.lock) {
            InstrumentationScope instrumentationScope = this.instrumentationScope;
            InstrumentationScopeSource instrumentationScopeSource = this.scopeSource;
            long timestamp = this.timestamp;
            long observedTimestamp = this.observedTimestamp;
            SpanContext2 spanContext2 = this.spanContext;
            OtelSeverityNumber otelSeverityNumber = this.severity;
            String str = this.severityText;
            ValueHolder<?> valueHolder = this.body;
            // snapshotAttributes takes the same lock again, which Java's reentrant monitors allow.
            // The snapshot and totalAdded are therefore read from one consistent state.
            Attributes snapshotAttributes = snapshotAttributes();
            AttributeMap attributeMap = this.attributes;
            // With no map yet, the count passed on is 0.
            int i = 0;
            if (attributeMap != null) {
                i = attributeMap.totalAdded;
            }
            String str2 = this.eventName;
            return new ImmutableSpanData2(instrumentationScope, instrumentationScopeSource, timestamp, observedTimestamp, spanContext2, otelSeverityNumber, str, snapshotAttributes, i, valueHolder, str2);
        }
    }

    @Override
    public InstrumentationScopeSource getScopeSource() {
        return this.scopeSource;
    }

    @Override
    @NullableValue
    public <T> T getAttribute(AttributeKey<T> attributeKey) {
        Object obj;
        synchronized (this.lock) {
            AttributeMap attributeMap = this.attributes;
            obj = null;
            // An absent or empty map returns null without a lookup.
            if (attributeMap != null && !attributeMap.isEmpty()) {
                obj = this.attributes.get(attributeKey);
            }
        }
        return (T) obj;
    }

    @Override
    public <T> LogRecord setAttribute(AttributeKey<T> attributeKey, T t) {
        // Null keys, keys with an empty name and null values are silently ignored. The record is
        // returned either way for chaining.
        if (attributeKey != null && !attributeKey.getKey().isEmpty() && t != null) {
            synchronized (this.lock) {
                if (this.attributes == null) {
                    // Created under the lock, so two concurrent first writers cannot each install
                    // a map and lose one attribute. It uses the config's count and length limits.
                    this.attributes = AttributeMap.create(this.config.getAttributeCountLimit(), this.config.getAttributeLengthLimit());
                }
                this.attributes.put(attributeKey, t);
            }
        }
        return this;
    }

    @Override
    @NullableValue
    public String getSeverityText() {
        return this.severityText;
    }

    /**
     * Returns a snapshot, not a live view; later setAttribute calls do not appear in it.
     */
    @Override
    public Attributes getAttributes() {
        return snapshotAttributes();
    }

    @Override
    public SpanContext2 getSpanContext() {
        return this.spanContext;
    }

    @Override
    @NullableValue
    public String getEventName() {
        return this.eventName;
    }

    @Override
    public long getObservedTimestamp() {
        return this.observedTimestamp;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public OtelSeverityNumber getSeverity() {
        return this.severity;
    }

    @Override
    @NullableValue
    public ValueHolder<?> getBody() {
        return this.body;
    }

    public final Attributes snapshotAttributes() {
        synchronized (this.lock) {
            AttributeMap attributeMap = this.attributes;
            // An immutable copy keeps later writes out of the caller's result. An absent or empty
            // map yields EmptyAttributes.EMPTY instead.
            if (attributeMap != null && !attributeMap.isEmpty()) {
                return this.attributes.immutableCopy();
            }
            return EmptyAttributes.EMPTY;
        }
    }
}
