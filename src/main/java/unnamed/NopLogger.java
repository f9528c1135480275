/*
 * Logger that discards everything: each isXEnabled check returns false, and each trace, debug,
 * info, warn and error overload returns without using its arguments. getName reports "NOP", and
 * INSTANCE gives callers one shared object instead of new ones.
 */
package unnamed;

public class NopLogger extends LoggerAdapter {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    public static final long serialVersionUID = -517220405410904473L;
    /**
     * Shared instance created through the int constructor; NopLogger declares no instance fields
     * of its own, so one object can serve every caller.
     */
    public static final NopLogger INSTANCE = new NopLogger(0);

    public NopLogger() {
        // Both constructors pass 0 to LoggerAdapter.
        super(0);
    }

    @Override
    public final boolean isTraceEnabled() {
        return false;
    }

    @Override
    public final void trace(String str, Object obj, Object obj2) {
    }

    @Override
    public final void trace(String str, Object obj) {
    }

    @Override
    public final void trace(String str, Object... objArr) {
    }

    @Override
    public final void trace(String str) {
    }

    @Override
    public final void trace(String str, Throwable th) {
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final void debug(String str, Object obj, Object obj2) {
    }

    @Override
    public final void debug(String str, Object obj) {
    }

    @Override
    public final void debug(String str, Object... objArr) {
    }

    @Override
    public final void debug(String str) {
    }

    @Override
    public final void debug(String str, Throwable th) {
    }

    @Override
    public final boolean isInfoEnabled() {
        return false;
    }

    @Override
    public final void info(String str, Object obj, Object obj2) {
    }

    @Override
    public final void info(String str, Object obj) {
    }

    @Override
    public final void info(String str, Object... objArr) {
    }

    @Override
    public final void info(String str) {
    }

    @Override
    public final void info(String str, Throwable th) {
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final void warn(String str, Object... objArr) {
    }

    @Override
    public final void warn(String str, Object obj, Object obj2) {
    }

    @Override
    public final void warn(String str, Object obj) {
    }

    @Override
    public final void warn(String str) {
    }

    @Override
    public final void warn(String str, Throwable th) {
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final void error(String str, Object obj, Object obj2) {
    }

    @Override
    public final void error(String str, Object obj) {
    }

    @Override
    public final void error(String str, Object... objArr) {
    }

    @Override
    public final void error(String str) {
    }

    @Override
    public final void error(String str, Throwable th) {
    }

    /**
     * Unlike the other overrides, getName is not final, so a subclass can report another name
     * while every level stays disabled.
     */
    @Override
    public String getName() {
        return "NOP";
    }

    public NopLogger(int i) {
        // The int argument is ignored; the result matches the no-argument constructor.
        super(0);
    }
}
