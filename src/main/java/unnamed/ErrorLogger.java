package unnamed;

import com.alipay.pushsdk.util.log.LogUtil;

/** Logs a caught error after the message that the caller has begun, under the caller's tag. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable e, StringBuilder message, String tag) {
        LogUtil.e(tag, message.append(e).toString(), e);
    }
}
