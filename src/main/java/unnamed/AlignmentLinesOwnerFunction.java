/*
 * Wraps a call to MeasurePassDelegate.c as an untyped Function1 that casts its one argument to
 * AlignmentLinesOwner and returns c's result.
 */
package unnamed;

import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.node.MeasurePassDelegate;

import kotlin.jvm.functions.Function1;

public final class AlignmentLinesOwnerFunction implements Function1 {
    public AlignmentLinesOwnerFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return MeasurePassDelegate.c((AlignmentLinesOwner) obj);
    }

    /**
     * The int argument is ignored.
     */
    public AlignmentLinesOwnerFunction(int i) {}
}
