package unnamed;

import android.content.Context;

/**
 * Logging contract. Each log call takes two strings and returns an int, whose meaning is left to
 * implementations.
 */
public interface Logger3 {
    int debug(String str, String str2);
    int debug(String str, String str2, Throwable tr);
    int verbose(String str, String str2);
    int info(String str, String str2);
    int warn(String str, String str2);
    int error(String str, String str2);
    int error(String str, String str2, Throwable tr);
    String getStackTraceString(Throwable tr);
    void flush(Context context, String str);
    void init(Context context, String str);
    void register(Context context, String str);
}
