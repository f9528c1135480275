/*
 * Wraps another statement decorator and bypasses it while the JVM runs under a debugger. The
 * constructor decides this once by scanning the JVM input arguments, and apply only reads the
 * stored flag.
 */
package unnamed;

import java.util.List;

public class DebugAwareWrapper implements StatementDecorator {
    public final StatementDecorator delegate;
    public final boolean debugging;

    public DebugAwareWrapper(StatementDecorator delegate) {
        this(delegate, RuntimeInfo.INSTANCE.getRuntimeMXBean().getInputArguments());
    }

    public DebugAwareWrapper(StatementDecorator delegate, List<String> inputArguments) {
        this.delegate = delegate;
        this.debugging = containsDebugFlag(inputArguments);
    }

    public static boolean containsDebugFlag(List<String> inputArguments) {
        for (String argument : inputArguments) {
            // Matches the exact -Xdebug flag or any jdwp agent option by prefix, e.g.
            // -agentlib:jdwp=transport=dt_socket matches.
            if ("-Xdebug".equals(argument)
                    || argument.startsWith("-agentlib:jdwp")) {
                return true;
            }
        }
        return false;
    }

    public boolean isDebugging() {
        return debugging;
    }

    @Override
    public TestStatement apply(TestStatement base, TestDescription description) {
        return debugging ? base : delegate.apply(base, description);
    }
}
