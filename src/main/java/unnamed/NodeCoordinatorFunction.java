/*
 * Adapts a static NodeCoordinator call to Function1: invoke casts its argument to NodeCoordinator
 * and returns the call's result.
 */
package unnamed;

import androidx.compose.ui.node.NodeCoordinator;

import kotlin.jvm.functions.Function1;

public final class NodeCoordinatorFunction implements Function1 {
    public NodeCoordinatorFunction() {
    }

    @Override
    public final Object invoke(Object nodeCoordinator) {
        return NodeCoordinator.g((NodeCoordinator) nodeCoordinator);
    }

    public NodeCoordinatorFunction(int unused) {
    }
}
