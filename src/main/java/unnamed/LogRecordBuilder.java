/*
 * Collects the fields of one log record and hands the record to the shared exporter on emit. It
 * also answers the SpanBuilder2 calls by mapping each onto a log setter: span name to body, status
 * to severity number, description to event name, label to severity text and end time to observed
 * timestamp. Setters only store values, and nothing is checked until emit. emit drops the record
 * when the shared state is shut down or the checker rejects its severity in the resolved context;
 * otherwise it builds and writes the record.
 */
package unnamed;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.context.Context;

import java.time.Instant;
import java.util.concurrent.TimeUnit;
import androidx.annotation.Nullable;

public class LogRecordBuilder implements SpanBuilder2 {

   public final SharedState sharedState;
   public final InstrumentationScopeSource exporter;
   public final EnabledChecker enabledChecker;
   public final TracerConfig resource;
   /**
    * Zero until a timestamp setter runs, and then passed to the record as is.
    */
   public long timestampNanos;
   /**
    * Zero means emit reads the shared clock instead.
    */
   public long observedTimestampNanos;
   @Nullable
   public Context context;
   @Nullable
   public String severityText;
   public OtelSeverityNumber severityNumber;
   @Nullable
   public ValueHolder<?> body;
   @Nullable
   public AttributeMap attributes;
   @Nullable
   public String eventName;

   public LogRecordBuilder(SharedState sharedState, InstrumentationScopeSource exporter, EnabledChecker enabledChecker) {
      this.severityNumber = OtelSeverityNumber.UNDEFINED_SEVERITY_NUMBER;
      this.sharedState = sharedState;
      this.resource = sharedState.getResource();
      this.exporter = exporter;
      this.enabledChecker = enabledChecker;
   }

   public LogRecordBuilder setTimestamp(long timestamp, TimeUnit unit) {
      this.timestampNanos = unit.toNanos(timestamp);
      return this;
   }

   public LogRecordBuilder setTimestamp(Instant instant) {
      // Converts to nanoseconds since the epoch: 2 seconds and 500 nanos gives 2_000_000_500.
      this.timestampNanos = TimeUnit.SECONDS.toNanos(instant.getEpochSecond()) + (long) instant.getNano();
      return this;
   }

   public LogRecordBuilder setContext(Context context) {
      this.context = context;
      return this;
   }

   public LogRecordBuilder setSeverityText(String severityText) {
      this.severityText = severityText;
      return this;
   }

   public LogRecordBuilder setSeverityNumber(OtelSeverityNumber severityNumber) {
      this.severityNumber = severityNumber;
      return this;
   }

   public LogRecordBuilder setBody(String body) {
      return this.setBody(ValueHolderFactory.ofString(body));
   }

   public LogRecordBuilder setBody(ValueHolder<?> body) {
      this.body = body;
      return this;
   }

   public <T> LogRecordBuilder setAttribute(AttributeKey<T> key, @Nullable T value) {
      // A null key, a key with an empty name or a null value leaves the builder unchanged.
      if (key != null && !key.getKey().isEmpty() && value != null) {
         if (this.attributes == null) {
            // The map is created on first use, bounded by the resource's attribute count and
            // length limits, so a record with no attributes keeps null.
            this.attributes = AttributeMap.create(this.resource.getMaxAttributes(), this.resource.getMaxAttributeLength());
         }
         this.attributes.put(key, value);
      }
      return this;
   }

   public <T> void setAttributeIfAbsent(AttributeKey<T> key, @Nullable T value) {
      // Writes only when the key has no value yet, so earlier attributes win.
      if (key != null && !key.getKey().isEmpty() && value != null && (this.attributes == null || this.attributes.get(key) == null)) {
         this.setAttribute(key, value);
      }

   }

   public LogRecordBuilder setEventName(String name) {
      this.eventName = name;
      return this;
   }

   public LogRecordBuilder setException(Throwable exception) {
      if (exception == null) {
         return this;
      }
      // The handler receives setAttributeIfAbsent as its sink, so attributes it derives from the
      // exception never replace ones already set.
      this.sharedState.errorHandler.handle(this::setAttributeIfAbsent, exception, this.sharedState.getResource().getMaxAttributeLength());
      return this;
   }

   @Override
   public void emit() {
      if (this.sharedState.isShutdown()) {
         return;
      }
      // An explicit parent context is preferred; otherwise the caller's current context is used
      // both for the enabled check and for the record's span context.
      Context context = this.context != null ? this.context : Context.current();
      if (!this.enabledChecker.isEnabled(this.severityNumber, context)) {
         return;
      }

      long timestamp = this.observedTimestampNanos == 0L ? this.sharedState.clock.now() : this.observedTimestampNanos;
      // The limiter check runs after the enabled test, so records that are dropped never reach it.
      this.sharedState.recordLimiter.check();
      this.sharedState.exporter.writeRecord(context, this.buildRecord(context, timestamp));
   }

   public LogRecord buildRecord(Context context, long timestamp) {
      // The span context is taken from the span found in the given context, alongside the
      // builder's timestamps, severity, body, attributes and event name.
      return new SdkSpan(this.sharedState.getResource(), this.sharedState.instrumentationScope, this.exporter, this.timestampNanos, timestamp, Span3.fromContext(context).getSpanContext(), this.severityNumber, this.severityText, this.body, this.attributes, this.eventName);
   }

   @Override
   public SpanBuilder2 setStartTime(Instant instant) {
      return this.setTimestamp(instant);
   }

   @Override
   public SpanBuilder2 setSpanName(String spanName) {
      return this.setBody(spanName);
   }

   @Override
   public SpanBuilder2 setTimestampWithUnit(long stampNanos, TimeUnit unit) {
      return this.setTimestamp(stampNanos, unit);
   }

   @Override
   public SpanBuilder2 setEndTime(Instant instant) {
      this.observedTimestampNanos = TimeUnit.SECONDS.toNanos(instant.getEpochSecond()) + (long) instant.getNano();
      return this;
   }

   @Override
   public SpanBuilder2 setEndTimestampWithUnit(long endTimestamp, TimeUnit unit) {
      this.observedTimestampNanos = unit.toNanos(endTimestamp);
      return this;
   }

   @Override
   public SpanBuilder2 setAttributeValue(AttributeKey key, @Nullable Object value) {
      return this.setAttribute(key, value);
   }

   @Override
   public SpanBuilder2 recordException(Throwable exception) {
      return this.setException(exception);
   }

   @Override
   public SpanBuilder2 setLabelFrom(ValueHolder body) {
      return this.setBody(body);
   }
   
   @Override
   public SpanBuilder2 setParent(Context context) {
      return this.setContext(context);
   }
   
   @Override
   public SpanBuilder2 setStatus(OtelSeverityNumber severityNumber) {
      return this.setSeverityNumber(severityNumber);
   }
   
   @Override
   public SpanBuilder2 setDescription(String description) {
      return this.setEventName(description);
   }
   
   @Override
   public SpanBuilder2 setLabel(String label) {
      return this.setSeverityText(label);
   }
}
