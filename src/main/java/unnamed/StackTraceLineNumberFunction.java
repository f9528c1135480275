/*
 * Maps a StackTraceElement to its line number; a negative result means no line number is
 * available.
 */
package unnamed;

public final class StackTraceLineNumberFunction implements IntMapper {
    public StackTraceLineNumberFunction() {}

    @Override
    public final int applyAsInt(Object item) {
        return ((StackTraceElement) item).getLineNumber();
    }

    public StackTraceLineNumberFunction(int i) {}
}
