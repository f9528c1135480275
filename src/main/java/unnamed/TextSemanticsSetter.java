/*
 * Wraps a CoreTextFieldSemanticsModifierNode as a one-argument Kotlin function that forwards each
 * call to the node class's static e.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextSemanticsSetter implements Function1 {
    public final CoreTextFieldSemanticsModifierNode node;

    public TextSemanticsSetter(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode) {
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke(Object annotatedString) {
        // A non-AnnotatedString argument throws ClassCastException; otherwise TRUE is returned no
        // matter what e does.
        CoreTextFieldSemanticsModifierNode.e(this.node, (AnnotatedString) annotatedString);
        return Boolean.TRUE;
    }
}
