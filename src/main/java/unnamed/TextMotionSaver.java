/*
 * Two-argument function that casts its arguments to a SaverScope and a TextMotion, passes them to
 * Savers_androidKt.e and returns its result. Both constructors do nothing; the int one ignores its
 * argument.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.style.TextMotion;

import kotlin.jvm.functions.Function2;

public final class TextMotionSaver implements Function2 {
    public TextMotionSaver() {}

    // Saves a TextMotion within the given saver scope.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Savers_androidKt.e((SaverScope) obj, (TextMotion) obj2);
    }

    public TextMotionSaver(int i) {}
}
