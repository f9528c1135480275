/*
 * Appends suffix to the caller's builder, which stays modified, then passes prefix and the
 * builder's full text to LogCatUtil.info.
 */
package unnamed;

import com.alipay.mobile.common.transport.utils.LogCatUtil;

public final class LogMessageAppender {
    public static void appendAndLog(StringBuilder builder, String suffix, String prefix) {
        builder.append(suffix);
        LogCatUtil.info(prefix, builder.toString());
    }
}
