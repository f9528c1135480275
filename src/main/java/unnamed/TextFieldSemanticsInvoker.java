/*
 * Zero-argument callback that passes its stored CoreTextFieldSemanticsModifierNode to the static
 * CoreTextFieldSemanticsModifierNode.i, then always returns Boolean.TRUE.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldSemanticsInvoker implements Function0 {
    public final CoreTextFieldSemanticsModifierNode node;

    public TextFieldSemanticsInvoker(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke() {
        CoreTextFieldSemanticsModifierNode.i(this.node);
        return Boolean.TRUE;
    }
}
