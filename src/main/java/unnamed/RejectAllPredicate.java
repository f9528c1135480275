/*
 * Predicate that rejects every input it receives.
 */
package unnamed;

import java.util.function.Predicate;

public final class RejectAllPredicate implements Predicate {
    public RejectAllPredicate() {}

    @Override
    public final boolean test(Object msg) {
        // The cast throws ClassCastException for a non-String object; null passes and is rejected.
        String str = (String) msg;
        return false;
    }

    public RejectAllPredicate(int i) {}
}
