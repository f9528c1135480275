/*
 * Function1 that casts its argument to AlignmentLinesOwner and returns LookaheadPassDelegate.b for
 * it; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.node.AlignmentLinesOwner;
import androidx.compose.ui.node.LookaheadPassDelegate;

import kotlin.jvm.functions.Function1;

public final class AlignmentLinesFunction implements Function1 {
    public AlignmentLinesFunction() {}

    @Override
    public final Object invoke(Object owner){
        return LookaheadPassDelegate.b((AlignmentLinesOwner)owner);
    }

    public AlignmentLinesFunction(int i) {}
}
