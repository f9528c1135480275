/*
 * Matcher whose subclasses implement only evaluate. test calls it with Description.EMPTY and
 * returns the result, while accept passes in the caller's description and discards the result.
 */
package unnamed;

public abstract class PredicateMatcher<T> extends BaseMatcher<T> {

    public PredicateMatcher() {
        super(0);
    }

    public abstract boolean evaluate(Object actual, Description failedDescription);

    @Override
    public final boolean test(Object expected) {
        return evaluate(expected, Description.EMPTY);
    }

    @Override
    public final void accept(Object expected, Description onDeviation) {
        evaluate(expected, onDeviation);
    }

    public PredicateMatcher(int unused) {
        super(0);
    }
}
