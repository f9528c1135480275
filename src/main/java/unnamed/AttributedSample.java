/*
 * Factory for an immutable exemplar that pairs attributes with an epoch-nanosecond timestamp, a
 * span context and a long value.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import io.opentelemetry.api.common.Attributes;

/** Exemplar with Attributes. */
@AutoValue
@ImmutableValue
public abstract class AttributedSample implements Exemplar {
  public static Exemplar create(
      Attributes attributes,
      long epochNanos,
      SampleSpanContext spanContext,
      long longsValue) {
    return new AttributedSampleImpl(attributes, epochNanos, spanContext, longsValue);
  }
}
