/*
 * An immutable AutoValue point whose static factory builds the generated AutoValue_MetricPoint
 * from attributes, a timestamp, a span context and a double value.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import io.opentelemetry.api.common.Attributes;

@AutoValue
@ImmutableType
public abstract class MetricPoint implements DoublePoint {
    public static DoublePoint create(Attributes attributes, long timestamp, SpanContext2 spanContext, double value) {
        return new AutoValue_MetricPoint(attributes, timestamp, spanContext, value);
    }
}
