/*
 * Closes registered Closeables in reverse order of registration. The first close failure is kept
 * and later ones go to a Suppressor. The static block chooses ReflectiveSuppressor when
 * Throwable.addSuppressed can be found and otherwise NoOpSuppressor, which only logs. Callers
 * register resources, call one of the rethrow methods from a catch block and throw its result,
 * then call close in finally. The thrown field links these calls: once rethrow has set it, close
 * failures are attached to that exception and close throws nothing of its own.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;
import androidx.annotation.Nullable;

@CompatMarker
@PlatformMarker
@DefaultsMarker
public final class Closer implements Closeable {
    public static final Suppressor DEFAULT_SUPPRESSOR;

    @NullableObject
    public Throwable thrown;

    @ApiMarker
    public final Suppressor suppressor;

    /**
     * Works as a LIFO stack: register pushes to the front and close pops from the front, so the
     * resource registered last is closed first.
     */
    public final Deque<Closeable> stack = new ArrayDeque(4);

    @ApiMarker
    public interface Suppressor {
        void suppress(Closeable closeable, Throwable th, Throwable th2);
    }

    static {
        Suppressor reflectiveSuppressor = ReflectiveSuppressor.tryCreate();
        if (reflectiveSuppressor == null) {
            reflectiveSuppressor = NoOpSuppressor.INSTANCE;
        }
        DEFAULT_SUPPRESSOR = reflectiveSuppressor;
    }

    @ApiMarker
    public static final class NoOpSuppressor implements Suppressor {
        public static final NoOpSuppressor INSTANCE = new NoOpSuppressor(0);

        public NoOpSuppressor() {
        }

        @Override
        public void suppress(Closeable closeable, Throwable th, Throwable th2) {
            // Only logs th2 at WARNING; th is left unchanged.
            LoggerHolder.LOGGER.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, th2);
        }

        public NoOpSuppressor(int i) {
        }
    }

    @ApiMarker
    public static final class ReflectiveSuppressor implements Suppressor {
        public final Method addSuppressed;

        public ReflectiveSuppressor(Method method) {
            this.addSuppressed = method;
        }

        @NullableObject
        public static ReflectiveSuppressor tryCreate() {
            Method method;
            try {
                // Any failure in this lookup yields null, so the static block falls back to
                // NoOpSuppressor.
                method = Throwable.class.getMethod("addSuppressed", Throwable.class);
            } catch (Throwable th) {
                method = null;
            }
            if (method == null) {
                return null;
            }
            return new ReflectiveSuppressor(method);
        }

        @Override
        public void suppress(Closeable closeable, Throwable th, Throwable th2) {
            // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
            // identical throwables are skipped.
            if (th == th2) {
                return;
            }
            try {
                this.addSuppressed.invoke(th, th2);
            } catch (Throwable th3) {
                // If the reflective call fails, the close failure is logged instead.
                NoOpSuppressor.INSTANCE.suppress(closeable, th, th2);
            }
        }
    }

    @ApiMarker
    public Closer(Suppressor suppressor) {
        // Null check: getClass throws NullPointerException for a null suppressor.
        suppressor.getClass();
        this.suppressor = suppressor;
    }

    public static Closer create() {
        return new Closer(DEFAULT_SUPPRESSOR);
    }

    @Nullable
    @ReturnValueHint
    public <C extends Closeable> C register(@Nullable C closeable) {
        // Null is returned without being registered, so the result of an open call can be passed
        // through directly.
        if (closeable != null) {
            this.stack.addFirst(closeable);
        }
        return closeable;
    }

    @Override
    public void close() throws IOException {
        // Starts from any exception recorded by rethrow, so close failures are added to it instead
        // of replacing it; every closeable is still closed after one of them throws.
        Throwable thrown = this.thrown;
        while (!this.stack.isEmpty()) {
            Closeable first = this.stack.removeFirst();
            try {
                first.close();
            } catch (Throwable e) {
                if (thrown == null) {
                    thrown = e;
                } else {
                    this.suppressor.suppress(first, thrown, e);
                }
            }
        }
        // If rethrow recorded an exception, that exception is already propagating and nothing is
        // thrown here. Otherwise the first close failure is rethrown when it is an IOException, or
        // passed to Assertions.fail.
        if (this.thrown != null || thrown == null) {
            return;
        }
        ThrowableUtil.propagateIfInstanceOf(thrown, IOException.class);
        Assertions.fail(thrown);
    }

    /**
     * Records th for close, then offers it to ThrowableUtil.propagateIfInstanceOf for IOException.
     * Failing that, it throws th wrapped in RuntimeException, so the method never returns
     * normally. The return type only lets callers write throw closer.rethrow(e).
     */
    public RuntimeException rethrow(Throwable th) throws IOException {
        th.getClass();
        this.thrown = th;
        ThrowableUtil.propagateIfInstanceOf(th, IOException.class);
        throw new RuntimeException(th);
    }

    /**
     * Same as rethrow, but cls is also checked after IOException before th is wrapped.
     */
    public <X extends Exception> RuntimeException rethrowIfInstanceOf(Throwable th, Class<X> cls) throws IOException, X {
        th.getClass();
        this.thrown = th;
        ThrowableUtil.propagateIfInstanceOf(th, IOException.class);
        ThrowableUtil.propagateIfInstanceOf(th, cls);
        throw new RuntimeException(th);
    }

    /**
     * Same as rethrow, but both cls and cls2 are checked after IOException.
     */
    public <X1 extends Exception, X2 extends Exception> RuntimeException rethrowIfInstanceOfBoth(Throwable th, Class<X1> cls, Class<X2> cls2) throws IOException, X1, X2 {
        th.getClass();
        this.thrown = th;
        ThrowableUtil.propagateIfInstanceOf(th, IOException.class);
        ThrowableUtil.propagateIfInstanceOfBoth(th, cls, cls2);
        throw new RuntimeException(th);
    }
}
