/*
 * Wraps another TestRunner and narrows what it reports through a TestFilter. getDescription
 * fetches the wrapped runner's description, lets the filter apply itself to it, and returns it.
 */
package unnamed;

import org.junit.runner.manipulation.NoTestsRemainException;

public final class FilteredRunner
extends TestRunner {
    public final TestRunner runner;
    public final TestFilter filter;

    public FilteredRunner(TestRunner runner, TestFilter testFilter) {
        // The int argument is passed to the TestRunner constructor unchanged.
        super(0);
        this.runner = runner;
        this.filter = testFilter;
    }

    @Override
    public TestDescription getDescription() {
        try {
            TestDescription description = this.runner.getDescription();
            this.filter.apply(description);
            return description;
        }
        catch (NoTestsRemainException noTestsRemainException) {
            Object[] objectArray = new Object[]{this.filter.describe(), this.runner.toString()};
            String message = String.format("No tests found matching %s from %s", objectArray);
            // When no test survives the filter, a TestFailure stands in for the description. Its
            // message reads "No tests found matching <filter.describe()> from
            // <runner.toString()>".
            return new TestFailure(TestFilter.class, new Exception(message));
        }
    }
}
