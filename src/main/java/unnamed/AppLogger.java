/*
 * Declares a logging contract: a logger exposes its name and, for each of five levels (trace,
 * debug, info, warn, error), the same twelve methods, namely an enabled check, five message
 * overloads, a marker-aware enabled check and the same five overloads with a LogMarker first.
 * Implementations hold all behaviour and state; the interface itself holds only the root name
 * constant. A caller can test the matching enabled check before building costly arguments, then
 * call the overload that fits its arguments.
 */
package unnamed;

public abstract interface AppLogger {
    /**
     * Interface fields are implicitly static and final, so every implementation shares this one
     * root name.
     */
    public static final String ROOT_LOGGER_NAME = "ROOT";

    /**
     * Identifies the logger; it can be compared with ROOT_LOGGER_NAME.
     */
    public abstract String getName();

    /**
     * A false result lets the caller skip building the arguments for the trace overloads below.
     */
    public abstract boolean isTraceEnabled();

    public abstract void trace(String paramString);

    /**
     * Java tries fixed-arity overloads before varargs ones, so calls with one or two arguments
     * land here or on the next method and create no Object array.
     */
    public abstract void trace(String paramString, Object paramObject);

    public abstract void trace(String paramString, Object paramObject1, Object paramObject2);

    /**
     * Taken for three or more arguments, or when the caller passes an Object[] directly, which
     * arrives as the array itself.
     */
    public abstract void trace(String paramString, Object... paramArrayOfObject);

    /**
     * A Throwable given as the only extra argument selects this overload over the Object one,
     * because Throwable is the more specific parameter type.
     */
    public abstract void trace(String paramString, Throwable paramThrowable);

    /**
     * Takes the LogMarker so the answer can depend on it as well as on the level; the five
     * overloads below mirror the unmarked ones one for one.
     */
    public abstract boolean isTraceEnabled(LogMarker paramMarker);

    public abstract void trace(LogMarker paramMarker, String paramString);

    public abstract void trace(LogMarker paramMarker, String paramString, Object paramObject);

    public abstract void trace(LogMarker paramMarker, String paramString, Object paramObject1, Object paramObject2);

    public abstract void trace(LogMarker paramMarker, String paramString, Object... paramArrayOfObject);

    public abstract void trace(LogMarker paramMarker, String paramString, Throwable paramThrowable);

    /**
     * Debug repeats the trace pattern exactly: an unmarked check, five overloads, then a marked
     * check and five marked overloads.
     */
    public abstract boolean isDebugEnabled();

    public abstract void debug(String paramString);

    public abstract void debug(String paramString, Object paramObject);

    public abstract void debug(String paramString, Object paramObject1, Object paramObject2);

    public abstract void debug(String paramString, Object... paramArrayOfObject);

    public abstract void debug(String paramString, Throwable paramThrowable);

    public abstract boolean isDebugEnabled(LogMarker paramMarker);

    public abstract void debug(LogMarker paramMarker, String paramString);

    public abstract void debug(LogMarker paramMarker, String paramString, Object paramObject);

    public abstract void debug(LogMarker paramMarker, String paramString, Object paramObject1, Object paramObject2);

    public abstract void debug(LogMarker paramMarker, String paramString, Object... paramArrayOfObject);

    public abstract void debug(LogMarker paramMarker, String paramString, Throwable paramThrowable);

    /**
     * Info follows the same twelve-method shape, with the same rules for varargs and Throwable
     * selection.
     */
    public abstract boolean isInfoEnabled();

    public abstract void info(String paramString);

    public abstract void info(String paramString, Object paramObject);

    public abstract void info(String paramString, Object paramObject1, Object paramObject2);

    public abstract void info(String paramString, Object... paramArrayOfObject);

    public abstract void info(String paramString, Throwable paramThrowable);

    public abstract boolean isInfoEnabled(LogMarker paramMarker);

    public abstract void info(LogMarker paramMarker, String paramString);

    public abstract void info(LogMarker paramMarker, String paramString, Object paramObject);

    public abstract void info(LogMarker paramMarker, String paramString, Object paramObject1, Object paramObject2);

    public abstract void info(LogMarker paramMarker, String paramString, Object... paramArrayOfObject);

    public abstract void info(LogMarker paramMarker, String paramString, Throwable paramThrowable);

    /**
     * Warn uses the same twelve-method shape as the levels above.
     */
    public abstract boolean isWarnEnabled();

    public abstract void warn(String paramString);

    public abstract void warn(String paramString, Object paramObject);

    public abstract void warn(String paramString, Object paramObject1, Object paramObject2);

    public abstract void warn(String paramString, Object... paramArrayOfObject);

    public abstract void warn(String paramString, Throwable paramThrowable);

    public abstract boolean isWarnEnabled(LogMarker paramMarker);

    public abstract void warn(LogMarker paramMarker, String paramString);

    public abstract void warn(LogMarker paramMarker, String paramString, Object paramObject);

    public abstract void warn(LogMarker paramMarker, String paramString, Object paramObject1, Object paramObject2);

    public abstract void warn(LogMarker paramMarker, String paramString, Object... paramArrayOfObject);

    public abstract void warn(LogMarker paramMarker, String paramString, Throwable paramThrowable);

    /**
     * Error completes the five levels with the same twelve-method shape.
     */
    public abstract boolean isErrorEnabled();

    public abstract void error(String paramString);

    public abstract void error(String paramString, Object paramObject);

    public abstract void error(String paramString, Object paramObject1, Object paramObject2);

    public abstract void error(String paramString, Object... paramArrayOfObject);

    public abstract void error(String paramString, Throwable paramThrowable);

    public abstract boolean isErrorEnabled(LogMarker paramMarker);

    public abstract void error(LogMarker paramMarker, String paramString);

    public abstract void error(LogMarker paramMarker, String paramString, Object paramObject);

    public abstract void error(LogMarker paramMarker, String paramString, Object paramObject1, Object paramObject2);

    public abstract void error(LogMarker paramMarker, String paramString, Object... paramArrayOfObject);

    public abstract void error(LogMarker paramMarker, String paramString, Throwable paramThrowable);
}
