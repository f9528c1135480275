/*
 * Declares level-named logging calls that take a tag and a message and return an int, some also
 * taking a Throwable. It adds a stack-trace-to-string helper and Context-taking setup and flush
 * calls.
 */
package unnamed;

import android.content.Context;

public interface Logger3 {
    int debug(String tag, String message);
    int debug(String tag, String message, Throwable tr);
    int verbose(String tag, String message);
    int info(String tag, String message);
    int warn(String tag, String message);
    int error(String tag, String message);
    int error(String tag, String message, Throwable tr);
    String getStackTraceString(Throwable tr);
    void flush(Context context, String message);
    void init(Context context, String message);
    void register(Context context, String message);
}
