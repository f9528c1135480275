/*
 * Span API in the OpenTelemetry style: static helpers get a span from a SpanContext2 or a Context,
 * and the default methods funnel into a few abstract ones. Convenience overloads supply empty
 * attributes or an empty status description, or turn an Instant into epoch nanoseconds, before
 * delegating. Null arguments to the static lookups are reported through ParameterChecks and
 * replaced by the invalid span, except in fromContextOrNull, which returns null.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.context.Context;

import java.time.Instant;
import java.util.concurrent.TimeUnit;
import androidx.annotation.Nullable;

@Experimental
public interface Span3 extends j67 {

  static Span3 wrapSpanContext(final SpanContext2 spanContext) {
    // A null argument is reported and answered with the shared invalid span instead of null.
    if (spanContext == null) {
      ParameterChecks.reportNullParameter(Span3.class, "wrap", "spanContext");
      return invalidSpan();
    }
    return DefaultSpan.create(spanContext);
  }

  static void putAttribute(Span3 instance, AttributeKey key, Object value) {
    instance.setAttributeValue(key, value);
  }

  static Span3 current() {
    // Falls back to the invalid span when the current context holds nothing under
    // SpanContextKey.KEY.
    final Span3 span = Context.current().get(SpanContextKey.KEY);
    return span != null ? span : invalidSpan();
  }

  static Span3 invalidSpan() {
    return DefaultSpan.INVALID;
  }

  static Span3 fromContext(final Context context) {
    if (context == null) {
      ParameterChecks.reportNullParameter(Span3.class, "fromContext", "context");
      return invalidSpan();
    }
    final Span3 span = context.get(SpanContextKey.KEY);
    return span != null ? span : invalidSpan();
  }

  @Nullable
  static Span3 fromContextOrNull(final Context context) {
    if (context == null) {
      ParameterChecks.reportNullParameter(Span3.class, "fromContextOrNull", "context");
      return null;
    }
    return context.get(SpanContextKey.KEY);
  }

  /**
   * Links are dropped by default: both arguments are ignored and this span comes back unchanged.
   */
  default Span3 addLinkWithAttributes(SpanContext2 spanContext, Attributes attributes) {
    return this;
  }

  default Span3 addEvent(String name) {
    return this.addEventWithAttributes(name, EmptyAttributes.EMPTY);
  }

  default Span3 addEventAtInstant(String name, Attributes attributes, Instant timestamp) {
    // A null timestamp falls back to addEventWithAttributes, which takes no time argument.
    if (timestamp == null) {
      return this.addEventWithAttributes(name, attributes);
    } else {
      // Epoch seconds become nanoseconds and the nano-of-second is added; for example 2 seconds
      // and 500 nanoseconds give 2000000500.
      long timeNanos =
          TimeUnit.SECONDS.toNanos(timestamp.getEpochSecond()) + timestamp.getNano();
      return this.addTimedEvent(name, attributes, timeNanos, TimeUnit.NANOSECONDS);
    }
  }

  default Span3 addEventNanos(String name, long timeNanos, TimeUnit unit) {
    return this.addTimedEvent(name, EmptyAttributes.EMPTY, timeNanos, unit);
  }

  default Span3 addEventAt(String name, Instant timestamp) {
    if (timestamp == null) {
      return this.addEvent(name);
    } else {
      long timeNanos =
          TimeUnit.SECONDS.toNanos(timestamp.getEpochSecond()) + timestamp.getNano();
      return this.addEventNanos(name, timeNanos, TimeUnit.NANOSECONDS);
    }
  }

  default Span3 setStatus(StatusCode status) {
    return this.setStatusWithDescription(status, "");
  }

  default void endAt(Instant timestamp) {
    // Null means ending without an explicit time, through end().
    if (timestamp == null) {
      this.end();
    } else {
      long timeNanos =
          TimeUnit.SECONDS.toNanos(timestamp.getEpochSecond()) + timestamp.getNano();
      this.endWithNanos(timeNanos, TimeUnit.NANOSECONDS);
    }
  }

  default Span3 setAttributes(Attributes attributes) {
    // Null or empty attributes skip the loop; otherwise each pair is set one at a time through
    // setAttributeValue.
    if (attributes != null && !attributes.isEmpty()) {
      // The unchecked cast to AttributeKey<Object> lets keys of every value type share one
      // setAttributeValue call.
      attributes.forEach((key, value) -> this.setAttributeValue((AttributeKey<Object>) key, value));
    }
    return this;
  }

  @Override
  default Context storeInContext(Context context) {
    return context.with(SpanContextKey.KEY,this);
  }

  /**
   * Each typed setter builds a key from the name and its AttributeKind, then delegates to
   * setAttributeValue.
   */
  default Span3 setDoubleAttribute(final String name,final double value) {
    return this.setAttributeValue(AttributeKeys.create(name,AttributeKind.DOUBLE),value);
  }

  default Span3 setBooleanAttribute(final String name,final boolean value) {
    return this.setAttributeValue(AttributeKeys.create(name,AttributeKind.BOOLEAN),value);
  }

  default Span3 setLongAttribute(final String name, final long value) {
    return this.setAttributeValue(AttributeKeys.create(name,AttributeKind.LONG),value);
  }

  default Span3 setAttribute(final String name,@Nullable final String value) {
    return this.setAttributeValue(AttributeKeys.create(name,AttributeKind.STRING),value);
  }

  /**
   * The int is widened to long to match the AttributeKey<Long> value type.
   */
  default Span3 setIntAttribute(final AttributeKey<Long> key,final int value) {
    return this.setAttributeValue(key, (long)value);
  }

  default Span3 addLink(SpanContext2 spanContext) {
    return this.addLinkWithAttributes(spanContext,EmptyAttributes.EMPTY);
  }

  default Span3 recordException(Throwable exception) {
    return this.recordExceptionWith(exception,EmptyAttributes.EMPTY);
  }

  // --- Abstract methods ---

  Span3 recordExceptionWith(Throwable exception, Attributes additionalAttributes);

  Span3 addEventWithAttributes(String name, Attributes attributes);

  /**
   * The timestamp is in the given unit; the Instant overloads always pass nanoseconds.
   */
  Span3 addTimedEvent(String name, Attributes attributes, long timestamp, TimeUnit unit);

  Span3 setStatusWithDescription(StatusCode status, String description);
  void end();
  SpanContext2 getSpanContext();
  boolean isRecording();

  <T> Span3 setAttributeValue(AttributeKey<T> attributeKey,@Nullable T attributeValue);

  void endWithNanos(long timestamp, TimeUnit unit);

  Span3 updateName(String name);
}
