/*
 * Network extension that adds node and edge insertion and removal. Each mutator returns a boolean
 * that callers may ignore, and an edge can be added by two nodes or by an EndpointPair.
 */
package unnamed;

@Beta
@ApiMarker
public interface MutableNetworkOps<N, E> extends Network<N, E> {
    @CanIgnoreReturnValue
    boolean addNode(N node);

    @CanIgnoreReturnValue
    boolean addEdge(N nodeU, N nodeV, E edge);

    @CanIgnoreReturnValue
    boolean addEdge(EndpointPair<N> endpoints, E edge);

    @CanIgnoreReturnValue
    boolean removeNode(N node);

    @CanIgnoreReturnValue
    boolean removeEdge(E edge);
}
