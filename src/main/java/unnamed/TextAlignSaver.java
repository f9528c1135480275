/*
 * Function2 that casts its arguments to SaverScope and TextAlign and returns SaversKt.C for them.
 * The int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function2;

public final class TextAlignSaver implements Function2 {
    public TextAlignSaver() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.C((SaverScope) obj, (TextAlign) obj2);
    }

    public TextAlignSaver(int i) {
    }
}
