/*
 * Compose semantics block that marks the receiving node as a dialog through
 * SemanticsPropertiesKt.dialog, then returns Unit because Function1 must return a value.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogSemanticsSetter implements Function1 {
    public DialogSemanticsSetter() {}

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) obj;
        SemanticsPropertiesKt.dialog($this$semantics);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument, so both constructors are the same.
     */
    public DialogSemanticsSetter(int i) {}
}
