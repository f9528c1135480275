/*
 * Zero-argument callback that asks the node tree to request autofill for the captured text-field
 * semantics node when invoked.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutofillRequester implements Function0 {
    public final CoreTextFieldSemanticsModifierNode node;

    public AutofillRequester(CoreTextFieldSemanticsModifierNode node) {
        this.node = node;
    }

    @Override
    public final Object invoke() {
        DelegatableNodeKt.requestAutofill(node);
        // Unit is the Object result that Function0 callers expect from a Kotlin lambda with no
        // value.
        return Unit.INSTANCE;
    }
}
