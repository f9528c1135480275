/*
 * A two-argument callback that casts both arguments to SemanticsNode and returns SemanticsSortKt.a
 * applied to them in order. The int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsSortKt;

import kotlin.jvm.functions.Function2;

public final class SemanticsNodeComparator implements Function2 {
    public SemanticsNodeComparator() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return SemanticsSortKt.a((SemanticsNode) obj, (SemanticsNode) obj2);
    }

    public SemanticsNodeComparator(int i) {}
}
