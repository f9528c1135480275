/*
 * Adapts ButtonKt.f to Function1 by casting the argument to SemanticsPropertyReceiver and
 * returning f's result unchanged.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SemanticsButtonFunction implements Function1 {
    public SemanticsButtonFunction() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ButtonKt.f((SemanticsPropertyReceiver) obj);
    }

    /**
     * The int parameter is unused.
     */
    public SemanticsButtonFunction(int i) {}
}
