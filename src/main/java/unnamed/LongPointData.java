package unnamed;

import io.opentelemetry.api.common.Attributes;

import java.util.Collections;
import java.util.List;

/** A point in time holding a long value. */
public interface LongPointData extends SpanData2 {

  /**
   * Create an instance of {@code LongPointData}.
   *
   * @param startEpochNanos The data point start epoch nanos.
   * @param epochNanos The measurement epoch nanos.
   * @param attributes The attributes associated with the measurement.
   * @param value The measured value
   * @return {@code LongPointData}.
   */
  static LongPointData create(
      long startEpochNanos, long epochNanos, Attributes attributes, long value) {
    // Points created here always report no exemplars; Collections.emptyList() is immutable, so
    // callers cannot add to it.
    return new AutoValue_LongPointDataImpl(
        startEpochNanos, epochNanos, attributes, value, Collections.emptyList());
  }

  /** Returns the value of this point. */
  long getValue();

  /** The exemplars associated with this data point. */
  @Override
  List<Exemplar> getEvents();
}
