/*
 * A one-argument callback that casts its argument to SemanticsPropertyReceiver and returns
 * whatever FloatingActionButtonKt.e returns for it. The int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.material.FloatingActionButtonKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class FabSemanticsFunction implements Function1 {
    public FabSemanticsFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return FloatingActionButtonKt.e((SemanticsPropertyReceiver) obj);
    }

    public FabSemanticsFunction(int i) {}
}
