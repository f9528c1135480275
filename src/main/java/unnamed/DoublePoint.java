/*
 * Point type holding a double value; create builds a DoublePointImpl from attributes, a start time
 * in epoch nanoseconds, a span context and the value.
 */
package unnamed;

import io.opentelemetry.api.common.Attributes;

@ThreadSafe
public interface DoublePoint extends PointData  {

  static DoublePoint create(Attributes attributes, long startEpochNanos, SpanContext2 spanContext,
      double value) {
    return new DoublePointImpl(attributes, startEpochNanos, spanContext, value);
  }

  double getValue();
}
