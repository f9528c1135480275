/*
 * Predicate that casts each tested object to d4h and returns hm0.l applied to it, with the index
 * fixed at construction.
 */
package unnamed;

import java.util.function.Predicate;

public final class IntMatchPredicate implements Predicate {
    public final int index;

    public IntMatchPredicate(int index) {
        this.index = index;
    }

    @Override
    public final boolean test(Object obj) {
        return hm0.l((d4h) obj, this.index);
    }
}
