package unnamed;

import com.alipay.mobile.common.logging.api.trace.TraceLogger;

public final class LogUtils {
    public static void logInfo(String str, String str2, TraceLogger traceLogger, String str3) {
        // The message is str2 followed by str; a null str appears as "null".
        traceLogger.info(str3, str2.concat(String.valueOf(str)));
    }
}
