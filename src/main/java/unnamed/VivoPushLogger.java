/*
 * Logs through android.util.Log with tags prefixed "VivoPush." and messages prefixed by the
 * process id, and sends init, flush and register messages to push packages as LogCommand objects.
 * Those three, both debug overloads and the two-argument error run only when
 * Logger4.isDebugEnabled() is true; warn, info, verbose and the three-argument error always log.
 * The gated int methods return -1 when disabled and Log's result otherwise.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;

public final class VivoPushLogger implements Logger3 {

    /**
     * Computed once when the class loads, so a pid of 1234 puts "(1234)" before every message.
     */
    public static final String PID_PREFIX = "(" + android.os.Process.myPid() + ")";

    public VivoPushLogger() {}

    // Only test packages and the current push package receive the command.
    public static void dispatchToPackage(final Context context,
        final LogCommand request,
        final String packageName) {
        // A package whose name contains "test" passes even if it isn't the push package.
        if (!packageName.contains("test") && !packageName.equals(PushPackageUtils.getPushPackageName(context))) {
            return;
        }
        LogDispatcher.dispatch(context, request, packageName);
    }

    @Override
    public final int debug(final String tag, final String message) {
        if (Logger4.isDebugEnabled()) {
            // With tag "Core" this writes at info priority under "VivoPush.Core".
            return Log.i(ConcatTwo.concat("VivoPush.", tag), PID_PREFIX + message);
        }
        return -1;
    }

    @Override
    public final int debug(final String tag, final String message, final Throwable throwable) {
        if (Logger4.isDebugEnabled()) {
            return Log.i(ConcatTwo.concat("VivoPush.", tag), PID_PREFIX + message, throwable);
        }
        return -1;
    }

    @Override
    public final int error(final String tag, final String message) {
        if (Logger4.isDebugEnabled()) {
            return Log.v(ConcatTwo.concat("VivoPush.", tag), PID_PREFIX + message);
        }
        return -1;
    }

    @Override
    public final int error(final String tag, final String message, final Throwable throwable) {
        return Log.e(ConcatTwo.concat("VivoPush.", tag), PID_PREFIX + message,
            throwable);
    }

    @Override
    public final void flush(final Context context, final String message) {
        if (Logger4.isDebugEnabled()) logWithLevel(context, message, 1);
    }

    @Override
    public final String getStackTraceString(final Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    @Override
    public final void init(final Context context, final String message) {
        if (Logger4.isDebugEnabled()) logWithLevel(context, message, 0);
    }

    /**
     * init sends level 0, flush level 1 and register level 2. Any level above 0 is also written to
     * the local debug log under the tag LogController before dispatch.
     */
    public final void logWithLevel(final Context context, final String message, final int level) {
        LogCommand request = new LogCommand();
        request.message = message;
        request.level = level;

        if (level > 0) {
            debug("LogController", message);
        }

        // From the push host, the command is marked as coming from the host and offered to each
        // push package name; elsewhere it goes only to the app's own package. In both cases
        // dispatchToPackage applies its filter.
        if (PushContextUtils.isPushHost(context)) {
            request.fromPushHost = true;
            for (final String packageName : (HashSet<String>) (HashSet) PushPackageUtils.getPushPackageNames(context)) {
                dispatchToPackage(context, request, packageName);
            }
        } else {
            request.fromPushHost = false;
            dispatchToPackage(context, request, context.getPackageName());
        }
    }

    @Override
    public final void register(final Context context, final String message) {
        if (Logger4.isDebugEnabled()) logWithLevel(context, message, 2);
    }

    @Override
    public final int verbose(final String tag, final String message) {
        return Log.e(ConcatTwo.concat("VivoPush.", tag), PID_PREFIX + message);
    }

    @Override
    public final int warn(final String tag, final String message) {
        return Log.w(ConcatTwo.concat("VivoPush.", tag), PID_PREFIX + message);
    }

    @Override
    public final int info(final String tag, final String message) {
        return Log.d(ConcatTwo.concat("VivoPush.", tag), PID_PREFIX + message);
    }

    public VivoPushLogger(int i) {}
}
