/*
 * Turns Z reordering on or off for a Canvas, using the public methods on API 29 and later and,
 * before that, hidden methods found by reflection.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.annotation.NonNull;

public class CanvasZHelper {
    public static Method disableZMethod;
    public static Method enableZMethod;
    /**
     * Set once the hidden-method lookup has run, whether or not it succeeded, so the reflective
     * search happens at most once per process.
     */
    public static boolean reflectionLookupDone;

    @RequiresApi(29)
    public static class Api29Impl {
        @DoNotInline
        public static void disableZ(Canvas canvas) {
            canvas.disableZ();
        }

        @DoNotInline
        public static void enableZ(Canvas canvas) {
            canvas.enableZ();
        }
    }

    @SuppressLint({"SoonBlockedPrivateApi"})
    public static void setZ(@NonNull Canvas canvas, boolean z) {
        if (Build.VERSION.SDK_INT < 29) {
            // Before API 29 the same barriers are the hidden reorder and in-order methods.
            if (!reflectionLookupDone) {
                try {
                    enableZMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
                    enableZMethod.setAccessible(true);
                    disableZMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
                    disableZMethod.setAccessible(true);
                } catch (NoSuchMethodException ignored) {
                }
                // Set even when a method was missing; that method stays null and the matching call
                // does nothing.
                reflectionLookupDone = true;
            }
            try {
                Method method = z ? enableZMethod : disableZMethod;
                if (method != null) {
                    method.invoke(canvas);
                }
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                // An error thrown by the hidden method itself is rethrown after unwrapping its
                // cause, while access failures are ignored.
                throw new RuntimeException(e.getCause());
            }
            return;
        }
        if (z) {
            Api29Impl.enableZ(canvas);
            return;
        }
        Api29Impl.disableZ(canvas);
    }
}
