/*
 * JUnit rule that records failures instead of stopping the test at the first one. addError,
 * runCatching, checkThat, checkValue and checkThrows all append to the errors list. verify passes
 * the list to MultipleFailureException.assertEmpty, which reports all the recorded failures
 * together.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.internal.AssumptionViolatedException;
import org.junit.runners.model.MultipleFailureException;

public class ErrorCollector extends VerificationRule {
    /**
     * Failures are kept in the order they were added.
     */
    public List<Throwable> errors = new ArrayList<>();

    public ErrorCollector() {
        super(0);
    }

    @Override
    public void verify() throws Throwable {
        MultipleFailureException.assertEmpty(this.errors);
    }

    public void addError(Throwable th) {
        if (th != null) {
            // Assumption violations are turned into AssertionError with the original as cause, so
            // they count as failures rather than as skipped tests.
            if (th instanceof AssumptionViolatedException) {
                AssertionError assertionError = new AssertionError(th.getMessage());
                assertionError.initCause(th);
                this.errors.add(assertionError);
                return;
            }
            this.errors.add(th);
            return;
        }
        // A null error is rejected through NullPointerHelper and never added.
        NullPointerHelper.throwNullPointer("Error cannot be null");
    }

    public <T> T runCatching(final Callable<T> callable) {
        try {
            return callable.call();
        } catch (AssumptionViolatedException e) {
            AssertionError assertionError = new AssertionError("Callable threw AssumptionViolatedException");
            assertionError.initCause(e);
            addError(assertionError);
            return null;
        } catch (Throwable th) {
            addError(th);
            return null;
        }
    }

    public <T> void checkValue(T t, ResultCallback<T> resultCallback) {
        checkThat("", t, resultCallback);
    }

    public <T> void checkThat(final String str, final T t, final ResultCallback<T> resultCallback) {
        runCatching(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // The assertion runs inside the Callable, so a mismatch is recorded by runCatching
                // instead of being thrown; the returned value is discarded.
                MatchAssertions.assertThatWithReason(str, t, resultCallback);
                return t;
            }
        });
    }

    public void checkThrows(Class<? extends Throwable> cls, ThrowingTask task) {
        try {
            // Only AssertionError is recorded; any other throwable from assertThrows reaches the
            // caller.
            ThrowAssertions.assertThrows(null, cls, task);
        } catch (AssertionError e) {
            addError(e);
        }
    }
}
