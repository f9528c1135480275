/*
 * A builder for a tracing span whose default methods all reduce to a few abstract setters.
 * setAttributes feeds each entry through putAttribute into setAttributeValue, the int overload
 * widens to long, and setTimestamp converts an Instant into epoch nanoseconds for
 * setTimestampWithUnit. startSpan produces the span.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.context.Context;

import java.time.Instant;
import java.util.concurrent.TimeUnit;
import androidx.annotation.Nullable;

public interface SpanBuilder3 {
    default SpanBuilder3 setAttributes(Attributes attributes) {
        // Null or empty attributes leave the builder unchanged.
        if (attributes != null && !attributes.isEmpty()) {
            attributes.forEach(this::putAttribute);
        }
        return this;
    }

    SpanBuilder3 addLink(SpanContext2 spanContext);

    default SpanBuilder3 setLongAttributeKey(AttributeKey<Long> key, int value) {
        return setAttributeValue(key, (long) value);
    }

    SpanBuilder3 setAttribute(String key, @Nullable String value);

    SpanBuilder3 setAttributeBoolean(String key, boolean value);

    SpanBuilder3 setAttributeDouble(String key, double value);

    <T> SpanBuilder3 setAttributeValue(AttributeKey<T> key, @Nullable T value);

    SpanBuilder3 setAttributeLong(String key, long value);

    SpanBuilder3 addLink(SpanContext2 spanContext, Attributes attributes);

    SpanBuilder3 setNoParent();

    SpanBuilder3 setParent(Context context);

    SpanBuilder3 setSpanKind(SpanKind spanKind);

    default SpanBuilder3 setTimestamp(Instant instant) {
        if (instant == null) {
            return this;
        }
        // For example, 2 seconds and 500 nanoseconds give 2,000,000,500 ns.
        long timestampNanos = TimeUnit.SECONDS.toNanos(instant.getEpochSecond()) + instant.getNano();
        return setTimestampWithUnit(timestampNanos, TimeUnit.NANOSECONDS);
    }

    SpanBuilder3 setTimestampWithUnit(long timestamp, TimeUnit unit);
    Span3 startSpan();

    /**
     * A raw-typed bridge, so the attribute key and the value need not share a type parameter.
     */
    static void setAttributeOn(SpanBuilder3 instance, AttributeKey key, Object value) {
        instance.putAttribute(key, value);
    }

    default void putAttribute(AttributeKey key, Object value) {
        setAttributeValue(key, value);
    }
}
