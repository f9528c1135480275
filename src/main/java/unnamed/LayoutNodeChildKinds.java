package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeChildKinds {

    /**
     * Returns an integer representing the aggregated child kinds of the layout node.
     *
     * @param node The LayoutNode from which to retrieve aggregated child kinds
     * @return An integer value representing the combined child kinds
     */
    public static int getAggregateChildKinds(final LayoutNode node) {
        // Read from the head of the node chain. The result is a kind bit set packed in an int, not
        // a count.
        return node.getNodes$ui().getHead$ui().getAggregateChildKindSet$ui();
    }
}
