/*
 * Log event whose name is always "exception". create builds an EventImpl, passing attributes,
 * epochMilli, maxAttributes and throwable in that order, which differs from its own parameter
 * order.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import io.opentelemetry.api.common.Attributes;

@AutoValue
@ValueClass
public abstract class ExceptionEvent implements LogEvent {
  public static final String EXCEPTION_NAME = "exception";

  @Override
  public final String getName() {
    return EXCEPTION_NAME;
  }

  public static LogEvent create(
      long epochMilli, Throwable throwable, Attributes attributes, int maxAttributes) {
    return new EventImpl(attributes, epochMilli, maxAttributes, throwable);
  }
}
