/*
 * Abstract value type for a log record whose create method builds a SpanDataImpl. create forwards
 * its arguments in a different order from the one it receives them in, so positions must be
 * matched carefully when either signature changes. getBodyValue turns the optional body into a
 * value: EmptyValue when there is no body, otherwise a StringValue built from the body's key.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import io.opentelemetry.api.incubator.common.ExtendedAttributes;

@AutoValue
@AutoValue.CopyAnnotations
@TypeAnnotation6
public abstract class SpanData4 implements LogRecordInfo {

    @Override
    @NullableValue
    public abstract String getSeverityText();

    public static SpanData4 create(TelemetryEvent telemetryEvent,
                                  InstrumentationScopeSource instrumentationScopeSource, @NullableValue String instrumentationScopeName,
                                  long startEpochNanos, long endEpochNanos,
                                  SpanContext2 spanContext, OtelSeverityNumber severity,
                                  @NullableValue String severityText, @NullableValue ValueHolder<?> body, ExtendedAttributes attributes,
                                  int droppedAttributesCount) {
        // The constructor takes droppedAttributesCount, attributes, body and the scope name last,
        // in that order, unlike create's parameter list.
        return new SpanDataImpl(
                telemetryEvent,
                instrumentationScopeSource,
                startEpochNanos,
                endEpochNanos,
                spanContext,
                severity,
                severityText,
                droppedAttributesCount,
                attributes,
                body,
                instrumentationScopeName);
    }

    @Override
    public Value3 getBodyValue() {
        ValueHolder<?> body = this.getBody();
        if (body == null) {
            return EmptyValue.INSTANCE;
        } else {
            // Only the holder's key is used, so a present body always becomes a string value.
            String s = body.getKey();
            return new StringValue(s);
        }
    }

    @Override
    @NullableValue
    public abstract ValueHolder<?> getBody();
}
