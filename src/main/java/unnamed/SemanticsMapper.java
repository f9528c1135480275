/*
 * Single-argument function object that casts its input to SemanticsPropertyReceiver and returns
 * the result of ComposeTermKt.setVacationCheckboxTag on it.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SemanticsMapper implements Function1 {
    public SemanticsMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return ComposeTermKt.setVacationCheckboxTag((SemanticsPropertyReceiver) obj);
    }

    public SemanticsMapper(int i) {}
}
