package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;

import java.lang.reflect.Method;
import androidx.annotation.NonNull;

public class CanvasZHelper {
    public static Method disableZMethod;
    public static Method enableZMethod;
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
        if (z) {
            Api29Impl.enableZ(canvas);
            return;
        }
        Api29Impl.disableZ(canvas);
    }
}
