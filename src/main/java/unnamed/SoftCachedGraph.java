package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Generated
public final class SoftCachedGraph<N, E> extends DirectedNodeConnections<N, E> {
    // Node multisets are cached softly and rebuilt from the edge maps when cleared
    @LazilyInitialized
    @MaybeNull
    public transient Reference<com.google.common.collect.b1<N>> predecessorsRef;
    @LazilyInitialized
    @MaybeNull
    public transient Reference<com.google.common.collect.b1<N>> successorsRef;

    public static <N, E> SoftCachedGraph<N, E> empty() {
        return new SoftCachedGraph<>(new HashMap(2, 1.0f), new HashMap(2, 1.0f), 0, 0);
    }

    public static <N, E> SoftCachedGraph<N, E> copyOf(Map<E, N> inEdges, Map<E, N> outEdges, int selfLoopCount) {
        return new SoftCachedGraph<>(com.google.common.collect.k0.g(inEdges), com.google.common.collect.k0.g(outEdges), selfLoopCount, 0);
    }

    public SoftCachedGraph(Map<E, N> inEdges, Map<E, N> outEdges, int selfLoopCount) {
        super(inEdges, outEdges, selfLoopCount);
    }

    public SoftCachedGraph(Map inEdges, Map outEdges, int selfLoopCount, int unused) {
        super(inEdges, outEdges, selfLoopCount);
    }

    public static com.google.common.collect.b1 predecessorsOf(SoftCachedGraph graph) {
        return graph.predecessors();
    }

    @Override
    public Set<N> successorNodes() {
        // predecessors() is the multiset of out-edge ends (see addOutEdge), successors() of in-edge ends.
        return Collections.unmodifiableSet(predecessors().k());
    }

    @Override
    public Set<N> predecessorNodes() {
        return Collections.unmodifiableSet(successors().k());
    }

    @Override
    public N removeOutEdge(E edge) {
        N node = super.removeOutEdge(edge);
        com.google.common.collect.b1<N> predecessors = dereference(this.predecessorsRef);
        if (predecessors != null) {
            Schedulers.checkState(predecessors.remove(node));
        }
        return node;
    }

    @Override
    public N removeInEdge(E edge, boolean isSelfLoop) {
        N node = super.removeInEdge(edge, isSelfLoop);
        com.google.common.collect.b1<N> successors = dereference(this.successorsRef);
        if (successors != null) {
            Schedulers.checkState(successors.remove(node));
        }
        return node;
    }

    @Override
    public void addOutEdge(E edge, N node) {
        super.addOutEdge(edge, node);
        com.google.common.collect.b1<N> predecessors = dereference(this.predecessorsRef);
        if (predecessors != null) {
            Schedulers.checkState(predecessors.add(node));
        }
    }

    @Override
    public void addInEdge(E edge, N node, boolean isSelfLoop) {
        super.addInEdge(edge, node, isSelfLoop);
        com.google.common.collect.b1<N> successors = dereference(this.successorsRef);
        if (successors != null) {
            Schedulers.checkState(successors.add(node));
        }
    }

    @Override
    public Set<E> edgesConnecting(N node) {
        return new ConnectingEdges<E>(this.outEdgeMap, node) {
            @Override
            public int size() {
                return SoftCachedGraph.this.predecessors().c1(node);
            }
        };
    }

    public final com.google.common.collect.b1<N> successors() {
        com.google.common.collect.b1<N> successors = dereference(this.successorsRef);
        if (successors != null) {
            return successors;
        }
        successors = CountedSets.copyOf(this.inEdgeMap.values());
        this.successorsRef = new SoftReference(successors);
        return successors;
    }

    public final com.google.common.collect.b1<N> predecessors() {
        com.google.common.collect.b1<N> predecessors = dereference(this.predecessorsRef);
        if (predecessors != null) {
            return predecessors;
        }
        predecessors = CountedSets.copyOf(this.outEdgeMap.values());
        this.predecessorsRef = new SoftReference(predecessors);
        return predecessors;
    }

    @MaybeNull
    public static <T> T dereference(@MaybeNull Reference<T> reference) {
        if (reference == null) {
            return null;
        }
        return reference.get();
    }
}
