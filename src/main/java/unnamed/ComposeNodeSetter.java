/*
 * Two-argument function object that casts its inputs to ComposeUiNode and Integer, passes them to
 * ComposeUiNode.Companion.a and returns the result.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public final class ComposeNodeSetter implements Function2 {
    public ComposeNodeSetter() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposeUiNode.Companion.a((ComposeUiNode) obj, (Integer) obj2);
    }

    public ComposeNodeSetter(int i) {}
}
