/*
 * Wraps a runner and applies an ordering to the runner's description each time getDescription is
 * called. If the ordering throws InvalidOrderingException, it returns a FailureDescription that
 * holds the ordering's class and the exception.
 */
package unnamed;

import org.junit.runner.manipulation.InvalidOrderingException;

public class OrderedRunner extends BaseRunner {

    public final Runner builder;

    public final Ordering ordering;

    public OrderedRunner(Runner builder, Ordering ordering) {
        this.builder = builder;
        this.ordering = ordering;
    }

    @Override
    public Description getDescription() {
        Description description = this.builder.describe();
        try {
            this.ordering.order(description);
            return description;
        } catch (InvalidOrderingException e) {
            return new FailureDescription(this.ordering.getClass(), e);
        }
    }
}
