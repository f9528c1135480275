/*
 * A two-argument function that casts its inputs to ComposeUiNode and CompositionLocalMap, passes
 * them to ComposeUiNode.Companion.g and returns its result. The int constructor ignores its value.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

public final class ComposeUiNodeSetter implements Function2 {
    public ComposeUiNodeSetter() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ComposeUiNode.Companion.g((ComposeUiNode) obj, (CompositionLocalMap) obj2);
    }

    public ComposeUiNodeSetter(int i) {
    }
}
