/*
 * Fluent builder for a telemetry span. Implementations supply naming, timing, parent, status and
 * the generic setAttributeValue, and emit finishes the span. Each typed default setter builds an
 * AttributeKey of the matching kind and routes through setAttributeValue.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.context.Context;

import java.time.Instant;
import java.util.concurrent.TimeUnit;
import androidx.annotation.Nullable;

public interface SpanBuilder2 {

    static void dispatchAttribute(SpanBuilder2 spanBuilder, AttributeKey attributeKey, Object value) {
        spanBuilder.setAttributeValue(attributeKey, value);
    }

    /**
     * Uses the holder's key as the span name; the holder's value is not read.
     */
    default SpanBuilder2 setLabelFrom(ValueHolder<?> valueHolder) {
        setSpanName(valueHolder.getKey());
        return this;
    }

    SpanBuilder2 setStartTime(Instant instant);

    SpanBuilder2 setSpanName(String spanName);

    SpanBuilder2 setTimestampWithUnit(long duration, TimeUnit unit);

    SpanBuilder2 setEndTime(Instant instant);

    SpanBuilder2 setStatus(OtelSeverityNumber status);

    SpanBuilder2 setEndTimestampWithUnit(long duration, TimeUnit unit);

    SpanBuilder2 setParent(Context context);

    default SpanBuilder2 setIntAttribute(String key, int value) {
        // Widens to long, so int attributes are stored with the LONG kind.
        return setLongAttribute(key, value);
    }

    default SpanBuilder2 setAttributes(Attributes attributes) {
        // Null or empty attributes leave the builder unchanged. Otherwise each entry is forwarded
        // with its key cast to AttributeKey<Object>.
        if (attributes != null && !attributes.isEmpty()) {
            attributes.forEach((attributeKey, value) -> setAttributeValue((AttributeKey<Object>) attributeKey, value));
        }
        return this;
    }

    default SpanBuilder2 setDoubleAttribute(String key, double value) {
        return setAttributeValue(AttributeKeys.create(key, AttributeKind.DOUBLE), value);
    }

    default SpanBuilder2 setBooleanAttribute(String key, boolean value) {
        return setAttributeValue(AttributeKeys.create(key, AttributeKind.BOOLEAN), value);
    }

    default SpanBuilder2 setLongAttribute(String key, long value) {
        return setAttributeValue(AttributeKeys.create(key, AttributeKind.LONG), value);
    }

    /**
     * Ignores its argument and returns this, as recordException does with the exception.
     */
    default SpanBuilder2 setLabel(String value) {
        return this;
    }

    default SpanBuilder2 setAttribute(String key, @Nullable String value) {
        return setAttributeValue(AttributeKeys.create(key, AttributeKind.STRING), value);
    }

    default SpanBuilder2 recordException(Throwable exception) {
        return this;
    }

    <T> SpanBuilder2 setAttributeValue(AttributeKey<T> attributeKey, @Nullable T value);

    void emit();

    SpanBuilder2 setDescription(String description);
}
