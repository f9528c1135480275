package unnamed;

import com.alipay.mobile.common.logging.api.trace.TraceLogger;

public final class LogUtils {
    public static void logInfo(String value, String prefix, TraceLogger traceLogger, String tag) {
        // The message is prefix followed by value; a null value appears as "null".
        traceLogger.info(tag, prefix.concat(String.valueOf(value)));
    }
}
