/*
 * A span export stage that close shuts down. combine collapses any number of processors into a
 * no-op, the lone processor itself, or a MultiSpanProcessor.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public interface SpanProcessor extends Closeable {
    ResultFuture export(Collection<ExportableSpan> spans);

    ResultFuture flush();

    ResultFuture shutdown();

    static SpanProcessor combineAll(SpanProcessor... spanProcessors) {
        return combine(Arrays.asList(spanProcessors));
    }

    @Override
    default void close() {
        // Waits up to ten seconds for shutdown to finish and does not report the outcome.
        shutdown().await(10L, TimeUnit.SECONDS);
    }

    static SpanProcessor combine(Iterable<SpanProcessor> parts) {
        ArrayList<SpanProcessor> spanProcessors = new ArrayList<>();
        for (SpanProcessor part : parts) {
            spanProcessors.add(part);
        }
        if (spanProcessors.isEmpty()) {
            return NoopSpanProcessor.getInstance();
        }
        if (spanProcessors.size() == 1) {
            return spanProcessors.get(0);
        }
        return MultiSpanProcessor.create(spanProcessors);
    }
}
