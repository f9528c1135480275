/*
 * Adapts SaversKt.n to Function2. invoke casts the two arguments to SaverScope and
 * AnnotatedString, in that order, and returns n's result.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SaversKt;

import kotlin.jvm.functions.Function2;

public final class AnnotatedStringSaverFunction implements Function2 {
    public AnnotatedStringSaverFunction() {}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return SaversKt.n((SaverScope) obj, (AnnotatedString) obj2);
    }

    /**
     * The int parameter is unused.
     */
    public AnnotatedStringSaverFunction(int i) {}
}
