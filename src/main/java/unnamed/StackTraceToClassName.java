/*
 * MapFunction that casts its argument to StackTraceElement and returns that frame's class name.
 */
package unnamed;

public final class StackTraceToClassName implements MapFunction {
    public StackTraceToClassName() {}

    @Override
    public final Object apply(Object obj) {
        return ((StackTraceElement) obj).getClassName();
    }

    public StackTraceToClassName(int i) {}
}
