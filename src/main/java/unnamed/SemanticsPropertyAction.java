/*
 * A one-argument callback that passes its argument, cast to SemanticsPropertyReceiver, to
 * ComposeTermKt.setTermsCheckboxSemantics and returns that call's result.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SemanticsPropertyAction implements Function1 {
    public SemanticsPropertyAction() {}

    @Override
    public final Object invoke(Object obj) {
        return ComposeTermKt.setTermsCheckboxSemantics((SemanticsPropertyReceiver) obj);
    }

    public SemanticsPropertyAction(int i) {}
}
