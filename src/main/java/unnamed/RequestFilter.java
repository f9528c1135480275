/*
 * Sampling hook: isSampled checks against the current OpenTelemetry Context. By default every
 * record is accepted, and implementations supply a SpanBuilder2.
 */
package unnamed;

import io.opentelemetry.context.Context;

@Experimental
public interface RequestFilter {
    default boolean isSampled(OtelSeverityNumber severityNumber) {
        return isSampledIn(severityNumber, Context.current());
    }
    default boolean isSampledIn(OtelSeverityNumber severityNumber, Context context) {
        return true;
    }
    SpanBuilder2 getProcessor();
}
