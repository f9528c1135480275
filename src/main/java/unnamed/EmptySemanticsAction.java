/*
 * A semantics block that casts its argument to a SemanticsPropertyReceiver yet sets no properties
 * and returns Unit; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptySemanticsAction implements Function1 {
    public EmptySemanticsAction() {
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        return Unit.INSTANCE;
    }

    public EmptySemanticsAction(int i) {
    }
}
