/*
 * Returns the same size, 2000, for every task context; neither constructor keeps state.
 */
package unnamed;

public final class DefaultTimeoutPolicy implements SizeProvider {
    public DefaultTimeoutPolicy() {
    }

    @Override
    public final int sizeOf(TaskContext taskContext) {
        return 2000;
    }

    public DefaultTimeoutPolicy(int i) {
    }
}
