/*
 * Each marker-taking AppLogger overload delegates to the marker-free method of the same level with
 * the same message and arguments. Level checks and output therefore depend only on those
 * marker-free methods and on isTraceEnabled() through isErrorEnabled(). A marker cannot change
 * whether or how a message is logged.
 */
package unnamed;

/**
 * Logger base that ignores markers and forwards every marker call to the plain variant.
 */
public abstract class LoggerAdapter extends AbstractLogger implements AppLogger {
    public static final long SERIAL_VERSION_UID = 9044267456635152283L;

    public LoggerAdapter() {
        // Both constructors pass 0 to the AbstractLogger constructor.
        super(0);
    }

    @Override // unnamed.AppLogger
    public void trace(LogMarker logMarker, String str) {
        trace(str);
    }

    @Override // unnamed.AppLogger
    public void trace(LogMarker logMarker, String str, Object obj, Object obj2) {
        // The two arguments keep their order when forwarded.
        trace(str, obj, obj2);
    }

    @Override // unnamed.AppLogger
    public void error(LogMarker logMarker, String str, Throwable th) {
        // th has the static type Throwable, so the compiler picks error(String, Throwable) rather
        // than error(String, Object). The exception therefore reaches the overload that is meant
        // for exceptions. The same holds for the other Throwable overloads here.
        error(str, th);
    }

    @Override // unnamed.AppLogger
    public void trace(LogMarker logMarker, String str, Object obj) {
        trace(str, obj);
    }

    @Override // unnamed.AppLogger
    public void debug(LogMarker logMarker, String str) {
        debug(str);
    }

    @Override // unnamed.AppLogger
    public void trace(LogMarker logMarker, String str, Object... objArr) {
        // The varargs array is passed on as the same array, not wrapped again, so the receiver
        // sees the caller's elements directly.
        trace(str, objArr);
    }

    @Override // unnamed.AppLogger
    public void debug(LogMarker logMarker, String str, Object... objArr) {
        debug(str, objArr);
    }

    @Override // unnamed.AppLogger
    public void trace(LogMarker logMarker, String str, Throwable th) {
        trace(str, th);
    }

    @Override // unnamed.AppLogger
    public void warn(LogMarker logMarker, String str, Throwable th) {
        warn(str, th);
    }

    @Override // unnamed.AppLogger
    public void info(LogMarker logMarker, String str, Object... objArr) {
        info(str, objArr);
    }

    @Override // unnamed.AppLogger
    public void debug(LogMarker logMarker, String str, Object obj, Object obj2) {
        debug(str, obj, obj2);
    }

    @Override // unnamed.AppLogger
    public void debug(LogMarker logMarker, String str, Throwable th) {
        debug(str, th);
    }

    @Override // unnamed.AppLogger
    public boolean isErrorEnabled(LogMarker logMarker) {
        // Ignores the marker, so two different markers at the same level always get the same
        // answer.
        return isErrorEnabled();
    }

    @Override // unnamed.AppLogger
    public void warn(LogMarker logMarker, String str, Object... objArr) {
        warn(str, objArr);
    }

    @Override // unnamed.AppLogger
    public void error(LogMarker logMarker, String str, Object... objArr) {
        error(str, objArr);
    }

    @Override // unnamed.AppLogger
    public void info(LogMarker logMarker, String str, Object obj, Object obj2) {
        info(str, obj, obj2);
    }

    @Override // unnamed.AppLogger
    public boolean isTraceEnabled(LogMarker logMarker) {
        return isTraceEnabled();
    }

    @Override // unnamed.AppLogger
    public boolean isInfoEnabled(LogMarker logMarker) {
        return isInfoEnabled();
    }

    @Override // unnamed.AppLogger
    public void debug(LogMarker logMarker, String str, Object obj) {
        debug(str, obj);
    }

    @Override // unnamed.AppLogger
    public void info(LogMarker logMarker, String str, Object obj) {
        info(str, obj);
    }

    @Override // unnamed.AppLogger
    public String getName() {
        // Returns the name field defined outside this class. toString builds on it.
        return this.name;
    }

    @Override // unnamed.AppLogger
    public boolean isWarnEnabled(LogMarker logMarker) {
        return isWarnEnabled();
    }

    @Override // unnamed.AppLogger
    public void info(LogMarker logMarker, String str) {
        info(str);
    }

    @Override // unnamed.AppLogger
    public void warn(LogMarker logMarker, String str) {
        warn(str);
    }

    @Override // unnamed.AppLogger
    public boolean isDebugEnabled(LogMarker logMarker) {
        return isDebugEnabled();
    }

    @Override // unnamed.AppLogger
    public void warn(LogMarker logMarker, String str, Object obj) {
        warn(str, obj);
    }

    @Override // unnamed.AppLogger
    public void warn(LogMarker logMarker, String str, Object obj, Object obj2) {
        warn(str, obj, obj2);
    }

    @Override // unnamed.AppLogger
    public void error(LogMarker logMarker, String str, Object obj) {
        error(str, obj);
    }

    @Override // unnamed.AppLogger
    public void error(LogMarker logMarker, String str) {
        error(str);
    }

    @Override
    public String toString() {
        // Produces the runtime class name followed by the logger name in parentheses. For example,
        // a subclass unnamed.FileLogger named "net" gives "unnamed.FileLogger(net)".
        return getClass().getName() + "(" + getName() + ")";
    }

    @Override // unnamed.AppLogger
    public void error(LogMarker logMarker, String str, Object obj, Object obj2) {
        error(str, obj, obj2);
    }

    @Override // unnamed.AppLogger
    public void info(LogMarker logMarker, String str, Throwable th) {
        info(str, th);
    }

    public LoggerAdapter(int i) {
        // Ignores its argument and calls the superclass constructor exactly as the no-argument
        // constructor does.
        super(0);
    }
}
