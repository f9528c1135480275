package unnamed;

import java.util.AbstractSet;
import java.util.Set;

@Generated
public abstract class EdgesConnecting<N> extends AbstractSet<EndpointPair<N>> {
    public final Graph<N> graph;
    public final N node;

    public EdgesConnecting(Graph<N> graph, N node) {
        this.graph = graph;
        this.node = node;
    }

    @Override
    public boolean contains(@NullableObject Object object) {
        Object nodeV;
        Object nodeU;
        if (object instanceof EndpointPair) {
            EndpointPair<?> endpointPair = (EndpointPair) object;
            if (this.graph.isDirected()) {
                if (!endpointPair.isOrdered()) {
                    return false;
                }
                nodeU = endpointPair.source();
                nodeV = endpointPair.target();
                if ((this.node.equals(nodeU) && this.graph.successors(this.node).contains(nodeV)) || (this.node.equals(nodeV) && this.graph.predecessors(this.node).contains(nodeU))) {
                    return true;
                }
                return false;
            }
            if (endpointPair.isOrdered()) {
                return false;
            }
            Set<N> set = this.graph.adjacentNodes(this.node);
            nodeU = endpointPair.nodeU;
            nodeV = endpointPair.nodeV;
            if ((this.node.equals(nodeV) && set.contains(nodeU)) || (this.node.equals(nodeU) && set.contains(nodeV))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean remove(@NullableObject Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        if (this.graph.isDirected()) {
            // a self-loop appears among both the incoming and the outgoing edges
            return this.graph.inDegree(this.node) + this.graph.outDegree(this.node) + (this.graph.successors(this.node).contains(this.node) ? -1 : 0);
        }
        Set<N> set = this.graph.adjacentNodes(this.node);
        return set.size();
    }
}
