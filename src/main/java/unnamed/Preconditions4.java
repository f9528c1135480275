/*
 * Static checks for arguments, state, index range and calling thread. They return their input on
 * success and otherwise fail through a helper or by throwing directly.
 */
package unnamed;

import android.os.Looper;
import android.text.TextUtils;
import androidx.annotation.Nullable;

public final class Preconditions4 {
    /**
     * Failure goes through Preconditions3.fail, and b does the same through ArgumentFailure.fail
     * with obj.
     */
    public static void a(boolean z) {
        if (!z) {
            Preconditions3.fail();
        }
    }

    public static void b(boolean z, Object obj) {
        if (!z) {
            ArgumentFailure.fail(obj);
        }
    }

    /**
     * Returns i when i2 <= i < i3, so the upper bound is exclusive. c(2, 0, 3) returns 2, while
     * c(3, 0, 3) goes to IndexGuard.fail. The 0 is returned only if that call returns.
     */
    public static int c(int i, int i2, int i3) {
        if (i >= i2 && i < i3) {
            return i;
        }
        IndexGuard.fail();
        return 0;
    }

    /**
     * Compares the current thread's Looper with the main Looper. A thread with no Looper has a
     * null myLooper and so fails too.
     */
    public static void d() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            CoroutineErrors.fail("Not in applications main thread");
        }
    }

    @ReturnsParam("#1")
    public static String e(@Nullable String str) {
        // TextUtils.isEmpty treats null and zero-length strings alike, so both fail here and in f.
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        Preconditions3.fail();
        return null;
    }

    @ReturnsParam("#1")
    public static String f(@Nullable String str, Object obj) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        ArgumentFailure.fail(obj);
        return null;
    }

    @ReturnsParam("#1")
    public static <T> T g(@Nullable T t) {
        if (t != null) {
            return t;
        }
        // Throwing null raises a NullPointerException with no message. h uses String.valueOf(obj)
        // as the message instead.
        throw null;
    }

    @ReturnsParam("#1")
    public static <T> T h(@Nullable T t, Object obj) {
        if (t != null) {
            return t;
        }
        throw new NullPointerException(String.valueOf(obj));
    }

    public static void i(boolean z) {
        if (!z) {
            IllegalStateThrower.fail();
        }
    }

    /**
     * Throws directly rather than through a helper. A null obj gives the message "null", and l
     * does the same for a null t.
     */
    public static void j(boolean z, Object obj) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }

    @ReturnsParam("#1")
    public static <T> T k(@Nullable T t) {
        if (t != null) {
            return t;
        }
        IllegalStateThrower.fail();
        return null;
    }

    @ReturnsParam("#1")
    public static <T> T l(@Nullable T t, Object obj) {
        if (t != null) {
            return t;
        }
        throw new IllegalStateException(String.valueOf(obj));
    }
}
