/*
 * Read-only span view exposing start and end times in epoch nanoseconds, attributes and recorded
 * events.
 */
package unnamed;

import io.opentelemetry.api.common.Attributes;

import java.util.List;

public interface SpanData2 {
   long getStartEpochNanos();
   
   long getEndEpochNanos();

   Attributes getAttributes();

   List<? extends EventData> getEvents();
}
