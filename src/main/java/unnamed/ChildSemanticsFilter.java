/*
 * Compose node-traversal callback: each visited node goes to a static ChildSemanticsNode helper,
 * and false is always returned.
 */
package unnamed;

import androidx.compose.material3.internal.ChildSemanticsNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class ChildSemanticsFilter
        implements Function1 {
    public ChildSemanticsFilter() {}

    @Override
    public final Object invoke(Object node) {
        ChildSemanticsNode.c((TraversableNode) node);
        return Boolean.FALSE;
    }

    public ChildSemanticsFilter(int i) {}
}
