/*
 * Function1 that passes the given FillableData, with the captured node, to
 * CoreTextFieldSemanticsModifierNode.f and always returns Boolean.TRUE, whatever that call does.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.autofill.FillableData;

import kotlin.jvm.functions.Function1;

public final class AutofillRequestAction implements Function1 {
    public final CoreTextFieldSemanticsModifierNode node;

    public AutofillRequestAction(CoreTextFieldSemanticsModifierNode node) {
        this.node = node;
    }

    @Override
    public final Object invoke(Object data) {
        CoreTextFieldSemanticsModifierNode.f(node, (FillableData) data);
        return Boolean.TRUE;
    }
}
