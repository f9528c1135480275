package unnamed;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.context.Context;

/** Records long values, optionally with attributes and context. */
@Experimental
public interface LongRecorder {

  /**
   * Record a value for a given set of attributes.
   *
   * @param value the amount to be recorded.
   * @param attributes the set of attributes to associate with the value.
   */
  void record(long value, Attributes attributes);

  /**
   * Record a value for a given set of attributes and context information.
   *
   * @param value the amount to be recorded.
   * @param attributes the set of attributes to associate with the value.
   * @param context the {@link Context} for extracting additional attributes.
   */
  void recordWithContext(long value, Attributes attributes, Context context);

  /** Record a value without attributes. */
  void add(long value);

  /** Return {@code true} if the instrument is enabled and will process records. */
  default boolean isEnabled() {
    // Defaults to enabled, so implementations that always process records need not override it;
    // callers may check it before doing recording work.
    return true;
  }
}
