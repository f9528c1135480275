/*
 * Fills a sink with an exception's type name, message and stack trace text. extract adds the type
 * and message only when they are non-null, and always adds a stack trace, picking between the full
 * printed trace and a size-limited rendering by the flag fixed at construction.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Extracts exception attributes from {@link Throwable}.
 */
public final class ExceptionAttributesExtractor implements ExceptionAttributes {

    public static final String STACKTRACE_ENABLED_KEY = "otel.experimental.sdk.jvm_stacktrace";

    public final boolean captureStackTrace;

    public ExceptionAttributesExtractor(boolean captureStackTrace) {
        this.captureStackTrace = captureStackTrace;
    }

    @Override
    public void extract(Sink sink, Throwable error, int maxAttrSizeBytes) {
        // getCanonicalName returns null for anonymous and local classes, so such exceptions get no
        // type entry.
        String type = error.getClass().getCanonicalName();
        if (type != null) {
            sink.put(TYPE, type);
        }
        String message = error.getMessage();
        if (message != null) {
            sink.put(MESSAGE, message);
        }
        // When captureStackTrace is true the whole printed trace is stored; otherwise the trace is
        // rendered within maxAttrSizeBytes.
        String stacktrace =
            captureStackTrace
                ? stackTraceToString(error)
                : truncatedStackTrace(error, maxAttrSizeBytes);
        sink.put(STACKTRACE, stacktrace);
    }

    public static String truncatedStackTrace(Throwable error, int maxAttrSizeBytes) {
        return new TruncatedStackTrace(error, maxAttrSizeBytes).render();
    }

    public static String stackTraceToString(Throwable error) {
        StringWriter writer = new StringWriter();
        // Closing the PrintWriter at the end of the try block flushes everything it buffered into
        // the StringWriter before toString reads it.
        try (PrintWriter printWriter = new PrintWriter(writer)) {
            error.printStackTrace(printWriter);
        }
        return writer.toString();
    }
}
