/*
 * Zero-argument callback that calls DelegatableNodeKt.requestAutofill on the
 * TextFieldDecoratorModifierNode it was built with, then returns Unit; each call repeats the
 * request for that same node.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextFieldAutofillRequester implements Function0 {
    public final TextFieldDecoratorModifierNode node;

    public TextFieldAutofillRequester(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode) {
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        DelegatableNodeKt.requestAutofill(this.node);
        return Unit.INSTANCE;
    }
}
