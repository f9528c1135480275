/*
 * Functional interface mapping a TaskContext to an int; createDefault returns a
 * DefaultTimeoutPolicy, and both static helpers return 2000 for any input.
 */
package unnamed;

@FunctionalInterface
public interface SizeProvider {
    int sizeOf(TaskContext variant);

    static SizeProvider createDefault() {
        return new DefaultTimeoutPolicy(0);
    }

    static int defaultSize(TaskContext variant) {
        return 2000;
    }

    static int defaultWeight(TaskContext variant) {
        return 2000;
    }
}
