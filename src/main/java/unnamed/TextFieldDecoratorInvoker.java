/*
 * Zero-argument callback that passes the captured decorator node to
 * TextFieldDecoratorModifierNode.t and then returns Boolean.TRUE as its Object result.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorInvoker implements Function0 {
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorInvoker(TextFieldDecoratorModifierNode node) {
        this.node = node;
    }

    @Override
    public final Object invoke() {
        TextFieldDecoratorModifierNode.t(node);
        return Boolean.TRUE;
    }
}
