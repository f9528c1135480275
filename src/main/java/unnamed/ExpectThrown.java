/*
 * Test rule that expects the wrapped test body to throw: callers register expectations (type,
 * cause, message text or message predicate) into one shared matcher builder, and apply wraps the
 * statement so its outcome is checked against the combined matcher. A caught exception is rethrown
 * unchanged when no expectation was registered, otherwise asserted against the matcher; a normal
 * return fails only when an expectation exists.
 */
package unnamed;

public class ExpectThrown
        implements StatementRule{
    public final ExpectationMatcherBuilder matcherBuilder =
            new ExpectationMatcherBuilder();

    @Override
    public RuleStatement apply(RuleStatement statement, TestDescription descriptor){
        return new ExpectStatement(statement);
    }

    /**
     * Format pattern whose single %s receives the matcher description; withMessage replaces it, so
     * a custom message needs its own placeholder to show that description.
     */
    public String failureMessage =
            "Expected test to throw %s";

    public void checkSubject(
            ResultCallback<?> resultCallback) {
        matcherBuilder.add(resultCallback);
    }

    public void expectType(Class<? extends Throwable> type) {
        checkSubject(new InstanceOfMatcher(type));
    }

    public void expectException(
            ResultCallback<?> invocationCallback) {
        checkSubject(
                new CauseMatcher<RuntimeException>(
                        invocationCallback));
    }

    public void expectMessageMatching(
            ResultCallback<String> invocationCallback) {
        checkSubject(
                new MessageMatcher<RuntimeException>(
                        invocationCallback));
    }

    public void expectMessage(String substring) {
        // Wraps the substring in a contains matcher that is checked against the exception's
        // message.
        expectMessageMatching(
                new ContainsStringMatcher(substring, 0));
    }

    public class ExpectStatement
            extends RuleStatement{
        public final RuleStatement statement;

        public ExpectStatement(RuleStatement statement){
            super(0);
            this.statement = statement;
        }

        @Override
        public void evaluate() throws Throwable {
            try {
                statement.evaluate();
            }
            catch (Throwable throwable) {
                // Returning here skips the no-exception check below, since a throw was observed.
                verifyThrowable(throwable);
                return;
            }
            // an exception was expected but none was thrown
            if (hasThrown()) {
                failWithMessage();
                throw null;
            }
        }
    }

    public final void verifyThrowable(Throwable e)
            throws Throwable {
        if (!hasThrown()) {
            throw e;
        }
        else {
            // All registered expectations are combined into one matcher, and the caught exception
            // must satisfy it.
            MatcherAssertions.assertThat("", e, matcherBuilder.build());
        }
    }

    public final boolean hasThrown() {
        return matcherBuilder.expectsThrowable();
    }

    public final void failWithMessage() throws AssertionError {
        TestFailures.fail(buildMessage());
        // fail() is not expected to return
        throw null;
    }

    public final String buildMessage() {
        Object[] args = {MatcherText.describe(matcherBuilder.build())};
        return String.format(failureMessage, args);
    }

    public ExpectThrown withMessage(String message) {
        failureMessage = message;
        return this;
    }

    /**
     * Has no effect beyond returning this for chaining.
     */
    @Deprecated
    public ExpectThrown handleAssertionErrors() {
        return this;
    }

    @Deprecated
    public ExpectThrown handleAssumptionViolatedExceptions() {
        return this;
    }

    @Deprecated
    public static ExpectThrown none() {
        return new ExpectThrown();
    }
}
