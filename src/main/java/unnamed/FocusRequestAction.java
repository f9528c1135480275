/*
 * A no-argument callback that passes its stored text-field semantics node to that node class's
 * static g method and then always returns Boolean.TRUE.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.jvm.functions.Function0;

public final class FocusRequestAction implements Function0 {
    public final CoreTextFieldSemanticsModifierNode node;

    public FocusRequestAction(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke() {
        CoreTextFieldSemanticsModifierNode.g(this.node);
        return Boolean.TRUE;
    }
}
