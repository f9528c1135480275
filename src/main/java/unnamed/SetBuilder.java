/*
 * Collects non-null contributions in a list and turns them into an unmodifiable Set; duplicates
 * collapse only at build time.
 */
package unnamed;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetBuilder<T> {
    public static final String NULL_CONTRIBUTION_MESSAGE = "Set contributions cannot be null";
    public final List<T> contributions;

    /**
     * i is only the list's initial capacity, not a limit.
     */
    public SetBuilder(int i) {
        this.contributions = new ArrayList(i);
    }

    public static <T> SetBuilder<T> create(int i) {
        return new SetBuilder<>(i);
    }

    public SetBuilder<T> add(T t) {
        Preconditions.checkNotNull(t, NULL_CONTRIBUTION_MESSAGE);
        this.contributions.add(t);
        return this;
    }

    public SetBuilder<T> addAll(Collection<? extends T> collection) {
        // Every element is checked before any is added, so a null anywhere leaves the list
        // unchanged.
        for (T t : collection) {
            Preconditions.checkNotNull(t, NULL_CONTRIBUTION_MESSAGE);
        }
        this.contributions.addAll(collection);
        return this;
    }

    /**
     * Zero contributions give emptySet and one gives a singleton; otherwise a HashSet copy is
     * wrapped unmodifiable. E.g. [a, a] yields a set of size 1.
     */
    public Set<T> build() {
        if (this.contributions.isEmpty()) {
            return Collections.emptySet();
        }
        if (this.contributions.size() == 1) {
            return Collections.singleton(this.contributions.get(0));
        }
        return Collections.unmodifiableSet(new HashSet(this.contributions));
    }
}
